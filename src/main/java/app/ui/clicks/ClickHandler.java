/*
 * Dispatches view clicks to one of six actions chosen by an integer kind given at construction,
 * with a target and payload whose runtime types depend on that kind. Kinds 0 and 3 replace the
 * current screen with an action screen for mail or the dialer, kind 1 selects a navigation tab,
 * kind 2 opens a date picker bottom sheet, kind 4 passes an item's id and the item to a callback
 * on the target, and any other value switches a trip title into edit mode. A kind paired with the
 * wrong target or payload fails with ClassCastException inside onClick.
 */
package app.ui.clicks;

import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import garvalin.GarvaLinItem;

import kotlin.jvm.internal.Reflection;

import databinding.TripTitleBinding;

import app.navigation2.AppNavigator;

import fragments.FragmentInstantiator;

import java.time.LocalDate;

import androidx.core.os.BundleKt;

import java.util.Arrays;
import java.util.Map;

import kotlin.reflect.KClass;

import app.module.DialPhoneIntentFactory;
import app.module.EmailIntentFactory;

import kotlin.Pair;

import ru.cybenia.app.domain.model.desktop.SupportLinks;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;
import ru.cybenia.app.global.ui.view.SpreadLineView;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;
import ru.cybenia.app.ui.fragment.desktop.support.DesktopSupportBottomSheetFragment;
import ru.cybenia.app.ui.fragment.navigation.NavigationFragment;
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.variant.additional.hotel.AdditionalServiceHotelFragment;
import ru.cybenia.app.ui.fragment.variant.hotel.details.HotelVariantDetailsFragment;

import screens.ActionScreen;

import app.screen.MainSection;

import app.trip.items.TripTitleItem;

import app.task.ViewUtils;

