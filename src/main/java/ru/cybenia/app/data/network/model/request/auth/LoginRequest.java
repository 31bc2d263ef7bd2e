package ru.cybenia.app.data.network.model.request.auth;

import base.BaseRequest;
import base.RequestParams;

import org.jetbrains.annotations.NotNull;

/**
 * This request allows to open user session with their personal password and a provided username.
 * @param login - user login
 * @param password - user password
 * @param userAgent - user agent
 * @param ip - user ip
 */
public final class LoginRequest extends BaseRequest {

    @NotNull
    private final Params params;

    public LoginRequest(@NotNull Params params) {
        this.params = params;
    }

    @NotNull
    public Params getParams() {
        return params;
    }

    /**
     * Fixed RPC method name. Every instance sends "getSession", and no constructor lets a caller
     * change it.
     */
    @NotNull
    private final String method = "getSession";

    @NotNull
    public String getMethod() {
        return method;
    }

    /**
     * Immutable once built. Both constructors set all four fields.
     */
    public static final class Params implements RequestParams {

        @NotNull
        private final String login;

        @NotNull
        private final String password;

        @NotNull
        private final String userAgent;

        @NotNull
        private final String ip;

        /**
         * All four values are stored as given. Nothing here checks that any of them is non-empty.
         */
        public Params(@NotNull String login, @NotNull String password, @NotNull String userAgent, @NotNull String ip) {
            this.login = login;
            this.password = password;
            this.userAgent = userAgent;
            this.ip = ip;
        }

        // Falls back to the loopback address when no ip is given
        public Params(@NotNull String login, @NotNull String password, @NotNull String userAgent) {
            this(login, password, userAgent, "127.0.0.1");
        }
    }
}
