/*
 * Models a reply holding an id, a Result and an error. The constructor stores all three, and the
 * overridden getters expose the result and error through ApiResponse. The nested Result holds a
 * boolean flag plus error text, an error code, a locale and a currency code, each returned
 * unchanged.
 */
package ru.cybenia.app.data.network.model.response;

import api.ApiResponse;

import org.jetbrains.annotations.NotNull;

public final class GenericRpcResponse implements ApiResponse {

    private ApiError error;

    @NotNull
    private final String id;

    private final Result result;

    public GenericRpcResponse(@NotNull String id, Result result, ApiError error) {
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

        /**
         * A plain flag, distinct from the outer Result object of the same name; getResult on this
         * nested class returns this boolean.
         */
        private final boolean result;

        @NotNull
        private final String error;

        @NotNull
        private final String locale;

        @NotNull
        private final String error_code;

        @NotNull
        private final String currency_code;

        public Result(boolean result,
                      @NotNull String error,
                      @NotNull String locale,
                      @NotNull String error_code,
                      @NotNull String currency_code) {
            this.result = result;
            this.error = error;
            this.locale = locale;
            this.error_code = error_code;
            this.currency_code = currency_code;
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
    }
}
