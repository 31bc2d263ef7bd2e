/*
 * Builds a card row for one train carriage, showing its number, class and service label, seat
 * count, lowest price with currency, and a restriction indicator. The carriage is kept in a field
 * rather than as an item model, and its number is the identifier. createBinding looks up each
 * required child by id and throws with the name of the first one missing.
 */
package train2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.binding2.TrainCarriageItemBinding;

import app.locale.UiUtils;

import app.task.PriceFormatter;
import app.task.ViewUtils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.train.CarriageClass;
import ru.cybenia.app.domain.model.variant.train.TrainCarriage;

public final class TrainCarriageItem extends AbstractBindingItem {
    public final TrainCarriage carriage;
    public final String currencySymbol;
    public long identifier;
    public final int type;

    public TrainCarriageItem(TrainCarriage linkedCarriage, String currencySymbol2) {
        Intrinsics.checkNotNullParameter(linkedCarriage, "linkedCarriage");
        Intrinsics.checkNotNullParameter(currencySymbol2, "currencySymbol");
        this.carriage = linkedCarriage;
        this.currencySymbol = currencySymbol2;
        // Carriages with the same number get the same identifier, so the adapter treats them as
        // the same row.
        this.identifier = (long) linkedCarriage.getNumber();
        this.type = R.id.train_carriage_item_id;
    }

    @Override
    public final void bindView(ViewBinding binding, List list) {
        TrainCarriageItemBinding trainCarriageItemBinding = (TrainCarriageItemBinding) binding;
        Intrinsics.checkNotNullParameter(trainCarriageItemBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(trainCarriageItemBinding, list);
        MaterialTextView materialTextView = trainCarriageItemBinding.costLabelView;
        // The label is set from a resource on every bind, even though it is the same for every
        // carriage.
        materialTextView.setText(ViewUtils.getString(R.string.variant_cost_from_label));
        trainCarriageItemBinding.numberView.setText(ViewUtils.formatString(R.string.train_carriage_formatted, Integer.valueOf(this.carriage.getNumber())));
        MaterialTextView materialTextView2 = trainCarriageItemBinding.classView;
        CarriageClass classType = this.carriage.getClassType();
        // The class title is looked up only when the class type is non-null. The class service
        // string is the second format argument.
        materialTextView2.setText(ViewUtils.formatString(R.string.train_carriage_class_label, String.valueOf(classType != null ? ViewUtils.getString(classType.getTitleRes()) : null), this.carriage.getClassService()));
        MaterialTextView materialTextView3 = trainCarriageItemBinding.seatCountView;
        // The seat list size is used twice: once to pick the plural form and once as the format
        // argument. For example, 3 seats passes 3 to both.
        materialTextView3.setText(ViewUtils.getQuantityString(R.plurals.seats, this.carriage.getSeats().size(), Integer.valueOf(this.carriage.getSeats().size())));
        MaterialTextView materialTextView4 = trainCarriageItemBinding.costView;
        String str = this.currencySymbol;
        String u = PriceFormatter.formatPrice(this.carriage.getMinPrice(), false);
        Intrinsics.checkNotNullParameter(str, "currencySymbol");
        // The currency rule is the same as in the other train rows: exactly "$" puts the symbol
        // first with no space, and any other symbol follows the amount.
        materialTextView4.setText(Intrinsics.areEqual(str, "$") ? ViewUtils.formatString(R.string.price_formatted_no_white_space, str, u) : ViewUtils.formatString(R.string.price_formatted, u, str));
        AppCompatImageView appCompatImageView = trainCarriageItemBinding.alleVoIndicator;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "alleVoIndicator");
        // The indicator is visible when the carriage has at least one restriction.
        UiUtils.setVisible(appCompatImageView, CollectionsKt.any(this.carriage.getAlleVoRestrictions()));
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getType() {
        return this.type;
    }

    @Override
    public final void setIdentifier(long j) {
        this.identifier = j;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_variant_train_carriage, viewGroup, false);
        // i tracks the id being looked up, so if a lookup returns null, the thrown message names
        // the missing child.
        int i = R.id.carriageClassView;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.carriageClassView);
        if (materialTextView != null) {
            i = R.id.carriageCostLabelView;
            MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.carriageCostLabelView);
            if (materialTextView2 != null) {
                i = R.id.carriageCostView;
                MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.carriageCostView);
                if (materialTextView3 != null) {
                    i = R.id.carriageInfoSeparator;
                    // The separator and both guidelines are checked for presence only and are not
                    // passed to the binding.
                    View findDescendantById = ViewBindings.findChildViewById(inflate, R.id.carriageInfoSeparator);
                    if (findDescendantById != null) {
                        i = R.id.carriageNumberView;
                        MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.carriageNumberView);
                        if (materialTextView4 != null) {
                            i = R.id.carriageSeatCountView;
                            MaterialTextView materialTextView5 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.carriageSeatCountView);
                            if (materialTextView5 != null) {
                                i = R.id.guideEnd;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideEnd);
                                if (guideline != null) {
                                    i = R.id.guideStart;
                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideStart);
                                    if (guideline2 != null) {
                                        i = R.id.alleVoIndicator;
                                        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.alleVoIndicator);
                                        if (appCompatImageView != null) {
                                            // The inflated root is cast to MaterialCardView, so
                                            // the layout's root must be that type or the cast
                                            // throws ClassCastException.
                                            return new TrainCarriageItemBinding((MaterialCardView) inflate, materialTextView, materialTextView2, materialTextView3, materialTextView4, materialTextView5, appCompatImageView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only if some lookup returned null; i then holds that view's id.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
