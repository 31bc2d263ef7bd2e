/*
 * Three-argument list callback that refreshes the variant list fragment whatever view, item or
 * position triggered it, and returns Unit.
 */
package talnorio;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.variant.avia.list.AviaVariantListFragment;

import com.mikepenz.fastadapter.IItem;

public final class VariantRefreshHandler extends Lambda implements Function3 {
    public final AviaVariantListFragment fragment;

    public VariantRefreshHandler(AviaVariantListFragment aviaVariantListFragment) {
        super(3);
        this.fragment = aviaVariantListFragment;
    }

    @Override
    public final Object invoke(Object viewArg, Object itemArg, Object positionArg) {
        View view = (View) viewArg;
        IItem listItem = (IItem) itemArg;
        ((Number) positionArg).intValue();
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        // The view and item are only null-checked; neither affects the refresh, so any item type
        // triggers it.
        Intrinsics.checkNotNullParameter(listItem, "<anonymous parameter 1>");
        this.fragment.refresh();
        return Unit.INSTANCE;
    }
}