public final class ClickHandler implements View.OnClickListener {
    // Selects which click action this listener performs.
    public final int kind;
    /**
     * Cast inside onClick to the fragment, item or binding that the chosen kind acts on, so its
     * type must match kind.
     */
    public final Object target;
    /**
     * Data for the action, such as support links, a map entry keyed by a main section, a search
     * filter, a hotel variant, a service item or a trip title item.
     */
    public final Object payload;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        KProperty<Object>[] kPropertyArr;
        int i = 0;
        // Each case casts target and payload to the types it expects; kind values outside 0 to 4,
        // negative ones included, fall to the default branch.
        switch (this.kind) {
            case 0:
                DesktopSupportBottomSheetFragment desktopSupportBottomSheetFragment = (DesktopSupportBottomSheetFragment) this.target;
                SupportLinks supportLinks = (SupportLinks) this.payload;
                kPropertyArr = DesktopSupportBottomSheetFragment.bindingProperties;
                AppNavigator flowViewModel = desktopSupportBottomSheetFragment.getFlowViewModel();
                String email = supportLinks.getEmail();
                // A missing support address becomes an empty string, so the mail action still
                // opens instead of the factory receiving null.
                if (email == null) {
                    email = "";
                }
                EmailIntentFactory emailIntentFactory = new EmailIntentFactory(email);
                flowViewModel.replaceScreen(new ActionScreen("actionMailTo", emailIntentFactory));
                return;
            case 1:
                NavigationFragment navigationFragment = (NavigationFragment) this.target;
                Map.Entry entry = (Map.Entry) this.payload;
                NavigationFragment.Companion companion = NavigationFragment.companion;
                // The tab is chosen by the enum constant name of the entry key, so renaming a
                // MainSection constant changes the tab id passed.
                navigationFragment.selectTab(((MainSection) entry.getKey()).name());
                return;
            case 2:
                AdditionalServiceHotelFragment additionalServiceHotelFragment = (AdditionalServiceHotelFragment) this.target;
                HotelSearchFilter hotelSearchFilter = (HotelSearchFilter) this.payload;
                AdditionalServiceHotelFragment.Companion companion2 = AdditionalServiceHotelFragment.Companion;
                CalendarSelectorBottomSheetFragment.Companion companion3 = CalendarSelectorBottomSheetFragment.Companion;
                KClass calendarClass = Reflection.getOrCreateKotlinClass(CalendarSelectorBottomSheetFragment.class);
                // Six arguments for the calendar sheet; dates are stored as LocalDate.toEpochDay
                // day counts boxed as Long, and a null date stays null in the bundle instead of
                // failing.
                Pair[] pairArr = new Pair[6];
                LocalDate checkInDate = hotelSearchFilter.getCheckInDate();
                pairArr[0] = new Pair<>("default_date", checkInDate != null ? Long.valueOf(checkInDate.toEpochDay()) : null);
                pairArr[1] = new Pair<>("service_type", ServiceType.HOTEL);
                // The min and max bounds are read from the presenter at click time rather than
                // cached, so they reflect its current state.
                LocalDate localDate = additionalServiceHotelFragment.requirePresenter().getMinDate();
                pairArr[2] = new Pair<>("min_date", localDate != null ? Long.valueOf(localDate.toEpochDay()) : null);
                LocalDate localDate2 = additionalServiceHotelFragment.requirePresenter().getMaxDate();
                pairArr[3] = new Pair<>("max_date", localDate2 != null ? Long.valueOf(localDate2.toEpochDay()) : null);
                pairArr[4] = new Pair<>("is_return", Boolean.FALSE);
                pairArr[5] = new Pair<>("multi_point_index", 0);
                // The simple class name also serves as the fragment manager tag.
                String tag = calendarClass.getSimpleName();
                FragmentManager childFragmentManager = additionalServiceHotelFragment.getChildFragmentManager();
                Context requireContext = additionalServiceHotelFragment.requireContext();
                // The sheet is created through the child manager's fragment factory with this
                // bundle, then shown in that same child manager.
                Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairArr, 6));
                ((CalendarSelectorBottomSheetFragment) FragmentInstantiator.create(calendarClass, childFragmentManager.getFragmentFactory(),
                        requireContext.getClassLoader(), bundle)).show(additionalServiceHotelFragment.getChildFragmentManager(), tag);
                return;
            case 3:
                HotelVariantDetailsFragment hotelVariantDetailsFragment = (HotelVariantDetailsFragment) this.target;
                HotelVariant hotelVariant = (HotelVariant) this.payload;
                HotelVariantDetailsFragment.Companion companion4 = HotelVariantDetailsFragment.Companion;
                AppNavigator detailsFlowViewModel = hotelVariantDetailsFragment.getViewModel();
                HotelVariant.Details details = hotelVariant.getDetails();
                // Null details and a null phone both end up as an empty string passed to the dial
                // action.
                String phone = details != null ? details.getPhone() : null;
                if (phone == null) {
                    phone = "";
                }
                detailsFlowViewModel.replaceScreen(new ActionScreen("actionOpenDial", new DialPhoneIntentFactory(phone)));
                return;
            case 4:
                GarvaLinItem garvaLinItem = (GarvaLinItem) this.target;
                GarvaLin garvaLin = (GarvaLin) this.payload;
                kPropertyArr = GarvaLinItem.propertyDelegates;
                // Sends the service id together with the service whose tracking was tapped.
                garvaLinItem.onPassengerRemoved.invoke(garvaLin.getId(), garvaLin);
                return;
            default:
                TripTitleBinding searchFieldBinding = (TripTitleBinding) this.target;
                TripTitleItem tripTitleItem = (TripTitleItem) this.payload;
                // The tapped view is hidden and the edit field shown in its place.
                ViewUtils.hide(view);
                CustomMaterialTextInputEditText customMaterialTextInputEditText = searchFieldBinding.tripNameEditText;
                ViewUtils.show(customMaterialTextInputEditText);
                SpreadLineView spreadLineView = searchFieldBinding.spreadLine;
                // Starts the line animation only when it is not already running, so repeated taps
                // do not restart the animator.
                if (!spreadLineView.running) {
                    spreadLineView.running = true;
                    spreadLineView.animator.start();
                }
                Function1 function1 = tripTitleItem.itemClickListener;
                // The listener is optional; when set it receives the edit field before focus is
                // requested.
                if (function1 != null) {
                    function1.invoke(customMaterialTextInputEditText);
                }
                customMaterialTextInputEditText.requestFocus();
                // The cursor goes to the end of the displayed trip name: for a nine-character name
                // the selection is 9, and null text leaves i at 0.
                CharSequence text = searchFieldBinding.tripNameView.getText();
                if (text != null) {
                    i = text.length();
                }
                customMaterialTextInputEditText.setSelection(i);
                return;
        }
    }

    /**
     * Argument order differs from field order: target, then payload, then kind.
     */
    public ClickHandler(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
