/*
 * Declares session and sign-up operations. clearSession, logout and refreshToken take no
 * Continuation, while isPhoneRegistered and signUp follow the suspending-call convention.
 */
package app.domain;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface AuthApi {
    void clearSession();

    Object isPhoneRegistered(String phone, Continuation<? super Boolean> continuation);

    Object logout();

    Object refreshToken();

    Object signUp(String phone, String name, String email, Continuation<? super Unit> continuation);
}
