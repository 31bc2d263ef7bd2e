/*
 * Opens the airline selector bottom sheet as a child of the profile edit fragment when it is
 * invoked as a three-argument callback with a view, a TelmeRoItem and a position. None of the
 * three arguments affects what is shown. The sheet is built through the child fragment manager's
 * fragment factory with an empty argument bundle and shown under its class's simple name.
 */
package profile.edit.listeners;

import fragments.FragmentInstantiator;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import kotlin.reflect.KClass;

import kotlin.Pair;
import kotlin.Unit;

import profile.edit.items.TelmeRoItem;
import ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment;
import ru.cybenia.app.ui.fragment.selector.AirlineSelectorFragmentBottomSheetFragment;

/**
 * The arity of 3 given to Lambda matches Function3's invoke, and the wrapped fragment supplies the
 * host, the context and the fragment manager.
 */
public final class AirlineSelectorAction extends Lambda implements Function3 {
    public final ProfileEditFragment fragment;

    public AirlineSelectorAction(ProfileEditFragment profileEditFragment) {
        super(3);
        this.fragment = profileEditFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter((View) obj, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((TelmeRoItem) obj2, "<anonymous parameter 1>");
        this.fragment.getPresenter();
        Fragment fragment = this.fragment;
        KClass kClass = Reflection.getOrCreateKotlinClass(AirlineSelectorFragmentBottomSheetFragment.class);
        Pair[] pairArr = new Pair[0];
        // The tag is the simple class name, so every sheet opened this way uses the same tag in
        // the child fragment manager.
        String tag = kClass.getSimpleName();
        // The fragment factory, the class loader and the show call all rely on an attached
        // fragment; requireContext throws if the fragment has no context.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // Because there are zero pairs the bundle is empty, so the sheet starts with no arguments.
        Bundle build = BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, 0));
        ((AirlineSelectorFragmentBottomSheetFragment) FragmentInstantiator.instantiate(kClass, childFragmentManager.getFragmentFactory(), requireContext.getClassLoader(), build)).show(fragment.getChildFragmentManager(), tag);
        return Unit.INSTANCE;
    }
}
