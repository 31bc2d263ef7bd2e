/*
 * Builds a row for a single train seat with a checkbox. The seat is the model, and its number is
 * the identifier. Binding fills in the number, gender, position and tariff. The indicator follows
 * the selected flag given at construction, while the checkbox follows the item's own selection
 * state. createBinding checks every required child and throws with the name of the first one
 * missing.
 */
package train2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import app.binding2.TrainSeatItemBinding;

import app.locale.UiUtils;

import app.task.PriceFormatter;
import app.task.ViewUtils;

import viewbinding.BindingContext;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.train.TrainSeat;
import ru.cybenia.app.res.view.CustomMaterialCheckBox;

public final class TrainSeatItem extends ModelAbstractBindingItem<TrainSeat, ViewBinding> {
    /**
     * Fixed at construction. It controls only the indicator's visibility, not the checkbox.
     */
    public final boolean selected;
    public final TrainSeat seat;
    public final String currencySymbol;
    public long identifier;
    public final int type;

    public TrainSeatItem(TrainSeat linkedSeat, boolean selected2, String currencySymbol2) {
        super(linkedSeat);
        Intrinsics.checkNotNullParameter(linkedSeat, "linkedSeat");
        Intrinsics.checkNotNullParameter(currencySymbol2, "currencySymbol");
        this.selected = selected2;
        this.seat = linkedSeat;
        this.currencySymbol = currencySymbol2;
        // The number is read back through getModel after super has stored the seat, so seats with
        // the same number share an identifier.
        this.identifier = ((TrainSeat) getModel()).getNumber();
        this.type = R.id.train_seat_item_id;
    }

    @Override
    public final void bindView(ViewBinding binding, List list) {
        TrainSeatItemBinding trainSeatItemBinding = (TrainSeatItemBinding) binding;
        Intrinsics.checkNotNullParameter(trainSeatItemBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(trainSeatItemBinding, list);
        // The number is turned into text before formatting, and the binding's own context resolves
        // the string. For example, seat 12 passes "12".
        trainSeatItemBinding.numberView.setText(ViewUtils.formatContextString(BindingContext.getContext(trainSeatItemBinding), R.string.train_seat_formatted, String.valueOf(((TrainSeat) getModel()).getNumber())));
        AppCompatImageView appCompatImageView = trainSeatItemBinding.alleVoIndicatorView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "alleVoIndicatorView");
        // The indicator's visibility follows the constructor flag, not the seat's data.
        UiUtils.setVisible(appCompatImageView, this.selected);
        trainSeatItemBinding.genderView.setText(ViewUtils.getString(((TrainSeat) getModel()).getSex().getTitleRes()));
        trainSeatItemBinding.positionView.setText(((TrainSeat) getModel()).getPosition().getDescription());
        TextView textView = trainSeatItemBinding.costView;
        String str = this.currencySymbol;
        String u = PriceFormatter.formatPrice(((TrainSeat) getModel()).getTariff(), false);
        Intrinsics.checkNotNullParameter(str, "currencySymbol");
        // The currency rule matches the carriage and class rows: exactly "$" puts the symbol first
        // with no space, and anything else follows the amount.
        textView.setText(Intrinsics.areEqual(str, "$") ? ViewUtils.formatString(R.string.price_formatted_no_white_space, str, u) : ViewUtils.formatString(R.string.price_formatted, u, str));
        // isSelected is the item's selection state as managed by the FastAdapter base class, so it
        // can differ from the selected field.
        trainSeatItemBinding.selectedCheckbox.setChecked(isSelected());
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
        View inflate = layoutInflater.inflate(R.layout.item_variant_train_seat, viewGroup, false);
        // i tracks the id being looked up, so the exception names whichever child was missing
        // first.
        int i = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(inflate, R.id.barrier);
        if (barrier != null) {
            i = R.id.guideEnd;
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideEnd);
            if (guideline != null) {
                i = R.id.guideStart;
                Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(inflate, R.id.guideStart);
                if (guideline2 != null) {
                    i = R.id.seatCostView;
                    MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.seatCostView);
                    if (materialTextView != null) {
                        i = R.id.seatGenderView;
                        MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.seatGenderView);
                        if (materialTextView2 != null) {
                            i = R.id.seatNumberView;
                            MaterialTextView materialTextView3 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.seatNumberView);
                            if (materialTextView3 != null) {
                                i = R.id.seatPositionView;
                                MaterialTextView materialTextView4 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.seatPositionView);
                                if (materialTextView4 != null) {
                                    i = R.id.seatSelectedCheckbox;
                                    CustomMaterialCheckBox customMaterialCheckBox = (CustomMaterialCheckBox) ViewBindings.findChildViewById(inflate, R.id.seatSelectedCheckbox);
                                    if (customMaterialCheckBox != null) {
                                        i = R.id.separator;
                                        // The barrier, guidelines and separator are checked for
                                        // presence only and are not passed to the binding.
                                        View findDescendantById = ViewBindings.findChildViewById(inflate, R.id.separator);
                                        if (findDescendantById != null) {
                                            i = R.id.alleVoIndicatorView;
                                            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.alleVoIndicatorView);
                                            if (appCompatImageView != null) {
                                                // The root is cast to MaterialCardView, so the
                                                // layout root must be that type.
                                                return new TrainSeatItemBinding((MaterialCardView) inflate, materialTextView, materialTextView2, materialTextView3, materialTextView4, customMaterialCheckBox, appCompatImageView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
