/*
 * Filter predicate for lists of digest items: given an item and the typed query, it lowercases
 * both with Locale.ROOT and reports whether the item's name contains the query. One shared
 * stateless instance serves every caller.
 */
package app.selector.items;

import kotlin.text.StringsKt;
import com.mikepenz.fastadapter.IItem;

import java.util.Locale;

import app.digest.ui.DigestItem;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NameFilterPredicate extends Lambda<Boolean> implements Function2<IItem<?>, CharSequence, Boolean> {
    public static final NameFilterPredicate instance = new NameFilterPredicate();

    public NameFilterPredicate() {
        super(2);
    }

    // Case-insensitive match of the query against the digest item's name
    @Override // kotlin.jvm.functions.Function2
    public final Boolean invoke(IItem<?> listItem, CharSequence charSequence) {
        IItem<?> listItem2 = listItem;
        CharSequence charSequence2 = charSequence;
        Intrinsics.checkNotNullParameter(listItem2, "item");
        boolean matches = false;
        // Non-DigestItem rows never match, and an empty query matches every DigestItem, since any
        // string contains the empty string.
        if (listItem2 instanceof DigestItem) {
            String name = ((DigestItem) listItem2).digest.getName();
            // Locale.ROOT keeps the case mapping independent of the device language.
            Locale locale = Locale.ROOT;
            Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
            String lowerCase = name.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
            // Both sides are already lowercased, so the ignoreCase flag is false. For example,
            // name "Moscow" and query "MOS" become "moscow" and "mos", which matches.
            return Boolean.valueOf(StringsKt.contains(lowerCase, String.valueOf(charSequence2).toLowerCase(locale), false));
        }
        return Boolean.valueOf(matches);
    }
}
