/*
 * Opens the desktop filter bottom sheet when a list click arrives with three arguments: view, item
 * and position. It reads the current filtering and container data from the fragment's presenter
 * and packs them into a bundle. It then creates the sheet through the child fragment manager's
 * fragment factory and shows it under the class's simple name.
 */
package desktop.delegate;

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

import ru.cybenia.app.domain.model.desktop.IxteToContainer;
import ru.cybenia.app.domain.model.desktop.IxteToFiltering;
import ru.cybenia.app.ui.fragment.desktop.DesktopFragment;
import ru.cybenia.app.ui.fragment.desktop.filter.DesktopFilterBottomSheetFragment;

import com.mikepenz.fastadapter.IItem;

public final class FilterSheetDelegate extends Lambda implements Function3 {
    public final DesktopFragment $fragment;

    public FilterSheetDelegate(DesktopFragment desktopFragment) {
        // Arity 3 matches the three arguments that invoke takes.
        super(3);
        this.$fragment = desktopFragment;
    }

    @Override
    public final Object invoke(Object view, Object listItem, Object number) {
        View v = (View) view;
        IItem i = (IItem) listItem;
        ((Number) number).intValue();
        Intrinsics.checkNotNullParameter(v, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(i, "<anonymous parameter 1>");
        DesktopFragment desktopFragment = this.$fragment;
        // May be null; in that case both availability flags below are stored as null instead of a
        // Boolean.
        IxteToContainer container = desktopFragment.getPresenter().currContainerData;
        KClass classOrCreateKotlinClass = Reflection.getOrCreateKotlinClass(DesktopFilterBottomSheetFragment.class);
        Pair[] pairs = new Pair[3];
        IxteToFiltering filtering = desktopFragment.getPresenter().getFiltering();
        pairs[0] = new Pair<>("filtering", filtering);
        pairs[1] = new Pair<>("key_own", container != null ? Boolean.valueOf(container.getOwnFilterAvailable()) : null);
        pairs[2] = new Pair<>("key_manager", container != null ? Boolean.valueOf(container.getManagerFilterAvailable()) : null);
        // The simple class name serves as the fragment tag for show.
        String tag = classOrCreateKotlinClass.getSimpleName();
        FragmentManager childFragmentManager = desktopFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        Context context = desktopFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        // The three pairs become Bundle entries filtering, key_own and key_manager, which are
        // passed to the instantiation of the sheet.
        Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairs, 3));
        ((DesktopFilterBottomSheetFragment) FragmentInstantiator.instantiate(classOrCreateKotlinClass, childFragmentManager.getFragmentFactory(), context.getClassLoader(), bundle))
                .show(desktopFragment.getChildFragmentManager(), tag);
        // Unit is returned because the callback has no result.
        return Unit.INSTANCE;
    }
}
