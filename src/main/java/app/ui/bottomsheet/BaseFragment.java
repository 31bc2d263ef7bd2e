/*
 * Base for the app's screens: each one inflates its layout, uses the navigation model of the
 * nearest enclosing ContainerFragment, and on resume sets the activity window's system UI bits,
 * window flags and navigation bar color. Three overridable values drive that window setup:
 * shouldHideSystemUi, getWindowMode and getBackgroundColor, and only the innermost screen applies
 * them. Navigation calls (getRouter, refresh) all go through getViewModel, which walks up the
 * parent chain and throws when no container is found. A lazily resolved StoragePermissions object
 * selects which permission checks and system bar setup run. Fragment results are exchanged on the
 * activity's fragment manager, so they cross flow boundaries.
 */
package app.ui.bottomsheet;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import b0.ListenerAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.core.content.ContextCompat;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import d.ViewInsets;

import gb.SystemBarsController;

import java.util.Objects;

import app.navigation2.AppNavigator;
import app.navigation4.Router;

import moxy.MvpAppCompatFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import ru.cybenia.app.R;

import app.ui.insets.InsetsHelper;

import viewbinding.BindingContext;

import kotlin.enums.EnumEntries;

import app.core2.StoragePermissions;

public abstract class BaseFragment extends MvpAppCompatFragment {
    /**
     * Color resource id, not a color value: setNavigationBarColor resolves it through
     * ContextCompat.getColor. Defaults to R.color.bgBright.
     */
    public final int backgroundColor;
    /**
     * Nullable layout resource. onCreateView requires it to be non-null, so a subclass built with
     * the no-arg constructor must override getLayoutId.
     */
    public final Integer layoutId;
    /**
     * Resolved from the fragment's scope on the first getPermissionChecker call. SYNCHRONIZED
     * makes concurrent first calls share one instance.
     */
    public final Lazy<StoragePermissions> permissionChecker;
    /**
     * Starts true and is read only through shouldHideSystemUi, which onResume uses to set or clear
     * bit 8192 of the decor view's system UI visibility.
     */
    public boolean systemUiHidden;
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Fixed at NORMAL here; a subclass changes the window setup by overriding getWindowMode, which
     * onResume consults.
     */
    public final WindowMode windowMode;

    /**
     * Initializer handed to the permissionChecker lazy. It captures the fragment as
     * ComponentCallbacks and looks StoragePermissions up in that fragment's scope, with no
     * qualifier and no parameters.
     */
    public static final class PermissionCheckerInitializer extends Lambda<StoragePermissions> implements Function0<StoragePermissions> {
        public final ComponentCallbacks callbacks;

        public PermissionCheckerInitializer(ComponentCallbacks componentCallbacks) {
            super(0);
            this.callbacks = componentCallbacks;
        }

