/*
 * Checks whether a phone number is registered, as a parameterized use case whose base class
 * receives the I/O dispatcher; execute casts params to a String and returns
 * AuthApi.isPhoneRegistered's result, passing on the same continuation.
 */
package app.auth;

import kotlin.jvm.internal.Intrinsics;

import app.core2.DispatcherProvider;
import app.core2.UseCaseWithParams;
import app.domain.AuthApi;

import kotlin.coroutines.Continuation;

public final class LoginCodeSubmitFlow extends UseCaseWithParams {

    public final AuthApi gateway;

    public LoginCodeSubmitFlow(AuthApi gateway, DispatcherProvider dispatchersProvider) {
        super(dispatchersProvider.ioDispatcher());
        Intrinsics.checkNotNullParameter(gateway, "gateway");
        Intrinsics.checkNotNullParameter(dispatchersProvider, "dispatchersProvider");
        this.gateway = gateway;
    }

    @Override
    public final Object execute(Object params, Continuation d) {
        // Params that are not a String throw ClassCastException here.
        String phone = (String) params;
        return this.gateway.isPhoneRegistered(phone, d);
    }
}
