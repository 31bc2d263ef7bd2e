/*
 * Click handler for the transfer count list in the detailed avia filter. After any tap it obtains
 * a set from the selection adapter through d.h_2.k(...).n() and reads its elements as DigestItem.
 * It shows the transfer clear button only while that set is non-empty and passes the elements'
 * digest ids, as ints, to the presenter's onTransfersSelected. The tapped item itself is not used;
 * the whole set is re-sent on each click.
 */
package avia.filter.listeners;

import kotlin.collections.CollectionsKt;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;

import app.digest.ui.DigestItem;
import app.locale.UiUtils;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

public final class AviaSelectedItemsClickListener extends Lambda implements Function4<View, IAdapter<DigestItem>, DigestItem, Number, Boolean> {
    public final AviaDetailedFilterFragment fragment;
    public final FastAdapter<DigestItem> selection;

    public AviaSelectedItemsClickListener(FastAdapter<DigestItem> fastAdapter, AviaDetailedFilterFragment aviaDetailedFilterFragment) {
        super(4);
        this.selection = fastAdapter;
        this.fragment = aviaDetailedFilterFragment;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Boolean invoke(View view, IAdapter<DigestItem> itemCallback, DigestItem digestItem, Number number) {
        Intrinsics.checkNotNullParameter(itemCallback, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(digestItem, "<anonymous parameter 2>");
        Set selected = d.h_2.k(this.selection).n();
        AviaDetailedFilterFragment aviaDetailedFilterFragment = this.fragment;
        AviaDetailedFilterFragment.Companion companion = AviaDetailedFilterFragment.Companion;
        AppCompatImageView appCompatImageView = aviaDetailedFilterFragment.getBinding().btnTransferClear;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "btnTransferClear");
        // An empty set hides the clear button, and any element shows it.
        UiUtils.setVisible(appCompatImageView, CollectionsKt.any(selected));
        // Collect the ids of the selected transfer items
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
        Iterator it = selected.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            // Ids are narrowed to int. For example, elements with digest ids 0 and 2 produce the
            // list [0, 2], in the set's iteration order.
            arrayList.add(Integer.valueOf((int) ((DigestItem) it.next()).digest.getId()));
        }
        // An empty list is still sent, matching what the clear button sends for transfers.
        this.fragment.getPresenter().onTransfersSelected(arrayList);
        return Boolean.TRUE;
    }
}
