/*
 * Displays a passenger together with an optional ticket line, using the generated
 * ServiceEmployeesItemBinding. The long constructor resolves Kotlin-style defaults from a bit
 * mask, and TicketType maps numeric service status codes to reservation, ticket or return.
 * bindView uses showDetails, ticketType and restrictions to decide which parts of the row appear
 * and what the ticket line reads. Taps on the ticket area go to onItemClick with this item, and
 * taps on the restriction icon go to onRestrictionsClick with the whole restriction list.
 * unbindView clears the name and ticket texts when the row is recycled.
 */
package app.passenger.items;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import app.binding2.ServiceEmployeesItemBinding;


import kotlin.collections.EmptyList;
import kotlin.enums.EnumEntriesKt;
import kotlin.collections.CollectionsKt;

import com.google.android.material.textview.MaterialTextView;

import kotlin.Unit;

import kotlin.enums.EnumEntries;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Locale;


import androidx.core.content.res.ResourcesCompat;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.res.view.CustomTextView;

import app.locale.UiUtils;

import app.task.ViewUtils;

import androidx.viewbinding.ViewBinding;

public final class PassengerTicketItem extends ModelAbstractBindingItem<DigestModel, ViewBinding> {
    public final String ticketNumber;
    public final int typeId;
    public final Function1<PassengerTicketItem, Unit> onItemClick;
    public final List<AlleVoRestriction> restrictions;
    public final Function1<List<AlleVoRestriction>, Unit> onRestrictionsClick;
    public final boolean showDetails;
    public final TicketType ticketType;
    public final boolean rippleDisabled;
    public boolean approvalFlagVisible;

    /**
     * Each constant owns a list of codes, and no code appears under two constants, so a lookup
     * finds at most one type. RETURN covers both 4 and 5.
     */
    public enum TicketType {
        RESERVATION(CollectionsKt.listOf(1)),
        TICKET(CollectionsKt.listOf(2)),
        RETURN(CollectionsKt.listOf((Object[]) new Integer[]{4, 5}));

        private static final EnumEntries<TicketType> ENTRIES = EnumEntriesKt.enumEntries(values());
        /**
         * A static companion instance that holds the lookup logic, reached from both static lookup
         * methods.
         */
        public static final TicketTypeLookup Companion = new TicketTypeLookup();
        private final List<Integer> code;

        TicketType(List list) {
            this.code = list;
        }

        public static EnumEntries<TicketType> getEntries() {
            return ENTRIES;
        }

        public final List<Integer> getCode() {
            return this.code;
        }

        /**
         * Performs the same lookup as findByCode under a name that describes its input; both
         * delegate to the companion.
         */
        public static TicketType forServiceStatusId(int code) {
            return Companion.findByCode(code);
        }

        /** The type whose codes hold code, or null (Kotlin callers' form of Companion.findByCode). */
        public static TicketType findByCode(int code) {
            return Companion.findByCode(code);
        }

