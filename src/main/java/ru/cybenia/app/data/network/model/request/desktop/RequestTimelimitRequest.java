/*
 * Carries the input for the getServiceDeadline call. A Params object holding the session id is
 * wrapped by this request, and the getters hand back that Params together with the fixed id and
 * method name. Nothing is derived or validated here, and all values are final.
 */
package ru.cybenia.app.data.network.model.request.desktop;

import base.RequestParams;

import org.jetbrains.annotations.NotNull;

/**
 * This request returns the service deadline
 * @param sessionId current session id
 */
public final class RequestTimelimitRequest {

    @NotNull
    private final Params params;

    public RequestTimelimitRequest(@NotNull Params params) {
        this.params = params;
    }

    @NotNull
    public Params getParams() {
        return params;
    }

    /**
     * Identical to the method name, so getId and getMethod both return getServiceDeadline.
     */
    @NotNull
    private final String id = "getServiceDeadline";

    @NotNull
    public String getId() {
        return id;
    }

    @NotNull
    private final String method = "getServiceDeadline";

    @NotNull
    public String getMethod() {
        return method;
    }

    public static final class Params implements RequestParams {

        @NotNull
        private final String sessionId;

        public Params(@NotNull String sessionId) {
            this.sessionId = sessionId;
        }

        @NotNull
        @Override
        public String getSessionId() {
            return sessionId;
        }
    }
}
