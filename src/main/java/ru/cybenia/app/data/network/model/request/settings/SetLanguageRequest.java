/*
 * Carries the input for the saveLocale call and, unlike the other requests here, extends
 * SimpleRequest instead of BaseRequest. Params pairs the session id with a locale string, the
 * request wraps that Params, and all values are read back exactly as given.
 */
package ru.cybenia.app.data.network.model.request.settings;

import rpc.SimpleRequest;
import base.RequestParams;

import org.jetbrains.annotations.NotNull;

/**
 * Saves the locale for the current session
 * @param sessionId - current session id
 * @param localeString - locale string
 */
public final class SetLanguageRequest extends SimpleRequest {

    @NotNull
    private final Params params;

    public SetLanguageRequest(@NotNull Params params) {
        this.params = params;
    }

    @NotNull
    public Params getParams() {
        return params;
    }

    @NotNull
    private final String method = "saveLocale";

    @NotNull
    public String getMethod() {
        return method;
    }

    public static final class Params implements RequestParams {

        @NotNull
        private final String sessionId;

        /**
         * Stored as given. Nothing here checks its format, so whatever text the caller passes is
         * what getLocaleString returns.
         */
        @NotNull
        private final String localeString;

        public Params(@NotNull String sessionId, @NotNull String localeString) {
            this.sessionId = sessionId;
            this.localeString = localeString;
        }

        @NotNull
        public final String getLocaleString() {
            return localeString;
        }

        @NotNull
        @Override
        public String getSessionId() {
            return sessionId;
        }
    }
}
