/*
 * Models a reply that carries session details. The constructor stores an id, a Result and an
 * error, which are read back through the ApiResponse getters. Result repeats the flag, error,
 * locale, error code and currency code fields and adds a Payload holding the session id, the user
 * id and the expiry text. A caller reaches the session id through
 * getResult().getSession().getSessionId().
 */
package ru.cybenia.app.data.network.model.response;

import api.ApiResponse;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public final class LoginResponse implements ApiResponse {

    private ApiError error;

    @NotNull
    private final String id;

    private final Result result;

    public LoginResponse(@NotNull String id, Result result, ApiError error) {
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

        @NotNull
        private final Payload session;

        public Result(boolean result,
                      @NotNull String error,
                      @NotNull String locale,
                      @NotNull String error_code,
                      @NotNull String currency_code,
                      @NotNull Payload session) {
            this.result = result;
            this.error = error;
            this.locale = locale;
            this.error_code = error_code;
            this.currency_code = currency_code;
            this.session = session;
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

        @NotNull
        public final Payload getSession() {
            return session;
        }
    }

    public static final class Payload {

        @SerializedName("session_id")
        @NotNull
        private final String sessionId;

        @SerializedName("session_user_id")
        private final long userId;

        /**
         * Kept as the raw string from the reply. Nothing here parses it into a date or time, so
         * any comparison with the clock has to be done by whoever reads it.
         */
        @SerializedName("session_expire")
        @NotNull
        private final String expirationDate;

        public Payload(@NotNull String sessionId,
                       long userId,
                       @NotNull String expirationDate) {
            this.sessionId = sessionId;
            this.userId = userId;
            this.expirationDate = expirationDate;
        }

        @NotNull
        public final String getExpirationDate() {
            return expirationDate;
        }

        @NotNull
        public final String getSessionId() {
            return sessionId;
        }

        public final long getUserId() {
            return userId;
        }
    }
}