        @Override
        public final StoragePermissions invoke() {
            return (StoragePermissions) BindingContext.getScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(StoragePermissions.class), null, null);
        }
    }

    public enum WindowMode {
        NORMAL,
        TRANSLUCENT,
        FULLSCREEN;

        /**
         * Built once from values(), and getEntries returns this same list on every call.
         */
        private static final EnumEntries<WindowMode> entries = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<WindowMode> getEntries() {
            return entries;
        }
    }

    public BaseFragment() {
        // Passes a null layout id; see onCreateView for what that requires of a subclass.
        this(null);
    }

    public final void applyWindowInsets(View view, View view2) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // On SDK above 29 the insets go to the second view, otherwise to the receiver. Both
        // branches pass the same arguments.
        if (Build.VERSION.SDK_INT > 29) {
            ViewInsets.apply(view2, false, true, 247);
        } else {
            ViewInsets.apply(view, false, true, 247);
        }
    }

    /** The router of the flow this screen belongs to. */
    public final Router getRouter() {
        // Goes through getViewModel, so it throws the same IllegalStateException when no
        // ContainerFragment encloses this screen.
        return getViewModel().getRouter();
    }

    public final AppNavigator getViewModel() {
        // A container uses its own model and any other screen uses the model of its nearest
        // ContainerFragment ancestor, so all screens inside one flow share the AppNavigator held
        // in that container's ViewModelStore.
        ContainerFragment containerFragment = this instanceof ContainerFragment ? (ContainerFragment) this : null;
        if (containerFragment == null) {
            containerFragment = findFlowFragment(this);
        }
        return (AppNavigator) containerFragment.viewModelLazy.getValue();
    }

    public final StoragePermissions getPermissionChecker() {
        return (StoragePermissions) this.permissionChecker.getValue();
    }

    public final boolean hasStoragePermission() {
        boolean z;
        boolean z2;
        // The write permission is checked only when isBelowAndroid11 is true; otherwise it counts
        // as granted.
        if (getPermissionChecker().isBelowAndroid11()) {
            StoragePermissions permissionChecker2 = getPermissionChecker();
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
            Objects.requireNonNull(permissionChecker2);
            z = ContextCompat.checkSelfPermission(requireContext, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;
        } else {
            z = true;
        }
        // The read permission is READ_MEDIA_IMAGES when isAndroid13OrLater is true, else
        // READ_EXTERNAL_STORAGE. Example: when both checks are false, only READ_EXTERNAL_STORAGE
        // decides the result.
        if (getPermissionChecker().isAndroid13OrLater()) {
            StoragePermissions permissionChecker3 = getPermissionChecker();
            Context requireContext2 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
            Objects.requireNonNull(permissionChecker3);
            z2 = ContextCompat.checkSelfPermission(requireContext2, "android.permission.READ_MEDIA_IMAGES") == 0;
        } else {
            StoragePermissions permissionChecker4 = getPermissionChecker();
            Context requireContext3 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
            Objects.requireNonNull(permissionChecker4);
            z2 = ContextCompat.checkSelfPermission(requireContext3, "android.permission.READ_EXTERNAL_STORAGE") == 0;
        }
        // Both permissions must be granted; checkSelfPermission returns 0 (PERMISSION_GRANTED) for
        // a granted one.
        if (!z || !z2) {
            return false;
        }
        return true;
    }

    public final void setNavigationBarColor(int colorId) {
        // colorId is a resource id. It is resolved against this fragment's context and set on the
        // activity window, so it stays until another screen sets it.
        requireActivity().getWindow().setNavigationBarColor(ContextCompat.getColor(requireContext(), colorId));
    }

    public int getBackgroundColor() {
        return this.backgroundColor;
    }

    public Integer getLayoutId() {
        return this.layoutId;
    }

    public WindowMode getWindowMode() {
        return this.windowMode;
    }

    public void refresh() {
        // Default refresh leaves the screen through the flow's navigateBack; ContainerFragment
        // overrides it to forward to its current child.
        getViewModel().navigateBack();
    }

    public final void setFragmentResult(String str, Bundle bundle) {
        // Uses the activity's fragment manager, so a listener registered with the same key
        // anywhere in the activity receives the bundle.
        requireActivity().getSupportFragmentManager().setFragmentResult(str, bundle);
    }

    public final void setFragmentResultListener(String str, Function2<? super String, ? super Bundle, Unit> function2) {
        // Bound to the view lifecycle owner, so the listener is removed when this view is
        // destroyed. Calling it while no view exists throws.
        requireActivity().getSupportFragmentManager().setFragmentResultListener(str, getViewLifecycleOwner(), new ListenerAdapter(function2, 10));
    }

    public final void updateSystemBars() {
        // Runs only when isBelowAndroid11 is true. A fresh config is filled by WindowConfigurator
        // and stored in the static SystemBarsController.config shared by all screens, then applied
        // to the activity window, so the assignment must come before apply.
        if (getPermissionChecker().isBelowAndroid11()) {
            SystemBarsController systemBarsController = SystemBarsController.INSTANCE;
            WindowConfigurator windowConfigurator = new WindowConfigurator(this);
            SystemBarsController.SystemBarsConfig systemBarsConfig = new SystemBarsController.SystemBarsConfig();
            windowConfigurator.invoke(systemBarsConfig);
            SystemBarsController.config = systemBarsConfig;
            FragmentActivity requireActivity = requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            Window window = requireActivity().getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            systemBarsController.apply(requireActivity, window);
        }
    }

    public boolean shouldHideSystemUi() {
        return this.systemUiHidden;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        Integer layoutId2 = getLayoutId();
        Intrinsics.checkNotNull(layoutId2);
        // attachToRoot is false because the fragment manager adds the returned view to its
        // container itself.
        return layoutInflater.inflate(layoutId2.intValue(), viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        View requireView = requireView();
        Intrinsics.checkNotNullExpressionValue(requireView, "requireView(...)");
        InsetsHelper.detach(this, requireView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only leaf screens adjust the window. Containers are skipped, and so is a screen that
        // hosts child fragments, leaving the innermost visible screen to decide.
        if (!(this instanceof ContainerFragment) && getChildFragmentManager().getFragments().isEmpty()) {
            int systemUiVisibility = requireActivity().getWindow().getDecorView().getSystemUiVisibility();
            if (shouldHideSystemUi()) {
                systemUiVisibility |= 8192;
            } else {
                // Tested before the XOR because XOR toggles, and without the test a clear bit
                // would be switched on. Example: visibility 8192 becomes 0, and visibility 0 stays
                // 0.
                if ((systemUiVisibility & 8192) != 0) {
                    systemUiVisibility ^= 8192;
                }
            }
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
            Window window = requireActivity().getWindow();
            // FULLSCREEN takes effect only on SDK above 29: it sets flag 512 and clears 134217728.
            // On SDK 29 or lower FULLSCREEN falls to the else branch and behaves like NORMAL.
            if (getWindowMode() == WindowMode.FULLSCREEN && Build.VERSION.SDK_INT > 29) {
                window.setFlags(512, 512);
                window.clearFlags(134217728);
            } else {
                window.clearFlags(512);
                // The navigation bar color is applied only outside that FULLSCREEN case. Flag
                // 134217728 is then set for TRANSLUCENT and cleared for NORMAL, so leaving a
                // translucent screen resets it.
                setNavigationBarColor(getBackgroundColor());
                if (getWindowMode() == WindowMode.TRANSLUCENT) {
                    window.setFlags(134217728, 134217728);
                } else {
                    window.clearFlags(134217728);
                }
            }
        }
    }

    public BaseFragment(Integer num) {
        this.layoutId = num;
        this.systemUiHidden = true;
        this.windowMode = WindowMode.NORMAL;
        this.backgroundColor = R.color.bgBright;
        // The lazy captures this fragment but resolves nothing until its first use.
        this.permissionChecker = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new PermissionCheckerInitializer(this));
    }

    /**
     * Recurses up getParentFragment until it meets a ContainerFragment, including the argument
     * itself. Example: a screen in container A, nested in container B, yields A. A fragment with
     * no container above it throws IllegalStateException.
     */
    public final ContainerFragment findFlowFragment(Fragment fragment) {
        if (fragment instanceof ContainerFragment) {
            return (ContainerFragment) fragment;
        }
        if (fragment.getParentFragment() != null) {
            Fragment requireParentFragment = fragment.requireParentFragment();
            Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
            return findFlowFragment(requireParentFragment);
        }
        throw new IllegalStateException("Fragment must have FlowFragment or Activity parent");
    }

    public final <T extends Parcelable> T getParcelableCompat(Bundle bundle, String str, Class<T> cls) {
        // The typed lookup is only used above API 33
        boolean isAtMostT = Build.VERSION.SDK_INT <= 33;
        if (isAtMostT) {
            return bundle.getParcelable(str);
        }
        return bundle.getParcelable(str, cls);
    }
}
