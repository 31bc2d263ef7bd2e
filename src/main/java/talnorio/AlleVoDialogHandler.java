/*
 * Handles a list click by opening the AlleVo violations bottom sheet for an AviaVariantItem, as a
 * child of the variant list fragment; clicks on any other item do nothing, and Unit is returned
 * either way.
 */
package talnorio;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import fragments.FragmentInstantiator;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ru.cybenia.app.domain.model.variant.avia.AviaVariant;
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment;
import ru.cybenia.app.ui.fragment.variant.avia.list.AviaVariantListFragment;

import com.mikepenz.fastadapter.IItem;

import app.avia.list.AviaVariantItem;

public final class AlleVoDialogHandler extends Lambda implements Function3 {
    public final AviaVariantListFragment fragment;

    public AlleVoDialogHandler(AviaVariantListFragment aviaVariantListFragment) {
        super(3);
        this.fragment = aviaVariantListFragment;
    }

    @Override
    public final Object invoke(Object viewArg, Object itemArg, Object positionArg) {
        View view = (View) viewArg;
        IItem listItem = (IItem) itemArg;
        ((Number) positionArg).intValue();
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(listItem, "item");
        // Only variant items have restrictions to show; the check both filters the clicks and
        // guards the cast below.
        if (listItem instanceof AviaVariantItem) {
            AviaVariantListFragment aviaVariantListFragment = this.fragment;
            KClass kClass = Reflection.getOrCreateKotlinClass(AlleVoViolationsBottomSheetFragment.class);
            // travel_policy carries the variant's AlleVo restrictions, and is_from_result_list is
            // always true for sheets opened here.
            Pair[] pairArr = new Pair[]{new Pair("travel_policy", ((AviaVariant) ((AviaVariantItem) listItem).getModel()).getAlleVoRestrictions()), new Pair("is_from_result_list", Boolean.TRUE)};
            // The class's simple name becomes the tag the sheet is shown under.
            String simpleName = kClass.getSimpleName();
            // The child fragment manager ties the sheet to this fragment; its FragmentFactory and
            // the context's class loader are used to create the instance, and the bundle is passed
            // along to that creation before show.
            FragmentManager childFragmentManager = aviaVariantListFragment.getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
            Context requireContext = aviaVariantListFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            Bundle bundle = BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, 2));
            ((AlleVoViolationsBottomSheetFragment) FragmentInstantiator.instantiate(kClass, childFragmentManager.getFragmentFactory(),
                    requireContext.getClassLoader(), bundle)).show(aviaVariantListFragment.getChildFragmentManager(), simpleName);
        }
        return Unit.INSTANCE;
    }
}
