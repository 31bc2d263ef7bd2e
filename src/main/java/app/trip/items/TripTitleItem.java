/*
 * List row for the trip title, with the title string as its model. It shows the title in a text
 * view and in an edit field, and wires click, focus, text-change and editor-action handlers to
 * that binding. textChangeListener and editorActionListener are read by the watcher and the editor
 * listener only when events fire, so assigning them after binding still takes effect. bindView
 * removes the watcher this item added before from the field being bound and attaches a new one.
 * unbindView clears focus and removes it.
 */
package app.trip.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import databinding.TripTitleBinding;

import focus.FocusHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.SpreadLineView;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;
import ru.cybenia.app.res.view.CustomMaterialTextView;

import app.ui.clicks.ClickHandler;

public final class TripTitleItem extends com.mikepenz.fastadapter.binding.ModelAbstractBindingItem {
    public Function1<? super CustomMaterialTextInputEditText, Unit> itemClickListener;
    public Function1<? super String, Unit> textChangeListener;
    public Function1<? super CustomMaterialTextInputEditText, Unit> editorActionListener;
    /**
     * Watcher this item last attached, kept so it can be removed on rebind or unbind; it is null
     * while none is attached.
     */
    private TripNameTextWatcher textWatcher;

    @Override
    public final int getType() {
        return R.id.trip_name_item_id;
    }

    @Override
    public final void bindView(ViewBinding vb, List payloads) {
        Intrinsics.checkNotNullParameter(vb, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(vb, payloads);
        TripTitleBinding tripTitleBinding = (TripTitleBinding) vb;
        // A null title leaves both views with whatever text they already held.
        if (((String) getModel()) != null) {
            tripTitleBinding.tripNameView.setText((CharSequence) getModel());
            tripTitleBinding.tripNameEditText.setText((CharSequence) getModel());
        }
        // Click and focus handling are passed to ClickHandler and FocusHandler along with this
        // row's binding.
        tripTitleBinding.tripNameView.setOnClickListener(new ClickHandler(tripTitleBinding, this, 5));
        CustomMaterialTextInputEditText customMaterialTextInputEditText = tripTitleBinding.tripNameEditText;
        Intrinsics.checkNotNull(customMaterialTextInputEditText);
        // Removing the earlier watcher first stops watchers from stacking, which would make each
        // keystroke fire textChangeListener once per bind.
        if (textWatcher != null) {
            customMaterialTextInputEditText.removeTextChangedListener(textWatcher);
        }
        textWatcher = new TripNameTextWatcher(tripTitleBinding, this);
        customMaterialTextInputEditText.addTextChangedListener(textWatcher);
        // Replaces any earlier editor listener, since a view keeps only one, and this one captures
        // the current binding and item.
        customMaterialTextInputEditText.setOnEditorActionListener(new TripNameEditorActionListener(customMaterialTextInputEditText, tripTitleBinding, this));
        tripTitleBinding.tripNameEditText.setOnFocusChangeListener(new FocusHandler(tripTitleBinding, 1));
    }



    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // The root is cast to ConstraintLayout, and required children are checked in order with
        // the first missing one throwing.
        View inflate = inflater.inflate(R.layout.item_trip_title, parent, false);

        int i;
        int id2 = R.id.spreadLine;
        SpreadLineView spreadLine = (SpreadLineView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id2);
        if (spreadLine != null) {
            int id3 = R.id.tripNameContainer;
            FrameLayout tripNameContainerFrameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id3);
            if (tripNameContainerFrameLayout != null) {
                int id4 = R.id.tripNameEditText;
                CustomMaterialTextInputEditText tripNameEditText = (CustomMaterialTextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id4);
                if (tripNameEditText != null) {
                    int id5 = R.id.tripNameView;
                    CustomMaterialTextView tripNameView = (CustomMaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, id5);
                    if (tripNameView != null) {
                        return new TripTitleBinding((ConstraintLayout) inflate, spreadLine, tripNameEditText, tripNameView);
                    }
                    i = id5;
                } else {
                    i = id4;
                }
            } else {
                i = id3;
            }
        } else {
            i = id2;
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void unbindView(ViewBinding vb) {
        Intrinsics.checkNotNullParameter(vb, "binding");
        ((TripTitleBinding) vb).tripNameEditText.clearFocus();
        if (textWatcher != null) {
            ((TripTitleBinding) vb).tripNameEditText.removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
    }

    /**
     * The title becomes the model that bindView shows; a null title leaves the views' text
     * unchanged.
     */
    public TripTitleItem(String title) {
        super(title);
    }
}
