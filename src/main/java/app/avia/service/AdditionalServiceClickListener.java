/*
 * Opens one of two bottom-sheet selectors as a child of the given avia fragment, chosen by the
 * integer passed to the constructor. Type 0 opens the airport selector for the departure
 * direction, with the presenter's current search result. Any other value opens the class selector,
 * preselecting the service class code from the presenter's ticket filter. Both branches build
 * argument pairs into a Bundle, create the sheet through the child fragment manager's factory and
 * the context class loader, and show it tagged with the sheet class's simple name. Because
 * requireContext is used, a click is only valid while the fragment is attached.
 */
package app.avia.service;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import fragments.FragmentInstantiator;

import kotlin.jvm.internal.Reflection;

import androidx.core.os.BundleKt;

import java.util.Arrays;
import java.util.List;

import kotlin.reflect.KClass;

import kotlin.Pair;

import ru.cybenia.app.domain.model.RoutePointDirection;
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass;
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;
import ru.cybenia.app.ui.fragment.selector.AirportSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.service.create.avia.AviaClassSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.variant.additional.avia.AdditionalServiceAviaFragment;

public final class AdditionalServiceClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 gives the airport selector, and every other value, such as 1
     * or -1, gives the class selector.
     */
    public final int type;
    public final AdditionalServiceAviaFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                {
                    // Departure airport selector, seeded with the current search result
                    AdditionalServiceAviaFragment fragment = this.fragment;
                    AdditionalServiceAviaFragment.Companion companion = AdditionalServiceAviaFragment.Companion;
                    // The same KClass drives both the instantiation and the fragment tag, so the
                    // sheet is always shown under its own class name.
                    KClass selectorClass = Reflection.getOrCreateKotlinClass(AirportSelectorBottomSheetFragment.class);
                    Pair[] arguments = new Pair[2];
                    RoutePointDirection direction = RoutePointDirection.DEPARTURE;
                    arguments[0] = new Pair<>("direction", direction);
                    List searchResult = fragment.presenter.getSearchResult();
                    arguments[1] = new Pair<>("search_result", searchResult);
                    // The tag lets the child fragment manager find the shown sheet later, under a
                    // name such as "AirportSelectorBottomSheetFragment".
                    String tag = selectorClass.getSimpleName();
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    // requireContext throws IllegalStateException when the fragment is detached,
                    // so a click arriving after detachment fails here before anything is shown.
                    Context context = fragment.requireContext();
                    // The pair array is handed over as bundleOf's varargs, so "direction" and
                    // "search_result" become the Bundle keys the selector receives.
                    Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(arguments, 2));
                    ((AirportSelectorBottomSheetFragment) FragmentInstantiator.instantiate(selectorClass,
                            childFragmentManager.getFragmentFactory(), context.getClassLoader(), bundle))
                            .show(fragment.getChildFragmentManager(), tag);
                    return;
                }
            default:
                {
                    // Service class selector, preselecting the class of the current ticket filter
                    AdditionalServiceAviaFragment fragment = this.fragment;
                    AdditionalServiceAviaFragment.Companion companion = AdditionalServiceAviaFragment.Companion;
                    AviaClassSelectorBottomSheetFragment.Companion selectorCompanion =
                            AviaClassSelectorBottomSheetFragment.Companion;
                    KClass selectorClass = Reflection.getOrCreateKotlinClass(AviaClassSelectorBottomSheetFragment.class);
                    Pair[] arguments = new Pair[1];
                    AviaTicketFilter ticketFilter = fragment.presenter.getTicketFilter();
                    GarvaLinClass serviceClass;
                    String code;
                    // A missing filter and a filter without a service class both lead to a null
                    // code, so the Bundle then carries null under "service_class".
                    if (ticketFilter != null && (serviceClass = ticketFilter.getServiceClass()) != null) {
                        code = serviceClass.getCode();
                    } else {
                        code = null;
                    }
                    arguments[0] = new Pair<>("service_class", code);
                    String tag = selectorClass.getSimpleName();
                    FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                    Context context = fragment.requireContext();
                    Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(arguments, 1));
                    ((AviaClassSelectorBottomSheetFragment) FragmentInstantiator.instantiate(selectorClass,
                            childFragmentManager.getFragmentFactory(), context.getClassLoader(), bundle))
                            .show(fragment.getChildFragmentManager(), tag);
                    return;
                }
        }
    }

    /**
     * The fragment is kept so that each click reads the presenter's state at click time, not at
     * construction time.
     */
    public AdditionalServiceClickListener(AdditionalServiceAviaFragment additionalServiceAviaFragment, int i) {
        super();
        this.type = i;
        this.fragment = additionalServiceAviaFragment;
    }
}
