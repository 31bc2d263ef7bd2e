/*
 * Builds the list row shown when a list has nothing to display. createBinding inflates the
 * empty-state layout once per view holder and collects its button and two text views. bindView
 * then writes title, subtitle and an optional icon into that binding and sets the button's
 * visibility from action. unbindView clears both texts before the view is recycled for another
 * item.
 */
package app.ui.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import app.task.ViewUtils;

import java.util.List;

import app.binding2.EmptyStateBinding;

import app.ui.click2.ClickHandler;
import app.locale.UiUtils;

import ru.cybenia.app.R;

import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyStateItem extends AbstractBindingItem {
    public final Function0<Unit> action;
    public final Integer iconRes;
    public final String subtitle;
    public final String title;
    public final int typeId;

    /**
     * Only bit value 4 of mask is read. When it is set the icon is dropped, so new
     * EmptyStateItem(t, s, 5, 4) stores a null iconRes, while mask 0 or 2 keeps 5. action is not a
     * parameter; the constructor sets it to null.
     */
    public EmptyStateItem(String title, String subtitle, Integer iconRes, int mask) {
        // bit 4 of the mask means no icon was passed
        Integer iconResOrDefault = (mask & 4) != 0 ? null : iconRes;
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconResOrDefault;
        this.action = null;
        // getType reports this fixed id, so every empty-state row shares one adapter view type and
        // their views can be reused between them.
        this.typeId = R.id.item_empty_state_id;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        EmptyStateBinding emptyStateBindingCast = (EmptyStateBinding) viewBinding;
        Intrinsics.checkNotNullParameter(emptyStateBindingCast, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(viewBinding, payloads);
        emptyStateBindingCast.title.setText(this.title);
        emptyStateBindingCast.subtitle.setText(this.subtitle);
        Integer num = this.iconRes;
        // Only a non-null id is applied. With null the content view keeps whatever icon it already
        // had, including one set by an earlier bind.
        if (num != null) {
            ViewUtils.setIconRes(emptyStateBindingCast.content, num.intValue());
        }
        MaterialButton materialButton = emptyStateBindingCast.actionButton;
        Intrinsics.checkNotNull(materialButton);
        // Visibility is set on every bind from whether action is non-null, so a reused view never
        // keeps the previous item's button state.
        UiUtils.setVisible(materialButton, this.action != null);
        // A new listener replaces the old one on each bind, even while the button is hidden.
        materialButton.setOnClickListener(new ClickHandler(this, 16));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View viewInflate = inflater.inflate(R.layout.layout_empty_state, parent, false);
        // Children are looked up in a fixed order. The first missing one throws a
        // NullPointerException naming its resource id, so a layout that lost a view fails here, at
        // view creation, rather than later in bindView.
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(viewInflate, R.id.action_button_view);
        if (materialButton != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.subtitleView);
            if (materialTextView != null) {
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.titleView);
                if (materialTextView2 != null) {
                    EmptyStateBinding emptyStateBinding = new EmptyStateBinding(constraintLayout, materialButton, constraintLayout, materialTextView, materialTextView2);
                    return emptyStateBinding;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.titleView)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.subtitleView)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.action_button_view)));
    }

    @Override
    public final void unbindView(ViewBinding viewBinding) {
        EmptyStateBinding emptyStateBindingCast = (EmptyStateBinding) viewBinding;
        Intrinsics.checkNotNullParameter(emptyStateBindingCast, "binding");
        // Only the texts are cleared here; the next bindView rewrites the button's visibility and
        // listener.
        emptyStateBindingCast.title.setText((CharSequence) null);
        emptyStateBindingCast.subtitle.setText((CharSequence) null);
    }

    @Override
    public final int getType() {
        return this.typeId;
    }
}
