/*
 * A button in a trip details bottom menu, tied to one TripDetailsSection. It shows either the
 * section icon, loaded through Coil, or the taxiView image, along with an optional count badge,
 * highlight colours and an enabled or dimmed state. bindView keeps the binding and the count view
 * in fields so that updateCount and updateEnabledState can change the bound row later. unbindView
 * clears those fields, and after that both updates do nothing. The five-argument constructor fills
 * defaults from a bit mask and always sets withCount to false.
 */
package app.trip.items;

import coil.ImageLoader;
import coil.request.ImageRequest;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import viewbinding.BindingContext;


import com.google.android.material.textview.MaterialTextView;

import databinding.TripDetailsBottomMenuBinding;

import java.util.List;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

import trips.actions.TripDetailsSection;

import app.task.ViewUtils;

import coil.Coil;

public final class TripMenuItem extends AbstractBindingItem {
    public final int menuType = R.id.trip_menu_item_id;
    public final TripDetailsSection menuItem;
    /**
     * Set on bind and cleared on unbind; updateCount does nothing while it is null.
     */
    public MaterialTextView countView;
    public final boolean highlighted;
    /**
     * Picks which image shows: true shows taxiView and hides the icon, false does the reverse.
     */
    public final boolean withCount;
    public final boolean enabledByDefault;
    /**
     * Initial count applied on every bind; updateCount changes only the view and not this value,
     * so a rebind shows this number again.
     */
    public final int count;
    /**
     * Binding of the row currently bound, or null when unbound; updateEnabledState reaches the
     * views through it.
     */
    public TripDetailsBottomMenuBinding binding;
    public TripMenuItem(TripDetailsSection menu, boolean highlighted2, boolean withCount2, boolean enabledByDefault, int menuCount) {
        this.menuItem = menu;
        this.highlighted = highlighted2;
        this.withCount = withCount2;
        this.enabledByDefault = enabledByDefault;
        this.count = menuCount;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_trip_details_bottom_menu, parent, false);

        int id;
        int id2 = R.id.actionButton;
        // Children are looked up in turn, and the first missing one throws with its resource name.
        FrameLayout actionButton = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id2);
        if (actionButton != null) {
            int id3 = R.id.countView;
            MaterialTextView countView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id3);
            if (countView != null) {
                int id4 = R.id.iconView;
                AppCompatImageView iconView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id4);
                if (iconView != null) {
                    int id5 = R.id.taxiView;
                    AppCompatImageView taxiView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id5);
                    if (taxiView != null) {
                        // The root cast requires the layout's root element to be a
                        // ConstraintLayout.
                        return new TripDetailsBottomMenuBinding((ConstraintLayout) view, actionButton, countView, iconView, taxiView);
                    }
                    id = id5;
                } else {
                    id = id4;
                }
            } else {
                id = id3;
            }
        } else {
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        TripDetailsBottomMenuBinding binding2 = (TripDetailsBottomMenuBinding) binding;
        // Both fields are stored before updateCount and updateEnabledState run at the end of this
        // method, because both read them.
        this.countView = binding2.countView;
        this.binding = binding2;

        ViewUtils.setShown(binding2.taxiView, withCount);
        AppCompatImageView iconView = binding2.iconView;
        ViewUtils.setShown(iconView, !withCount);
        // Build an image request for the section icon and hand it to the image loader.
        int iconRes = menuItem.getIconRes();
        ImageLoader imageLoader = Coil.imageLoader(iconView.getContext());
        Integer iconData = iconRes;
        Context context = iconView.getContext();
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
        // The drawable resource id is passed as the request data with iconView as the target, and
        // enqueue loads it asynchronously.
        requestBuilder.data(iconData);
        requestBuilder.target(iconView);
        imageLoader.enqueue(requestBuilder.build());

        // Highlighted buttons get the bright icon tint and no background tint; the others get the
        // light primary tint on the alternative background colour.
        ViewUtils.setTint(iconView, this.highlighted ? R.color.bgBright : R.color.colorPrimaryLight);
        binding2.actionButton.setBackgroundTintList(!this.highlighted ? ColorStateList.valueOf(BindingContext.resourcesOf(binding2).getColor(R.color.bgAlternative, null)) : null);
        updateCount(this.count);
        updateEnabledState(this.enabledByDefault);
    }

    @Override
    public final int getType() {
        return this.menuType;
    }

    @Override
    public void unbindView(ViewBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        TripDetailsBottomMenuBinding binding2 = (TripDetailsBottomMenuBinding) binding;
        binding2.iconView.setImageDrawable(null);
        // Undoes the icon and background tint set in bindView so the recycled view does not keep
        // this item's look.
        binding2.actionButton.setBackgroundTintList(null);
        // binding is cleared, so updateEnabledState no longer reaches the recycled views.
        this.binding = null;
        this.countView = null;
    }

    public final void updateEnabledState(boolean isEnabled) {
        boolean enabled;
        // These sections stay enabled even when the item itself is not.
        if (isEnabled || CollectionsKt.listOf(new TripDetailsSection[] {TripDetailsSection.EMPLOYEES, TripDetailsSection.DIALOG, TripDetailsSection.ATTACHMENTS, TripDetailsSection.TAXI}).contains(this.menuItem)) {
            enabled = true;
        } else {
            enabled = false;
        }

        View view;
        TripDetailsBottomMenuBinding tripDetailsBottomMenuBinding = this.binding;
        View view2 = null;
        if (tripDetailsBottomMenuBinding != null) {
            view = tripDetailsBottomMenuBinding.root;
        } else {
            view = null;
        }
        if (view != null) {
            view.setEnabled(enabled);
        }

        TripDetailsBottomMenuBinding tripDetailsBottomMenuBinding2 = this.binding;
        if (tripDetailsBottomMenuBinding2 != null) {
            view2 = tripDetailsBottomMenuBinding2.actionButton;
        }
        if (view2 != null) {
            if (enabled) {
                // A disabled button fades to half opacity over 200 ms, and enabling fades it back
                // to full.
                view2.animate().alpha(1.0f).setDuration(200L).start();
            } else {
                view2.animate().alpha(0.5f).setDuration(200L).start();
            }
            view2.setEnabled(enabled);
        }
    }

    public final void updateCount(int value) {
        MaterialTextView countView = this.countView;
        if (countView != null) {
            ViewUtils.setShown(countView, value > 0);
            countView.setText(String.valueOf(value));
            // Counts of up to two characters use 12sp text and longer ones use 10sp, so 99 gets
            // 12sp and 100 gets 10sp; a value of zero or less hides the badge.
            countView.setTextSize(String.valueOf(value).length() <= 2 ? 12.0f : 10.0f);
        }
    }

    // Bit 8 of the mask defaults enabledByDefault to true, bit 0x10 defaults menuCount to 0.
    public TripMenuItem(TripDetailsSection menu, boolean highlighted2, boolean enabledByDefault, int menuCount, int mask) {
        // Mask 24 sets both bits, making enabledByDefault true and the count 0 whatever was
        // passed, while mask 0 keeps both arguments.
        this(menu, highlighted2, false, (mask & 8) != 0 ? true : enabledByDefault, (mask & 16) != 0 ? 0 : menuCount);
    }

}
