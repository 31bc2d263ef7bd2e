/*
 * Function object that wraps a DigestModel in a DigestItem using the item_list_digest_checked
 * layout and the bg_card_radius_8 background, with every boolean option false. Its shared instance
 * is the last mapping step for airport rows.
 */
package app.avia.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.digest.ui.DigestItem;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;

public final class DigestItemMapper extends Lambda implements Function1 {
    public static final DigestItemMapper instance = new DigestItemMapper();

    public DigestItemMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object digestModel) {
        Intrinsics.checkNotNullParameter(digestModel, "it");
        return new DigestItem((DigestModel) digestModel, R.layout.item_list_digest_checked, R.drawable.bg_card_radius_8, false, false, false, false, false, 504);
    }
}
