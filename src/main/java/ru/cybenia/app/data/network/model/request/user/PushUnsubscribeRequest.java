/*
 * Carries the input for the removeNotificationToken call. Its Params has the same shape as the one
 * for setNotificationToken, a session id plus a token, and the request wraps it with a fixed
 * method name returned by getMethod.
 */
package ru.cybenia.app.data.network.model.request.user;

import base.BaseRequest;
import base.RequestParams;

import org.jetbrains.annotations.NotNull;

/**
 * Removes notification token that is saved currently for the user account.
 */
public final class PushUnsubscribeRequest extends BaseRequest {

    @NotNull
    private final Params params;

    public PushUnsubscribeRequest(@NotNull Params params) {
        this.params = params;
    }

    @NotNull
    public Params getParams() {
        return params;
    }

    @NotNull
    private final String method = "removeNotificationToken";

    @NotNull
    public String getMethod() {
        return method;
    }

    public static final class Params implements RequestParams {

        @NotNull
        private final String sessionId;

        /**
         * The token to remove, passed through as given; nothing here compares it against any
         * stored value.
         */
        @NotNull
        private final String token;

        public Params(@NotNull String sessionId, @NotNull String token) {
            this.sessionId = sessionId;
            this.token = token;
        }

        @NotNull
        @Override
        public String getSessionId() {
            return sessionId;
        }

        @NotNull
        public final String getToken() {
            return token;
        }
    }
}