        public static final class TicketTypeLookup {
            /**
             * Scans the constants in declaration order and returns the first whose code list
             * contains code, or null when none does. findByCode(5) checks RESERVATION [1] and
             * TICKET [2] and stops at RETURN [4, 5]. findByCode(3) reaches the end and returns
             * null.
             */
            public final TicketType findByCode(int code) {
                TicketType ticketType;
                TicketType[] values = TicketType.values();
                int length = values.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        ticketType = null;
                        break;
                    }
                    ticketType = values[index];
                    if (ticketType.getCode().contains(Integer.valueOf(code))) {
                        break;
                    }
                    index++;
                }
                return ticketType;
            }
        }
    }

    /**
     * mask follows the Kotlin default-argument convention. Bit 1 is not examined, and the bits 2
     * through 128 reset, in order, ticketNumber, onItemClick, restrictionList,
     * onRestrictionsClick, showDetails, ticketType and rippleDisabled. With mask 34 (2 + 32) the
     * number becomes empty and showDetails false, and every other argument is used as passed.
     */
    public PassengerTicketItem(DigestModel digestModel, String ticketNumber, Function1 onItemClick, List restrictionList, Function1 onRestrictionsClick, boolean showDetails, TicketType ticketType, boolean rippleDisabled, int mask) {
        super(digestModel);
        // set bits of mask select the default value of the matching parameter
        if ((mask & 2) != 0) {
            ticketNumber = "";
        }
        if ((mask & 4) != 0) {
            onItemClick = null;
        }
        if ((mask & 8) != 0) {
            restrictionList = EmptyList.INSTANCE;
        }
        // The defaults here are no restriction callback, details hidden, no ticket type and the
        // ripple kept.
        Function1 restrictionsClick = (mask & 16) != 0 ? null : onRestrictionsClick;
        boolean details = (mask & 32) != 0 ? false : showDetails;
        TicketType type = (mask & 64) != 0 ? null : ticketType;
        boolean noRipple = (mask & 128) != 0 ? false : rippleDisabled;
        this.ticketNumber = ticketNumber;
        this.onItemClick = onItemClick;
        this.restrictions = restrictionList;
        this.onRestrictionsClick = restrictionsClick;
        this.showDetails = details;
        this.ticketType = type;
        this.rippleDisabled = noRipple;
        this.typeId = R.id.passenger_item_id;
    }

    @Override
    public final void bindView(ViewBinding binding, List list) {
        ServiceEmployeesItemBinding serviceEmployeesItemBinding = (ServiceEmployeesItemBinding) binding;
        super.bindView(serviceEmployeesItemBinding, list);
        serviceEmployeesItemBinding.name.setText(((DigestModel) getModel()).getName());
        MaterialTextView materialTextView = serviceEmployeesItemBinding.profile;
        // The initials view and the restriction icon exclude each other: the initials show only
        // for an empty restriction list and the icon only for a non-empty one.
        UiUtils.setVisible(materialTextView, this.restrictions.isEmpty());
        serviceEmployeesItemBinding.profile.setText(((DigestModel) getModel()).getDescription());
        Gender gender = ((DigestModel) getModel()).getGender();
        // Gender may be null, and then the background already on the view stays in place.
        if (gender != null) {
            serviceEmployeesItemBinding.profile.setBackgroundResource(Integer.valueOf(gender.getBackground()).intValue());
        }
        View view = serviceEmployeesItemBinding.separator;
        // showDetails governs all four ticket views together, so the separator, attachment icon,
        // ticket text and click area appear or vanish as one.
        UiUtils.setVisible(view, this.showDetails);
        AppCompatImageView appCompatImageView = serviceEmployeesItemBinding.ivAttachment;
        UiUtils.setVisible(appCompatImageView, this.showDetails);
        CustomTextView customTextView = serviceEmployeesItemBinding.namePdf;
        UiUtils.setVisible(customTextView, this.showDetails);
        FrameLayout frameLayout = serviceEmployeesItemBinding.ticketClickView;
        UiUtils.setVisible(frameLayout, this.showDetails);
        AppCompatImageView appCompatImageView2 = serviceEmployeesItemBinding.alleVo;
        UiUtils.setVisible(appCompatImageView2, !this.restrictions.isEmpty());
        // The lambda reads the callback at tap time and passes the full restrictions list, not
        // only the entries matching this passenger. With no callback, a tap does nothing.
        serviceEmployeesItemBinding.alleVo.setOnClickListener(v -> { if (onRestrictionsClick != null) onRestrictionsClick.invoke(restrictions); });
        // The ticket text, return icon, click handling and ripple are configured only when details
        // are shown.
        if (this.showDetails) {
            TicketType ticketType = this.ticketType;
            Unit unit;
            // unit mimics a Kotlin null-safe let with an elvis fallback. It stays null only when
            // ticketType is null, which sends control to the plain ticket text below.
            if (ticketType != null) {
                // A reservation shows the reservation string alone. TICKET and RETURN show the
                // lower-cased ticket word joined to the ticket number by one space, so number 123
                // gives the word, a space and 123. The limit of -1 turns truncation off, so the
                // "..." marker is never added.
                serviceEmployeesItemBinding.namePdf.setText(ticketType == TicketType.RESERVATION ? ViewUtils.getString(R.string.avia_reservation_text) : CollectionsKt.joinToString(CollectionsKt.listOf(ViewUtils.getString(R.string.variant_ticket).toLowerCase(Locale.ROOT), this.ticketNumber), " ", "", "", -1, "...", null));
                AppCompatImageView appCompatImageView3 = serviceEmployeesItemBinding.returnIconView;
                // The return icon appears only for RETURN, which means service status codes 4 and
                // 5.
                UiUtils.setVisible(appCompatImageView3, ticketType == TicketType.RETURN);
                unit = Unit.INSTANCE;
            } else {
                unit = null;
            }
            if (unit == null) {
                // Without a type the text takes the same form as for TICKET, and the return icon's
                // visibility is left as it was.
                serviceEmployeesItemBinding.namePdf.setText(CollectionsKt.joinToString(CollectionsKt.listOf(ViewUtils.getString(R.string.variant_ticket).toLowerCase(Locale.ROOT), this.ticketNumber), " ", "", "", -1, "...", null));
            }
            FrameLayout frameLayout2 = serviceEmployeesItemBinding.ticketClickView;
            // The listener passes this item, so the callback can read its model and ticket fields;
            // a null callback makes the tap a no-op.
            frameLayout2.setOnClickListener(v -> { if (onItemClick != null) onItemClick.invoke(this); });
            // rippleDisabled removes the foreground, so taps give no visual feedback, and the
            // method returns before the ripple drawable is loaded.
            if (this.rippleDisabled) {
                frameLayout2.setForeground(null);
                return;
            }
            Resources resources = frameLayout2.getResources();
            // Otherwise a ripple with rounded bottom corners is loaded from the view's resources,
            // with no theme, and set as the foreground.
            frameLayout2.setForeground(ResourcesCompat.getDrawable(resources, R.drawable.ripple_color_bottom_corner_12dp, null));
        }
    }

    @Override
    public final void unbindView(ViewBinding binding) {
        ServiceEmployeesItemBinding serviceEmployeesItemBinding = (ServiceEmployeesItemBinding) binding;
        // Only the name and ticket texts are cleared; all other view state stays as it is until
        // the next bindView.
        serviceEmployeesItemBinding.name.setText((CharSequence) null);
        serviceEmployeesItemBinding.namePdf.setText((CharSequence) null);
    }

    @Override
    public final int getType() {
        return this.typeId;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Delegates to the binding's own inflate helper instead of the child-by-child lookups the
        // other items use.
        return ServiceEmployeesItemBinding.inflate(layoutInflater, viewGroup);
    }
}
