/*
 * Carries the input for the getRequestCancel call. The caller builds Params from a session id and
 * passes it to the constructor, and the id, method name and params are later read back unchanged.
 * Every field is final and set once, so the object stays fixed after construction.
 */
package ru.cybenia.app.data.network.model.request.desktop;

import base.RequestParams;

import org.jetbrains.annotations.NotNull;

/**
 * This request calls the request cancellation method
 * @param sessionId current session id
 */
public final class RequestCancellationRequest {

    @NotNull
    private final Params params;

    public RequestCancellationRequest(@NotNull Params params) {
        this.params = params;
    }

    @NotNull
    public Params getParams() {
        return params;
    }

    /**
     * Holds the same string as method, so getId and getMethod agree.
     */
    @NotNull
    private final String id = "getRequestCancel";

    @NotNull
    public String getId() {
        return id;
    }

    @NotNull
    private final String method = "getRequestCancel";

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
