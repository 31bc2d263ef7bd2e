/*
 * Wraps AuthApi.logout() as a parameterless use case whose base class receives the I/O dispatcher;
 * execute returns logout()'s result directly, typed by the base as the LoginCredentials outcome.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import app.core2.DispatcherProvider;
import app.core2.UseCase;
import app.domain.AuthApi;

import ru.cybenia.app.domain.model.auth.LoginCredentials;

import kotlin.coroutines.Continuation;

public final class LoginCredentialsFlow extends UseCase<LoginCredentials> {

    public final AuthApi authGateway;

    public LoginCredentialsFlow(AuthApi authGateway, DispatcherProvider dispatchersProvider) {
        // The dispatcher is read before the null checks below, so a null dispatchersProvider fails
        // in this call rather than with the named check.
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(authGateway, "authGateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.authGateway = authGateway;
    }

    @Override
    public final Object execute(Continuation<? super LoginCredentials> continuation){
        return authGateway.logout();
    }
}
