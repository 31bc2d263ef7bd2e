/*
 * Orders documents by the declaration order of their DocumentType, and documents of the same type
 * compare equal.
 */
package ru.cybenia.app.ui.fragment.document;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import ru.cybenia.app.domain.model.Document;

public final class DocumentTypeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((Document) obj).getType().ordinal(), ((Document) obj2).getType().ordinal());
    }
}
