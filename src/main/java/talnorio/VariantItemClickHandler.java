/*
 * Four-argument click callback for the variant list: when the clicked item is an AviaVariantItem,
 * it marks that item as selected in the fragment and then opens its AviaVariant.
 */
package talnorio;

import com.mikepenz.fastadapter.IAdapter;
import android.view.View;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.domain.model.variant.avia.AviaVariant;
import ru.cybenia.app.ui.fragment.variant.avia.list.AviaVariantListFragment;

import com.mikepenz.fastadapter.IItem;

import desktop.delegate.ArgumentValidator;

import app.avia.list.AviaVariantItem;

public final class VariantItemClickHandler extends Lambda implements Function4 {
    public final AviaVariantListFragment fragment;

    public VariantItemClickHandler(AviaVariantListFragment aviaVariantListFragment) {
        super(4);
        this.fragment = aviaVariantListFragment;
    }

    @Override
    public final Object invoke(Object viewArg, Object adapterArg, Object itemArg, Object positionArg) {
        View view = (View) viewArg;
        IAdapter adapter = (IAdapter) adapterArg;
        IItem listItem = (IItem) itemArg;
        // The position, adapter and item are passed to ArgumentValidator along with their
        // parameter labels before the item is used.
        ArgumentValidator.validateArguments((Number) positionArg, adapter, "<anonymous parameter 1>", listItem, "item");
        if (listItem instanceof AviaVariantItem) {
            AviaVariantListFragment aviaVariantListFragment = this.fragment;
            AviaVariantItem aviaVariantItem = (AviaVariantItem) listItem;
            AviaVariantListFragment.selectVariantItem(aviaVariantListFragment, aviaVariantItem);
            AviaVariantListFragment.openVariant(this.fragment, (AviaVariant) aviaVariantItem.getModel());
        }
        // TRUE is returned for every item, including clicks that were ignored because the item was
        // not a variant.
        return Boolean.TRUE;
    }
}
