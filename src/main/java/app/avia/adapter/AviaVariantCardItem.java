/*
 * Builds a card for one avia variant, showing airline logos, the total price with currency, one
 * nested row per direction, a corporate indicator and a restriction icon. The constructor stores
 * the AviaVariant as the item's model and copies its id as the identifier. createBinding inflates
 * the card and checks its required views, and getViewHolder wraps the binding in
 * VariantViewHolder, which attaches the direction adapter to the segment list. bindView reads
 * everything from the model on each bind and replaces the logo and direction lists through
 * setNewList.
 */
package app.avia.adapter;

import com.mikepenz.fastadapter.IItemAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import app.binding2.VariantAviaNewBinding;
import app.core.AnalyticsHolder;
import app.task.PriceFormatter;
import app.task.ViewUtils;
import app.ui.bottomsheet.ReflectKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KProperty;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.avia.AviaVariant;
import ru.cybenia.app.domain.model.variant.avia.AviaVariantDirection;
import ru.cybenia.app.domain.model.variant.avia.AviaVariantSegment;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * The type and identifier are what FastAdapter uses to tell these cards apart from other rows and
 * from each other.
 */
public class AviaVariantCardItem extends ModelAbstractBindingItem {
    /**
     * Compared with "$" in bindView to place the symbol either before or after the amount.
     */
    public final String currencySymbol;
    /**
     * Starts as the model's id but can be changed through setIdentifier.
     */
    public long identifier;
    public final int typeId;

    public AviaVariantCardItem(AviaVariant aviaVariant, String str) {
        super(aviaVariant);
        Intrinsics.checkNotNullParameter(aviaVariant, "linkedAvia");
        Intrinsics.checkNotNullParameter(str, "currencySymbol");
        this.currencySymbol = str;
        // Read back from the model set by the superclass, so it equals aviaVariant's id.
        this.identifier = ((AviaVariant) getModel()).getId();
        this.typeId = R.id.avia_variant_item_id;
    }

    @Override
    public long getIdentifier() {
        return this.identifier;
    }

    @Override
    public int getType() {
        return this.typeId;
    }

    @Override
    public VariantViewHolder getViewHolder(ViewBinding viewBinding) {
        VariantAviaNewBinding variantBinding = (VariantAviaNewBinding) viewBinding;
        Intrinsics.checkNotNullParameter(variantBinding, "viewBinding");
        return new VariantViewHolder(variantBinding);
    }

    @Override
    public void setIdentifier(long j2) {
        this.identifier = j2;
    }

    public static final class VariantViewHolder extends BindingViewHolder<VariantAviaNewBinding> {
        /**
         * Index 0 keys logoAdapter and index 1 keys directionAdapter; bindView and
         * getDirectionAdapter depend on this order.
         */
        public static final KProperty[] $$delegatedProperties = {ReflectKt.createProperty(VariantViewHolder.class, "logoAdapter", "getLogoAdapter$app_release()Lcom/mikepenz/fastadapter/adapters/FastItemAdapter;"), ReflectKt.createProperty(VariantViewHolder.class, "directionAdapter", "getDirectionAdapter$app_release()Lcom/mikepenz/fastadapter/adapters/FastItemAdapter;")};
        public final AnalyticsHolder directionAdapter;
        public final AnalyticsHolder logoAdapter;

        public VariantViewHolder(VariantAviaNewBinding aviaVariantBinding) {
            super(aviaVariantBinding);
            Intrinsics.checkNotNullParameter(aviaVariantBinding, "b");
            this.logoAdapter = new AnalyticsHolder();
            this.directionAdapter = new AnalyticsHolder();
            // Default listeners are enabled before the adapter is attached to the segment list
            // view.
            getDirectionAdapter().setAttachDefaultListeners(true);
            (aviaVariantBinding.segmentListView).setAdapter(getDirectionAdapter());
        }

        public final FastItemAdapter<AviaVariantDirectionItem> getDirectionAdapter() {
            return (FastItemAdapter) this.directionAdapter.getState(VariantViewHolder.$$delegatedProperties[1]);
        }
    }

