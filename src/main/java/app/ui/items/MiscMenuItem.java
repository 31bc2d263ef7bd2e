/*
 * A card-style menu row with a title, either a counter or an icon, an arrow and a click callback.
 * The constructor resolves default arguments from mask, and createBinding inflates the card and
 * verifies five child views. bindView rewrites every view's text, image and visibility on each
 * call, so a recycled card shows only the current item's values.
 */
package app.ui.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.task.ViewUtils;

import java.util.List;

import app.binding2.MiscMenuItemBinding;

import app.locale.UiUtils;

import ru.cybenia.app.R;

import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class MiscMenuItem extends AbstractBindingItem {
    /**
     * Shown as text only when there is no icon; it becomes 0 when mask bit 2 is set.
     */
    public final int counter;
    public final Integer iconRes;
    public final Function0<Unit> onClick;
    /**
     * Despite its name, bindView uses this flag to show or hide the arrow view.
     */
    public final boolean showDivider;
    public final int titleRes;

    /**
     * Bit values 2, 4 and 8 in mask replace counter, iconRes and showDivider with 0, null and
     * false; titleRes and onClick are always kept as passed. For example, mask 6 (2 + 4) with
     * counter 3 and icon 7 stores counter 0, no icon and the given showDivider.
     */
    public MiscMenuItem(int titleRes, int counter, Integer iconRes, boolean showDivider, Function0 onClick, int mask) {
        // bits of the mask mark arguments that fall back to their defaults
        int counterOrDefault = (mask & 2) != 0 ? 0 : counter;
        Integer iconResOrDefault = (mask & 4) != 0 ? null : iconRes;
        boolean showDividerOrDefault = (mask & 8) != 0 ? false : showDivider;
        this.titleRes = titleRes;
        this.counter = counterOrDefault;
        this.iconRes = iconResOrDefault;
        this.showDivider = showDividerOrDefault;
        this.onClick = onClick;
    }

    @Override
    public final int getType() {
        // Every instance reports type 0 rather than an id resource, so all menu rows share one
        // view pool in the adapter.
        return 0;
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        MiscMenuItemBinding miscMenuItemBindingCast = (MiscMenuItemBinding) viewBinding;
        Intrinsics.checkNotNullParameter(miscMenuItemBindingCast, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(viewBinding, payloads);
        // The counter text is set first, even when the icon branch then hides it.
        miscMenuItemBindingCast.counter.setText(String.valueOf(this.counter));
        Integer num = this.iconRes;
        // An icon takes the counter's place: a row with an icon (its counter is the default 0) hides the counter.
        // Without an icon the image is hidden and the counter shown again, so visibility from an earlier bind
        // does not carry over.
        if (num != null) {
            int iconResValue = num.intValue();
            AppCompatImageView appCompatImageView = miscMenuItemBindingCast.imageView;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "miscCategoryImageView");
            UiUtils.setVisible(appCompatImageView, true);
            miscMenuItemBindingCast.imageView.setImageResource(iconResValue);
            ViewUtils.hide(miscMenuItemBindingCast.counter);
        } else {
            UiUtils.setVisible(miscMenuItemBindingCast.imageView, false);
            ViewUtils.show(miscMenuItemBindingCast.counter);
        }
        // The title is resolved from its resource id on each bind.
        miscMenuItemBindingCast.name.setText(ViewUtils.getString(this.titleRes));
        // The listener is replaced on each bind and calls onClick directly, so onClick must be
        // non-null for a click to work.
        miscMenuItemBindingCast.root.setOnClickListener(v -> this.onClick.invoke());
        // Both branches set the arrow's visibility, so a reused card never keeps the previous
        // row's arrow.
        if (this.showDivider) {
            ViewUtils.show(miscMenuItemBindingCast.arrow);
        } else {
            ViewUtils.hide(miscMenuItemBindingCast.arrow);
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View viewInflate = inflater.inflate(R.layout.item_misc_menu_item_new, parent, false);
        MaterialCardView materialCardView = (MaterialCardView) viewInflate;
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.miscCategoryCounterView);
        if (materialTextView != null) {
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.miscCategoryImageView);
            if (appCompatImageView != null) {
                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(viewInflate, R.id.miscCategoryNameView);
                if (materialTextView2 != null) {
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(viewInflate, R.id.tripCategoryArrowView);
                    if (appCompatImageView2 != null) {
                        // The counter container only has to exist. It is not part of the binding,
                        // which holds the card, counter, image, name and arrow.
                        if (((FrameLayout) ViewBindings.findChildViewById(viewInflate, R.id.tripCategoryCounterContainer)) != null) {
                            MiscMenuItemBinding miscMenuItemBinding = new MiscMenuItemBinding(materialCardView, materialTextView, appCompatImageView, materialTextView2, appCompatImageView2);
                            return miscMenuItemBinding;
                        }
                        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.tripCategoryCounterContainer)));
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.tripCategoryArrowView)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.miscCategoryNameView)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.miscCategoryImageView)));
        }
        // The counter view is the first id checked, so its absence is reported before any other
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(R.id.miscCategoryCounterView)));
    }
}
