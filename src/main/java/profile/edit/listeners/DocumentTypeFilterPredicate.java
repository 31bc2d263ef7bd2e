/*
 * Decides whether a document row passes a type filter written as codes separated by comma and
 * space. It returns a boxed Boolean so it can serve as a two-argument Kotlin function, and one
 * shared INSTANCE serves every caller.
 */
package profile.edit.listeners;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import profile.edit.items.DocumentEditItem;

import ru.cybenia.app.domain.model.Document;

public final class DocumentTypeFilterPredicate extends Lambda implements Function2 {
    public static final DocumentTypeFilterPredicate INSTANCE = new DocumentTypeFilterPredicate();

    public DocumentTypeFilterPredicate() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DocumentEditItem documentEditItem = (DocumentEditItem) obj;
        CharSequence charSequence = (CharSequence) obj2;
        Intrinsics.checkNotNullParameter(documentEditItem, "item");
        // A missing or blank filter matches every document
        return Boolean.valueOf(charSequence == null || StringsKt.isBlank(charSequence) || StringsKt.split(charSequence, new String[]{", "}, false, 0).contains(((Document) documentEditItem.getDocument()).getType().getCode()));
    }
}
