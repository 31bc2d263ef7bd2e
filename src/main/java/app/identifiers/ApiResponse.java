/*
 * Describes a response as a result plus an error; ApiError declares no members.
 */
package app.identifiers;

public interface ApiResponse {
    ApiResult getResult();

    ApiError getError();

    interface ApiResult {
        String getError();

        boolean getResult();

        String getLocale();

        String getCurrency_code();
    }

    final class ApiError {}
}
