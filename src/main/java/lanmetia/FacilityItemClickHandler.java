/*
 * Click handler for the checkout fragment's list: tapping a facility row opens
 * BusFacilityDescriptionSheet showing that facility's description, and other item types are
 * ignored. The sheet lives in the fragment's child FragmentManager under a tag taken from the
 * sheet class's simple name. Any fragment already under that tag is removed first, so a new tap
 * replaces the earlier sheet rather than stacking another.
 */
package lanmetia;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;

import app.bus.seats.BusFacilityItem;

import fragments.FragmentInstantiator;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ru.cybenia.app.domain.model.variant.bus.BusFacility;
import ru.cybenia.app.ui.fragment.variant.bus.checkout.BusVariantCheckoutFragment;

import com.mikepenz.fastadapter.IItem;

public final class FacilityItemClickHandler extends Lambda implements Function4 {
    public final BusVariantCheckoutFragment fragment;

    @Override
    public final Object invoke(Object view, Object adapter, Object item, Object position) {
        IItem listItem = (IItem) item;
        if (listItem instanceof BusFacilityItem) {
            String description = ((BusFacility) ((BusFacilityItem) listItem).getModel()).getDescription();
            // The "description" key must match the key the sheet reads in onViewCreated.
            Pair[] pairArr = {new Pair("description", description)};

            BusVariantCheckoutFragment busVariantCheckoutFragment = this.fragment;
            Class<?> aClass = BusFacilityDescriptionSheet.class;
            KClass<?> orCreateKotlinClass = Reflection.getOrCreateKotlinClass(aClass);
            // The same tag is used for the lookup below and for show, which is what lets the next
            // tap find and remove this sheet.
            String tag = orCreateKotlinClass.getSimpleName();
            Fragment existingSheet = busVariantCheckoutFragment.getChildFragmentManager().findFragmentByTag(tag);
            if (existingSheet != null) {
                androidx.fragment.app.FragmentTransaction transaction = busVariantCheckoutFragment.getChildFragmentManager().beginTransaction();
                transaction.remove(existingSheet);
                transaction.commit();
            }
            FragmentManager childFragmentManager = busVariantCheckoutFragment.getChildFragmentManager();
            Context requireContext = busVariantCheckoutFragment.requireContext();
            Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairArr, pairArr.length));
            FragmentFactory fragmentFactory = childFragmentManager.getFragmentFactory();
            ClassLoader classLoader = requireContext.getClassLoader();
            // Built through the child manager's FragmentFactory with the bundle set as its
            // arguments.
            Fragment instantiate = FragmentInstantiator.instantiate(orCreateKotlinClass, fragmentFactory, classLoader, bundle);
            BusFacilityDescriptionSheet busFacilityDescriptionSheet = (BusFacilityDescriptionSheet) instantiate;
            busFacilityDescriptionSheet.show(busVariantCheckoutFragment.getChildFragmentManager(), tag);
        }
        // Returns true for every item, including non-facility rows, which FastAdapter treats as
        // the click being handled.
        return true;
    }

    public FacilityItemClickHandler(BusVariantCheckoutFragment busVariantCheckoutFragment) {
        super(4);
        this.fragment = busVariantCheckoutFragment;
    }
}
