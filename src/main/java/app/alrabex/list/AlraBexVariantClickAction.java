/*
 * Handles clicks in the VIP hall variant list. For a variant row, it reads the trip id and current
 * ticket filter from the fragment's presenter. It then navigates to AlraBexVariantDetailsFragment,
 * passing those values and the clicked variant as screen arguments. The returned boolean tells the
 * caller whether the click was dealt with.
 */
package app.alrabex.list;

import app.navigation2.AppNavigator;

import app.navigation4.FragmentScreenKt;

import app.alrabex.AlraBexVariantItem;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KClass;

import kotlin.Pair;

import ru.cybenia.app.domain.model.params.AlraBexTicketFilter;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;
import ru.cybenia.app.presentation.variant.alrabex.list.AlraBexVariantListPresenter;
import ru.cybenia.app.ui.fragment.variant.alrabex.details.AlraBexVariantDetailsFragment;
import ru.cybenia.app.ui.fragment.variant.alrabex.list.AlraBexVariantListFragment;

import com.mikepenz.fastadapter.IItem;

/**
 * Four-argument click handler for the VIP hall variant list. Only AlraBexVariantItem clicks open
 * the details screen.
 */
public final class AlraBexVariantClickAction extends Lambda implements Function4 {

    /**
     * Supplies both the navigator and the presenter read on each click.
     */
    public final AlraBexVariantListFragment fragment;

    @Override
    public final Object invoke(Object o, Object o1, Object o2, Object o3) {
        IItem item = (IItem) o2;
        // Any other item type skips navigation and returns false, so the click is not reported as
        // handled.
        boolean handled = item instanceof AlraBexVariantItem;
        if (handled) {
            AppNavigator navigator = fragment.getPresenterNav();
            AlraBexVariantListPresenter presenter = fragment.getPresenterFilter();
            // The trip id comes from the presenter's first delegated property and is unboxed from
            // Number to a long.
            long tripId = ((Number) presenter.tripIdDelegate.getValue(presenter, AlraBexVariantListPresenter.PROPERTIES[0])).longValue();
            AlraBexTicketFilter ticketFilter = fragment.getPresenterFilter().getTicketFilter();
            AlraBexVariant variant = (AlraBexVariant) ((AlraBexVariantItem) item).getModel();
            KClass fragmentClass = Reflection.getOrCreateKotlinClass(AlraBexVariantDetailsFragment.class);
            // The three pairs become the new screen's arguments under exactly these keys.
            Pair[] pairs = new Pair[3];
            pairs[0] = new Pair<>("trip_id", tripId);
            pairs[1] = new Pair<>("filtering", ticketFilter);
            pairs[2] = new Pair<>("variant", variant);
            navigator.navigateTo(FragmentScreenKt.fragmentScreen(fragmentClass, pairs));
        }
        return handled;
    }

    public AlraBexVariantClickAction(AlraBexVariantListFragment fragment) {
        super(4);
        this.fragment = fragment;
    }
}
