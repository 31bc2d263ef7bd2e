/*
 * Carries the input for the getCountryInfo call. Params pairs a session id with a numeric country
 * id, the request wraps that Params, and both values plus the fixed method name are read back
 * unchanged.
 */
package ru.cybenia.app.data.network.model.request.info;

import base.BaseRequest;
import base.RequestParams;

import org.jetbrains.annotations.NotNull;

/**
 * This request will provide information about a country
 * @param sessionId - current session id
 * @param countryId - country id
 */
public final class CountryInfoRequest extends BaseRequest {

    @NotNull
    private final Params params;

    public CountryInfoRequest(@NotNull Params params) {
        this.params = params;
    }

    @NotNull
    public Params getParams() {
        return params;
    }

    @NotNull
    private final String method = "getCountryInfo";

    @NotNull
    public String getMethod() {
        return method;
    }

    public static final class Params implements RequestParams {

        private final long countryId;

        @NotNull
        private final String sessionId;

        public Params(@NotNull String sessionId, long countryId) {
            this.sessionId = sessionId;
            this.countryId = countryId;
        }

        @NotNull
        @Override
        public String getSessionId() {
            return sessionId;
        }

        public final long getCountryId() {
            return countryId;
        }
    }
}
