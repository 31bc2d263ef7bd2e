/*
 * Carries the input for the getCountryList call. The caller builds Params from a session id, the
 * request holds it, and the params and the fixed method name are read back unchanged through the
 * getters.
 */
package ru.cybenia.app.data.network.model.request.info;

import base.BaseRequest;
import base.RequestParams;

import org.jetbrains.annotations.NotNull;

/**
 * This request will provide list of countries
 * @param sessionId - current session id
 */
public final class CountryListRequest extends BaseRequest {

    @NotNull
    private final Params params;

    public CountryListRequest(@NotNull Params params) {
        this.params = params;
    }

    @NotNull
    public Params getParams() {
        return params;
    }

    @NotNull
    private final String method = "getCountryList";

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
         * Satisfies the session id accessor that RequestParams declares, returning the value given
         * to the constructor.
         */
        @NotNull
        @Override
        public String getSessionId() {
            return sessionId;
        }
    }
}
