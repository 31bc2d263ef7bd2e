/*
 * Three-argument list callback that selects and opens a clicked AviaVariantItem in the variant
 * list fragment; any other item is ignored, and Unit is returned either way.
 */
package talnorio;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.variant.avia.AviaVariant;
import ru.cybenia.app.ui.fragment.variant.avia.list.AviaVariantListFragment;

import com.mikepenz.fastadapter.IItem;

import app.avia.list.AviaVariantItem;

public final class VariantSelectHandler extends Lambda implements Function3 {
    public final AviaVariantListFragment fragment;

    public VariantSelectHandler(AviaVariantListFragment aviaVariantListFragment) {
        super(3);
        this.fragment = aviaVariantListFragment;
    }

    @Override
    public final Object invoke(Object viewArg, Object itemArg, Object positionArg) {
        View view = (View) viewArg;
        IItem listItem = (IItem) itemArg;
        ((Number) positionArg).intValue();
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(listItem, "item");
        // The instanceof test guards the cast, so non-variant items pass through with no effect.
        if (listItem instanceof AviaVariantItem) {
            AviaVariantListFragment aviaVariantListFragment = this.fragment;
            AviaVariantItem aviaVariantItem = (AviaVariantItem) listItem;
            // Selection is applied before the variant is opened, with the same fragment for both
            // steps and the item's model as the variant.
            AviaVariantListFragment.selectVariantItem(aviaVariantListFragment, aviaVariantItem);
            AviaVariantListFragment.openVariant(this.fragment, (AviaVariant) aviaVariantItem.getModel());
        }
        return Unit.INSTANCE;
    }
}
