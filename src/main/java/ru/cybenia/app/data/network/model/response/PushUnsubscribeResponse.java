/*
 * Holds a reply with an id, a Result and an error. The constructor stores each, and the overridden
 * getters return them through ApiResponse. Its Result carries the flag, error text, locale, error
 * code and currency code, plus a separate success boolean, matching the shape of
 * PushSubscribeResponse field for field.
 */
package ru.cybenia.app.data.network.model.response;

import api.ApiResponse;

import org.jetbrains.annotations.NotNull;

public final class PushUnsubscribeResponse implements ApiResponse {

    /**
     * The only non-final field of the outer class, yet nothing in this class assigns it after
     * construction. Like result, it may be null.
     */
    private ApiError error;

    @NotNull
    private final String id;

    private final Result result;

    public PushUnsubscribeResponse(@NotNull String id, Result result, ApiError error) {
        this.id = id;
        this.result = result;
        this.error = error;
    }

    @Override
    public Result getResult() {
        return result;
    }

    @Override
    public ApiError getError() {
        return error;
    }

    @NotNull
    public String getId() {
        return id;
    }

    public static final class Result implements ApiResult {

        private final boolean result;

        @NotNull
        private final String error;

        @NotNull
        private final String locale;

        @NotNull
        private final String error_code;

        @NotNull
        private final String currency_code;

        /**
         * Set from its own constructor argument, independently of result, so the two booleans can
         * disagree. getSuccess reads this one and getResult reads the other.
         */
        private final boolean success;

        public Result(boolean result,
                      @NotNull String error,
                      @NotNull String locale,
                      @NotNull String error_code,
                      @NotNull String currency_code,
                      boolean success) {
            this.result = result;
            this.error = error;
            this.locale = locale;
            this.error_code = error_code;
            this.currency_code = currency_code;
            this.success = success;
        }

        @NotNull
        @Override
        public String getCurrency_code() {
            return currency_code;
        }

        @NotNull
        @Override
        public String getError() {
            return error;
        }

        @NotNull
        public String getError_code() {
            return error_code;
        }

        @NotNull
        @Override
        public String getLocale() {
            return locale;
        }

        @Override
        public boolean getResult() {
            return result;
        }

        public final boolean getSuccess() {
            return success;
        }
    }
}
