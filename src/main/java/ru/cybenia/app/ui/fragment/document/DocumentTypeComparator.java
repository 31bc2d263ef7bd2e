package ru.cybenia.app.ui.fragment.document;

import androidx.activity.v_2;

import java.util.Comparator;

import ru.cybenia.app.domain.model.Document;

/**
 * Compares two documents only by the ids of their types.
 */
public final class DocumentTypeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return v_2.d(((Document) obj).getType().ordinal(), ((Document) obj2).getType().ordinal());
    }
}
