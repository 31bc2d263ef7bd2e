/*
 * Carries the input for the getAirlineList call. The caller builds Params from a session id and
 * passes it in, and the params and fixed method name are read back unchanged. It declares no id
 * field, unlike the desktop requests.
 */
package ru.cybenia.app.data.network.model.request.info;

import base.BaseRequest;
import base.RequestParams;

import org.jetbrains.annotations.NotNull;

/**
 * Returns list of airlines
 * @param sessionId - current session ID
 */
public final class AirlineListRequest extends BaseRequest {

    @NotNull
    private final Params params;

    public AirlineListRequest(@NotNull Params params) {
        this.params = params;
    }

    @NotNull
    public Params getParams() {
        return params;
    }

    @NotNull
    private final String method = "getAirlineList";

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

        /**
         * Overrides the getSessionId that RequestParams declares, returning the stored value.
         */
        @NotNull
        @Override
        public String getSessionId() {
            return sessionId;
        }
    }
}
