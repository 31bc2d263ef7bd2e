/*
 * A one-argument function object that maps a DocumentType to its code; the fragment passes the
 * shared INSTANCE to joinToString to build the document filter string for the chosen citizenship.
 */
package ru.cybenia.app.ui.fragment.profile.edit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.DocumentType;

public final class ProfileEditDocumentCodeMapper extends Lambda implements Function1 {
    public static final ProfileEditDocumentCodeMapper INSTANCE = new ProfileEditDocumentCodeMapper();

    @Override
    public final Object invoke(Object o) {
        DocumentType documentType = (DocumentType) o;
        return documentType.getCode();
    }

    public ProfileEditDocumentCodeMapper() {
        super(1);
    }
}
