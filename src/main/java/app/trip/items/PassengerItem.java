/*
 * Row for one trip passenger showing initials on a gender-based background, the full name, an
 * order button and one action button whose role depends on ActionMode. createBinding inflates the
 * layout and checks each required child. bindView then sets the order button from interactive and
 * the passenger's active and exist flags, and turns the action button into a trip-calendar button
 * or a delete button, or hides it. Click handling goes through listener classes that are
 * constructed with this item and a number.
 */
package app.trip.items;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBinding;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding2.TripEmployeeItemBinding;
import app.task.ViewUtils;
import viewbinding.BindingContext;
import app.ui.click2.ClickHandler;
import listeners.FragmentActionClickListener;

import kotlin.enums.EnumEntriesKt;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.Passenger;

public final class PassengerItem extends AbstractBindingItem {
    public final Passenger passenger;
    /**
     * Decides how bindView configures the action button.
     */
    public final ActionMode mode;
    /**
     * When false, bindView hides the order button through ViewUtils.setShown.
     */
    public final boolean interactive;
    public final Function0<Unit> onTripClick;
    public final Function0<Unit> onDeleteClick;
    public final Function1<Long, Unit> onEmployeeSelected;
    public final int viewType;

    public PassengerItem(Passenger passenger, ActionMode state, boolean interactive, Function0<Unit> onTripClick, Function0<Unit> onDeleteClick, Function1<? super Long, Unit> onEmployeeSelected) {
        // Only the mode is checked. passenger is dereferenced throughout bindView, so it must be
        // non-null by bind time.
        Intrinsics.checkNotNullParameter(state, "state");
        this.passenger = passenger;
        this.mode = state;
        this.interactive = interactive;
        this.onTripClick = onTripClick;
        this.onDeleteClick = onDeleteClick;
        this.onEmployeeSelected = (Function1<Long, Unit>) onEmployeeSelected;
        this.viewType = R.ViewIds.trip_employee_item_id;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup group) {
        View view = inflater.inflate(R.layout.item_trip_employee, group, false);
        // missingId follows the lookup order actionButton, btnOrderActive, ivIcon,
        // ivIconSecondary, tvInitials, tvName, so the exception names the first missing child. The
        // root is the inflated view itself and is not looked up.
        int missingId = R.ViewIds.actionButton;
        FrameLayout actionButton = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.ViewIds.actionButton);
        if (actionButton != null) {
            missingId = R.ViewIds.btnOrderActive;
            FrameLayout btnOrderActive = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.ViewIds.btnOrderActive);
            if (btnOrderActive != null) {
                ConstraintLayout root = (ConstraintLayout) view;
                missingId = R.ViewIds.ivIcon;
                AppCompatImageView ivIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.ViewIds.ivIcon);
                if (ivIcon != null) {
                    missingId = R.ViewIds.ivIconSecondary;
                    AppCompatImageView ivIconSecondary = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                            R.ViewIds.ivIconSecondary);
                    if (ivIconSecondary != null) {
                        missingId = R.ViewIds.tvInitials;
                        MaterialTextView tvInitials = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.ViewIds.tvInitials);
                        if (tvInitials != null) {
                            missingId = R.ViewIds.tvName;
                            MaterialTextView tvName = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.ViewIds.tvName);
                            if (tvName != null) {
                                return new TripEmployeeItemBinding(root, actionButton, btnOrderActive, ivIcon, ivIconSecondary, tvInitials, tvName);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its resource name for the error message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindView(ViewBinding binding, List list) {
        TripEmployeeItemBinding binding2 = (TripEmployeeItemBinding) binding;
        Intrinsics.checkNotNullParameter(binding2, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(binding2, list);
        View iconSecondary = binding2.ivIconSecondary;
        int inactiveColor = ContextCompat.getColor(iconSecondary.getContext(), R.color.inactiveButton);
        // An active passenger who does not already exist keeps the icon's own tint (null). Anyone
        // else gets the inactive-button colour. For example, isActive true with getExist false
        // clears the tint, while isActive true with getExist true applies the inactive colour.
        iconSecondary.setBackgroundTintList(this.passenger.isActive() && !this.passenger.getExist() ? null : ColorStateList.valueOf(inactiveColor));
        FrameLayout frameLayout = binding2.btnOrderActive;
        ViewUtils.setShown(frameLayout, this.interactive);
        // The order button is enabled under the same condition as the icon tint. The click
        // listener is attached either way, and a disabled view does not fire clicks.
        frameLayout.setEnabled(this.passenger.isActive() && !this.passenger.getExist());
        frameLayout.setOnClickListener(new ClickHandler(this, 20));
        MaterialTextView materialTextView = binding2.tvInitials;
        materialTextView.setText(this.passenger.getUserInitialsFirstLetter());
        // The initials background drawable comes from the passenger's gender.
        materialTextView.setBackgroundResource(this.passenger.getGender().getBackground());
        binding2.tvName.setText(this.passenger.getUserLastNameAndFirstName());
        ActionMode actionMode = this.mode;
        // Each visible mode configures the action button and returns early, so only one branch
        // applies per bind.
        if (actionMode == ActionMode.SHOW_TRIP_BUTTON) {
            FrameLayout frameLayout2 = binding2.actionButton;
            ViewUtils.show(frameLayout2);
            frameLayout2.setOnClickListener(new FragmentActionClickListener(this, 13));
            // Clearing the tint matters because a recycled view last bound in delete mode would
            // otherwise keep the inactive tint.
            frameLayout2.setBackgroundTintList(null);
            AppCompatImageView appCompatImageView = binding2.ivIcon;
            Resources resources = BindingContext.getResources(binding2);
            appCompatImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_trip_calendar, null));
            return;
        }
        if (actionMode == ActionMode.SHOW_DELETE_BUTTON) {
            FrameLayout frameLayout3 = binding2.actionButton;
            ViewUtils.show(frameLayout3);
            // Delete mode uses a click listener class from the trips.list package, constructed
            // with this item and 21.
            frameLayout3.setOnClickListener(new trips.list.ClickHandler(this, 21));
            // The delete button is tinted with the inactive-button colour, which the trip branch
            // clears again on rebinding.
            ViewUtils.setBackgroundTint(frameLayout3, R.color.inactiveButton);
            AppCompatImageView appCompatImageView2 = binding2.ivIcon;
            Resources resources2 = BindingContext.getResources(binding2);
            appCompatImageView2.setImageDrawable(ResourcesCompat.getDrawable(resources2, R.drawable.ic_delete, null));
            return;
        }
        // HIDE_ALL hides only the action button. The order button and the icon tint keep what was
        // set above.
        if (actionMode == ActionMode.HIDE_ALL) {
            ViewUtils.hide(binding2.actionButton);
        }
    }

    @Override
    public final int getType() {
        return this.viewType;
    }

    /**
     * Action-button modes: show a trip-calendar button, show a delete button, or hide the button.
     */
    public enum ActionMode {
        SHOW_TRIP_BUTTON,
        SHOW_DELETE_BUTTON,
        HIDE_ALL;

        /**
         * values() is read once into Kotlin EnumEntries, so getEntries returns the same list
         * without copying the values array on each call.
         */
        private static final kotlin.enums.EnumEntries<ActionMode> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static kotlin.enums.EnumEntries<ActionMode> getEntries() {
            return $ENTRIES;
        }
    }
}
