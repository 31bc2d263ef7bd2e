/*
 * Callback that takes a list of restrictions and opens AlleVoViolationsBottomSheetFragment as a
 * child of the held GarvaLinDetailFragment. The list goes into the sheet's argument bundle under
 * the "travel_policy" key. The sheet is built through FragmentInstantiator, using the child
 * manager's FragmentFactory and the context's class loader, and is then shown under the sheet
 * class's simple name.
 */
package app.service.actions;

import android.content.Context;
import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import fragments.FragmentInstantiator;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import ru.cybenia.app.ui.fragment.service.GarvaLinDetailFragment;
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment;

public final class AviaAlleVoDialog extends Lambda implements Function1 {
    public final GarvaLinDetailFragment $this_introduceService;

    public AviaAlleVoDialog(GarvaLinDetailFragment garvaLinDetailFragment) {
        // Arity 1 matches the single restrictions argument that invoke takes.
        super(1);
        this.$this_introduceService = garvaLinDetailFragment;
    }

    @Override
    public final Object invoke(Object restrictions) {
        List alleVoRestrictions = (List) restrictions;
        // The cast runs first, so an argument that is not a List fails with ClassCastException,
        // and a null list fails this check before any fragment work starts.
        Intrinsics.checkNotNullParameter(alleVoRestrictions, "alleVoRestrictions");

        GarvaLinDetailFragment friend = this.$this_introduceService;
        KClass tag = Reflection.getOrCreateKotlinClass(AlleVoViolationsBottomSheetFragment.class);
        Bundle build = BundleKt.bundleOf(new Pair("travel_policy", alleVoRestrictions));
        // The sheet class's simple name is reused as the tag for show, so every call uses the same
        // tag.
        String simpleName = tag.getSimpleName();
        FragmentManager childFragmentManager = friend.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        Context requireContext = friend.requireContext();
        // requireContext throws if the fragment has no context, so this callback should only run
        // while the fragment is attached.
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        ((AlleVoViolationsBottomSheetFragment) FragmentInstantiator.instantiate(tag, childFragmentManager.getFragmentFactory(), requireContext.getClassLoader(), build))
                .show(this.$this_introduceService.getChildFragmentManager(), simpleName);
        return Unit.INSTANCE;
    }
}
