/*
 * Carries the input for the getSettingsOnAuth call. Its Params declares no values at all, so the
 * request consists only of the fixed id, the method name and the empty Params that the caller
 * supplies.
 */
package ru.cybenia.app.data.network.model.request.settings;

import base.RequestParams;

import org.jetbrains.annotations.NotNull;

public final class SupportLinksRequest {

    @NotNull
    private final Params params;

    public SupportLinksRequest(@NotNull Params params) {
        this.params = params;
    }

    @NotNull
    public Params getParams() {
        return params;
    }

    @NotNull
    private final String id = "getSettingsOnAuth";

    @NotNull
    public String getId() {
        return id;
    }

    @NotNull
    private final String method = "getSettingsOnAuth";

    @NotNull
    public String getMethod() {
        return method;
    }

    public static final class Params implements RequestParams {

    }
}
