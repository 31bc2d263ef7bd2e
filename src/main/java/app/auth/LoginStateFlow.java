/*
 * Wraps AuthApi.refreshToken() as a parameterless use case whose base class receives the I/O
 * dispatcher, returning the gateway's result directly as the LoginState outcome.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import app.core2.DispatcherProvider;
import app.core2.UseCase;
import app.domain.AuthApi;

import ru.cybenia.app.domain.model.auth.LoginState;

import kotlin.coroutines.Continuation;

public final class LoginStateFlow extends UseCase<LoginState> {

    public final AuthApi authGateway;

    public LoginStateFlow(
            AuthApi authGateway,
            DispatcherProvider dispatchersProvider) {
        // ioDispatcher() runs before the null checks, so a null provider throws here, not in
        // checkNotNullParameter.
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(authGateway, "authGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.authGateway = authGateway;
    }

    @Override
    public final Object execute(Continuation<? super LoginState> continuation){
        return authGateway.refreshToken();
    }

}
