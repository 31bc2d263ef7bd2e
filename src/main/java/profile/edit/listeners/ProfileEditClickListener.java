package profile.edit.listeners;

import fragments.FragmentInstantiator;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Arrays;

import kotlin.reflect.KClass;

import kotlin.Pair;

import ru.cybenia.app.ui.fragment.profile.edit.ProfileEditFragment;
import ru.cybenia.app.ui.fragment.selector.CountrySelectorBottomSheetFragment;

/**
 * One click listener serves several views of the profile edit fragment, and an action code given
 * at construction picks what it does. Codes 0 and 2 open the country selector bottom sheet in
 * phone selection mode with the presenter's country list, and code 2 also marks the phone as
 * optional. Any other code shows the fragment's prepared date picker dialog, or does nothing if
 * none has been created.
 */
public final class ProfileEditClickListener implements View.OnClickListener {
    /**
     * Use 0 or 2 for the phone country selector; any other value opens the date dialog.
     */
    public final int action;
    public final ProfileEditFragment fragment;

    public ProfileEditClickListener(ProfileEditFragment profileEditFragment, int i) {
        this.action = i;
        this.fragment = profileEditFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ProfileEditFragment fragment = this.fragment;
        switch (i) {
            case 0:
            case 2:
                ProfileEditFragment.Companion companion = ProfileEditFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                CountrySelectorBottomSheetFragment.Companion companion2 = CountrySelectorBottomSheetFragment.Companion;
                KClass kClass = Reflection.getOrCreateKotlinClass(CountrySelectorBottomSheetFragment.class);
                // is_phone_optional comes from the action code, so 2 gives true and 0 gives false.
                // is_phone_selection is always true on this branch.
                Pair[] pairArr = {new Pair("country_list", fragment.getPresenter().countries), new Pair("is_phone_selection", Boolean.TRUE), new Pair("is_phone_optional", Boolean.valueOf(i == 2))};
                // The sheet's simple class name is used as its fragment tag.
                String tag = kClass.getSimpleName();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                Context requireContext = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                // All three pairs go into the argument bundle that the selector receives at
                // creation.
                Bundle build = BundleKt.bundleOf((Pair[]) Arrays.copyOf(pairArr, 3));
                ((CountrySelectorBottomSheetFragment) FragmentInstantiator.instantiate(kClass, childFragmentManager.getFragmentFactory(), requireContext.getClassLoader(), build)).show(fragment.getChildFragmentManager(), tag);
                return;
            default:
                ProfileEditFragment.Companion companion3 = ProfileEditFragment.companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The fragment owns the date dialog; if the field is null, the click does nothing.
                Dialog dialog = fragment.datePickerDialog;
                if (dialog != null) {
                    dialog.show();
                }
                return;
        }
    }
}