    @Override // com.mikepenz.fastadapter.binding.AbstractBindingItem
    public VariantAviaNewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_variant_avia_new, viewGroup, false);
        // i2 is updated before each lookup, so the exception names the first required view that is
        // missing.
        int i2 = R.id.aviaCorporateIndicatorContainerView;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.aviaCorporateIndicatorContainerView);
        if (frameLayout != null) {
            i2 = R.id.aviaCorporateIndicatorView;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.aviaCorporateIndicatorView);
            if (materialTextView != null) {
                i2 = R.id.aviaVariantPriceView;
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.aviaVariantPriceView);
                if (materialTextView2 != null) {
                    i2 = R.id.aviaVariantSegmentListView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.aviaVariantSegmentListView);
                    if (recyclerView != null) {
                        i2 = R.id.aviaVariantSegmentOverlay;
                        // The overlay, the price label and the separator must exist, although the
                        // binding does not keep references to them.
                        if (ViewBindings.findChildViewById(inflate, R.id.aviaVariantSegmentOverlay) != null) {
                            i2 = R.id.hotelVariantPriceLabelView;
                            if (((MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.hotelVariantPriceLabelView)) != null) {
                                i2 = R.id.separator;
                                if (ViewBindings.findChildViewById(inflate, R.id.separator) != null) {
                                    i2 = R.id.alleVoIndicatorView;
                                    AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.alleVoIndicatorView);
                                    if (appCompatImageView != null) {
                                        return new VariantAviaNewBinding((ConstraintLayout) inflate, frameLayout, materialTextView, materialTextView2, recyclerView, appCompatImageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // com.mikepenz.fastadapter.binding.AbstractBindingItem
    public void bindView(BindingViewHolder baseViewHolder, List list) {
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(baseViewHolder, list);
        VariantViewHolder viewHolder = (VariantViewHolder) baseViewHolder;
        VariantAviaNewBinding variantBinding = viewHolder.getBinding();

        // Collect all segments
        Iterable iterable = ((AviaVariant) getModel()).getDirections();
        // Flattens the segments of every direction, keeping direction order.
        ArrayList<AviaVariantSegment> arrayList2 = new ArrayList<>();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(arrayList2, ((AviaVariantDirection) it.next()).getSegments());
        }
        // HashSet.add returns false for an airline already seen, so only the first segment of each
        // airline is kept. Example: directions with airlines X, X and then Y leave two segments, X
        // first and Y second.
        HashSet<String> uniqueAirlines = new HashSet<>();
        ArrayList<AviaVariantSegment> distinctSegments = new ArrayList<>();
        for (AviaVariantSegment segment : arrayList2) {
            if (uniqueAirlines.add(segment.getAirline())) {
                distinctSegments.add(segment);
            }
        }
        // Logo
        ArrayList<AviaLogoItem> logoItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinctSegments, 10));
        // One logo per distinct airline, taken from that segment's square image URL.
        Iterator<AviaVariantSegment> iterSegment = distinctSegments.iterator();
        while (iterSegment.hasNext()) {
            logoItems.add(new AviaLogoItem(iterSegment.next().getAirlineSquareImageUrl()));
        }
        ((IItemAdapter) (IItemAdapter) viewHolder.logoAdapter.getState(VariantViewHolder.$$delegatedProperties[0])).setNewList(logoItems, false);

        // The price is the model's cost formatted by PriceFormatter; "$" goes in front with no
        // space, and any other symbol goes after the amount.
        TextView priceView = variantBinding.priceView;
        String symbol = this.currencySymbol;
        String price = PriceFormatter.format(((AviaVariant) getModel()).getCost(), false);
        Intrinsics.checkNotNullParameter(symbol, "currencySymbol");
        priceView.setText(Intrinsics.areEqual(symbol, "$")
                ? ViewUtils.getFormattedString(R.string.price_formatted_no_white_space, symbol, price)
                : ViewUtils.getFormattedString(R.string.price_formatted, price, symbol));

        // Trip
        Iterable directionIterable = ((AviaVariant) getModel()).getDirections();
        // One AviaVariantDirectionItem per direction, in model order, replacing the previous list
        // in the direction adapter.
        ArrayList<AviaVariantDirectionItem> aviaVariantItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(directionIterable, 10));
        Iterator<AviaVariantDirection> iterDirectionAvia = directionIterable.iterator();
        while (iterDirectionAvia.hasNext()) {
            aviaVariantItems.add(new AviaVariantDirectionItem(iterDirectionAvia.next()));
        }
        ((IItemAdapter) viewHolder.getDirectionAdapter()).setNewList(aviaVariantItems, false);

        // Corp
        FrameLayout frameLayout = variantBinding.corporateIndicatorContainerView;
        // The container is shown only for special variants, but its color and the indicator text
        // are set on every bind regardless of visibility.
        ViewUtils.setVisible(frameLayout, ((AviaVariant) getModel()).isSpecial());
        Intrinsics.checkNotNull(frameLayout);
        ViewUtils.setIndicatorColor(frameLayout, ((AviaVariant) getModel()).getIndicatorColor());
        variantBinding.corporateIndicatorView.setText(((AviaVariant) getModel()).getIndicatorText());

        AppCompatImageView alleVoIndicatorView = variantBinding.alleVoIndicatorView;
        List restrictions = ((AviaVariant) getModel()).getAlleVoRestrictions();
        // The icon is shown only when the model's alleVo restriction list is non-empty.
        ViewUtils.setVisible(alleVoIndicatorView, !restrictions.isEmpty());
    }
}
