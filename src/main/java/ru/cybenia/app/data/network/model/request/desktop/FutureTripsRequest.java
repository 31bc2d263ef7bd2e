/*
 * Carries the input for the getFutureTrips call. A Params object wraps the session id, the request
 * wraps that Params, and the id, method name and params are read back unchanged through getters.
 * All fields are final, so an instance cannot change after construction.
 */
package ru.cybenia.app.data.network.model.request.desktop;

import base.RequestParams;

import org.jetbrains.annotations.NotNull;

/**
 * This request returns list of future trips
 * @param sessionId current session id
 */
public final class FutureTripsRequest {

    @NotNull
    private final Params params;

    public FutureTripsRequest(@NotNull Params params) {
        this.params = params;
    }

    @NotNull
    public Params getParams() {
        return params;
    }

    /**
     * Set to the same text as method, so both getId and getMethod return getFutureTrips.
     */
    @NotNull
    private final String id = "getFutureTrips";

    @NotNull
    public String getId() {
        return id;
    }

    @NotNull
    private final String method = "getFutureTrips";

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
