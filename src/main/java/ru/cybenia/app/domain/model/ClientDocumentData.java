/*
 * Holds the text and optional image for a client document card. title and description are
 * required, while the drawable and client name may be null.
 */
package ru.cybenia.app.domain.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ClientDocumentData {
    private final String clientName;
    private final String description;
    private final Integer documentDrawable;
    private final String title;

    public ClientDocumentData(String title, String description, Integer documentDrawable, String clientName) {
        // title and description are checked first, so a null in either fails at once with an
        // exception that names the parameter.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        this.title = title;
        this.description = description;
        this.documentDrawable = documentDrawable;
        this.clientName = clientName;
    }

    public ClientDocumentData(String title, String description, Integer documentDrawable, String clientName, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // A bit value of 4 in mask replaces documentDrawable with null, and other bits are
        // ignored. For example, mask 5 still passes title and clientName through but nulls the
        // drawable.
        this(title, description, (mask & 4) != 0 ? null : documentDrawable, clientName);
    }

    public final String getClientName() {
        return this.clientName;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Integer getDocumentDrawable() {
        return this.documentDrawable;
    }

    public final String getTitle() {
        return this.title;
    }
}
