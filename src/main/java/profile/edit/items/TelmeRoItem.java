/*
 * FastAdapter row inside a swipe layout for editing one TelmeRo model: it shows the airline name
 * and a number input that formats as the user types. Each bind attaches a fresh masked-text
 * listener and keeps it in a view tag, so the next bind on the same recycled view can detach it
 * first. createBinding checks the layout, including the swipe action views.
 */
package profile.edit.items;

import com.redmadrobot.inputmask.MaskedTextChangedListener;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageButton;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.textview.MaterialTextView;
import com.zerobranch.layout.SwipeLayout;

import java.util.List;

import app.binding2.ItemProfileMileCardEditBinding;

import app.flow.KotlinExtensionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Airline;
import ru.cybenia.app.domain.model.TelmeRo;
import ru.cybenia.app.res.view.CustomEditText;

public final class TelmeRoItem extends ModelAbstractBindingItem {

    protected TelmeRoItem() {
        // Built with a null model; bindView casts getModel to TelmeRo, so a model must be set
        // before the row is bound.
        super((Object) null);
    }

    @Override
    public final int getType() {
        // Every instance reports view type 0.
        return 0;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List list) {
        ItemProfileMileCardEditBinding swipeItemBinding = (ItemProfileMileCardEditBinding) viewBinding;
        Intrinsics.checkNotNullParameter(swipeItemBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(swipeItemBinding, list);
        TextView airlineView = swipeItemBinding.textView;
        Airline airline = ((TelmeRo) getModel()).getAirline();
        // A missing airline leaves the label empty.
        airlineView.setText(airline != null ? airline.getName() : null);
        CustomEditText customEditText = swipeItemBinding.inputView;
        Intrinsics.checkNotNullExpressionValue(customEditText, "telmeRoNumberInputView");
        // The mask takes sixteen required digits in four groups of four, so typing
        // 1234567812345678 displays 1234 5678 1234 5678; edits are reported to the listener built
        // from this item.
        com.redmadrobot.inputmask.MaskedTextChangedListener numberWatcher = new com.redmadrobot.inputmask.MaskedTextChangedListener("[0000] [0000] [0000] [0000]", customEditText, new TelmeRoNumberListener(this));
        CustomEditText customEditText2 = swipeItemBinding.inputView;
        Intrinsics.checkNotNullExpressionValue(customEditText2, "telmeRoNumberInputView");
        // The tag, keyed by the input's own ID, holds the watcher from the previous bind, if there
        // was one.
        Object previousWatcher = customEditText2.getTag(R.id.telmeRoNumberInputView);
        if (previousWatcher instanceof TextWatcher) {
            // Without this removal a recycled view would keep firing the old row's watcher
            // alongside the new one.
            customEditText2.removeTextChangedListener((TextWatcher) previousWatcher);
        }
        customEditText2.addTextChangedListener(numberWatcher);
        customEditText2.setTag(R.id.telmeRoNumberInputView, numberWatcher);
        // The text is set after the new watcher is attached, so the stored number is shown in
        // masked form.
        swipeItemBinding.inputView.setText(KotlinExtensionsKt.nullIfBlank(((TelmeRo) getModel()).getNumber()));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_profile_mile_card_edit, viewGroup, false);
        int i = R.id.actionRemoveButton;
        // actionRemoveButton, itemContainer and rightSwipeActionContainer must exist even though
        // the binding keeps none of them; i names the first missing view in the thrown message.
        if (((AppCompatImageButton) ViewBindings.findChildViewById(inflate, i)) != null) {
            i = R.id.itemContainer;
            if (((FrameLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                i = R.id.telmeRoAirCompanyView;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, i);
                if (materialTextView != null) {
                    i = R.id.telmeRoNumberInputView;
                    CustomEditText customEditText = (CustomEditText) ViewBindings.findChildViewById(inflate, i);
                    if (customEditText != null) {
                        i = R.id.rightSwipeActionContainer;
                        if (((FrameLayout) ViewBindings.findChildViewById(inflate, i)) != null) {
                            // The root of the layout must be a SwipeLayout.
                            return new ItemProfileMileCardEditBinding((SwipeLayout) inflate, materialTextView, customEditText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
