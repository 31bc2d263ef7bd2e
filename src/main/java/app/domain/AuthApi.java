package app.domain;

/**
 * logout and refreshToken return Object and take no trailing parameter, unlike isPhoneRegistered
 * and signUp.
 */
public interface AuthApi {
    void clearSession();

    Object isPhoneRegistered(String phone, sc.d_2<? super Boolean> continuation);

    Object logout();

    Object refreshToken();

    Object signUp(String phone, String name, String email, sc.d_2<? super oc.o_2> continuation);
}
