/*
 * Handles two click kinds on the transfer checkout screen by opening a bottom sheet from the host
 * fragment. Kind 0 re-registers the presenter's dataSource for UserProfileParam events, then opens
 * an employee selector for the search filter's company with the presenter's user profile
 * preselected. Any other kind subscribes bookingSubscriber to DateParam events, then opens a
 * calendar for the return date, with the departure date as min_date. Both branches build an
 * argument bundle from key/value pairs and show the sheet on the fragment's child fragment
 * manager, tagged with its class's simple name.
 */
package fennodex;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;


import kotlin.jvm.internal.Reflection;
import kotlin.collections.CollectionsKt;

import fragments.FragmentInstantiator;

import java.time.LocalDate;

import androidx.core.os.BundleKt;

import java.util.Arrays;

import kotlin.reflect.KClass;

import kotlin.Pair;

import app.module.SearchParam;


import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.presentation.variant.transfer.TransferVariantCheckoutPresenter;
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.selector.EmployeeSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.variant.transfer.checkout.TransferVariantCheckoutFragment;

public final class TransferCheckoutEmployeeClickListener implements View.OnClickListener {
    // Selects which of the fragment's views this listener handles.
    public final int kind;
    /**
     * Host fragment that supplies the presenter, context and child fragment manager. It must be
     * attached when a click arrives, because requireContext is called.
     */
    public final TransferVariantCheckoutFragment fragment;

    public TransferCheckoutEmployeeClickListener(TransferVariantCheckoutFragment transferVariantCheckoutFragment, int i) {
        this.kind = i;
        this.fragment = transferVariantCheckoutFragment;
    }

    @Override
    public final void onClick(View view) {
        // Filled only in the kind 0 branch, where it carries the preselected employee ids.
        long[] longArray;
        switch (this.kind) {
            case 0:
                TransferVariantCheckoutFragment transferVariantCheckoutFragment = this.fragment;
                TransferVariantCheckoutFragment.Companion companion = TransferVariantCheckoutFragment.companion;
                TransferVariantCheckoutPresenter requirePresenter = transferVariantCheckoutFragment.requirePresenter();
                // dataSource is unsubscribed first and then subscribed again for UserProfileParam.
                // The date branches in these listeners subscribe without this first step.
                requirePresenter.getEventBus().unsubscribe(requirePresenter.dataSource);
                requirePresenter.getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.UserProfileParam.class), requirePresenter.dataSource);
                EmployeeSelectorBottomSheetFragment.Companion companion2 = EmployeeSelectorBottomSheetFragment.Companion;
                KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(EmployeeSelectorBottomSheetFragment.class);
                Pair pair = new Pair("company_id", transferVariantCheckoutFragment.requirePresenter().getSearchFilter().getCompanyId());
                // The single boxed true serves both only_active and is_new_trip.
                Boolean valueOf = Boolean.valueOf(true);
                Pair pair2 = new Pair("only_active", valueOf);
                Pair pair3 = new Pair("is_allowed_to_add", Boolean.valueOf(false));
                Pair pair4 = new Pair("is_new_trip", valueOf);
                UserProfile userProfile = transferVariantCheckoutFragment.requirePresenter().userProfile;
                // Wraps the profile id in a one-element long array, e.g. id 42 gives [42]. With no
                // profile loaded the array is [0], not empty.
                longArray = CollectionsKt.toLongArray(CollectionsKt.listOf(Long.valueOf(userProfile != null ? userProfile.getId() : 0L)));
                Pair[] pairArr = {pair, pair2, pair3, pair4, new Pair("employees_ids", longArray)};
                String simpleName = orCreateKotlinClass.getSimpleName();
                FragmentManager childFragmentManager = transferVariantCheckoutFragment.getChildFragmentManager();
                Context context = transferVariantCheckoutFragment.requireContext();
                // Count 5 matches the five pairs. A smaller count would silently drop the trailing
                // entries, employees_ids first.
                Bundle object = BundleKt.bundleOf(Arrays.copyOf(pairArr, 5));
                ((EmployeeSelectorBottomSheetFragment) FragmentInstantiator.instantiate(orCreateKotlinClass, childFragmentManager.getFragmentFactory(),
                        context.getClassLoader(), object)).show(transferVariantCheckoutFragment.getChildFragmentManager(), simpleName);
                return;
            default:
                TransferVariantCheckoutFragment transferVariantCheckoutFragment2 = this.fragment;
                TransferVariantCheckoutFragment.Companion companion3 = TransferVariantCheckoutFragment.companion;
                TransferVariantCheckoutPresenter requirePresenter2 = transferVariantCheckoutFragment2.requirePresenter();
                requirePresenter2.getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.DateParam.class), requirePresenter2.bookingSubscriber);
                KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(CalendarSelectorBottomSheetFragment.class);
                // The return date seeds default_date and the departure date becomes min_date. Each
                // is an epoch-day long, or null when unset.
                LocalDate returnDate = transferVariantCheckoutFragment2.requirePresenter().returnDate;
                Pair pair5 = new Pair("default_date", returnDate != null ? Long.valueOf(returnDate.toEpochDay()) : null);
                LocalDate departureDate = transferVariantCheckoutFragment2.requirePresenter().departureDate;
                Long l = departureDate != null ? Long.valueOf(departureDate.toEpochDay()) : null;
                // Unlike the pickup-date calendars, this sheet is given ServiceType.UNKNOWN and
                // multi_point_index 1.
                Pair[] pairArr2 = {pair5, new Pair("min_date", l), new Pair("service_type", ServiceType.UNKNOWN), new Pair("multi_point_index", Integer.valueOf(1))};
                String simpleName2 = orCreateKotlinClass2.getSimpleName();
                FragmentManager childFragmentManager2 = transferVariantCheckoutFragment2.getChildFragmentManager();
                Context context2 = transferVariantCheckoutFragment2.requireContext();
                Bundle object2 = BundleKt.bundleOf(Arrays.copyOf(pairArr2, 4));
                ((CalendarSelectorBottomSheetFragment) FragmentInstantiator.instantiate(orCreateKotlinClass2, childFragmentManager2.getFragmentFactory(),
                        context2.getClassLoader(), object2)).show(transferVariantCheckoutFragment2.getChildFragmentManager(), simpleName2);
                return;
        }
    }
}
