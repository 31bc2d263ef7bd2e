/*
 * Carries the input for the setNotificationToken call. Params pairs the session id with a
 * notification token, the request wraps that Params, and the params and fixed method name are read
 * back unchanged.
 */
package ru.cybenia.app.data.network.model.request.user;

import base.BaseRequest;
import base.RequestParams;

import org.jetbrains.annotations.NotNull;

/**
 * Saves current notification token for the user account.
 */
public final class PushSubscribeRequest extends BaseRequest {

    @NotNull
    private final Params params;

    public PushSubscribeRequest(@NotNull Params params) {
        this.params = params;
    }

    @NotNull
    public Params getParams() {
        return params;
    }

    @NotNull
    private final String method = "setNotificationToken";

    @NotNull
    public String getMethod() {
        return method;
    }

    public static final class Params implements RequestParams {

        @NotNull
        private final String sessionId;

        /**
         * Kept exactly as passed in, with no trimming or format check here. The constructor takes
         * it after sessionId, so swapping the two string arguments would compile but store them in
         * the wrong fields.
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
