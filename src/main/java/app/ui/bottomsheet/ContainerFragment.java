/*
 * Hosts one navigation flow: the flow's screens sit in R.id.container under its child fragment
 * manager, and it owns the AppNavigator that every screen inside resolves through getViewModel.
 * That model is created lazily in this fragment's own ViewModelStore by a Koin factory. One
 * FlowStateAdapter navigator is attached to the model's Cicerone holder in onResume and removed in
 * onPause, so routing commands reach this flow's fragments only while it is resumed. On first
 * creation, a launch screen supplied by a subclass is applied directly to the navigator.
 */
package app.ui.bottomsheet;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import app.navigation2.AppNavigator;

import kotlin.LazyKt;
import kotlin.Lazy;

import app.navigation4.AppFragmentNavigator;

import ru.cybenia.app.R;

import viewbinding.BindingContext;

import com.github.terrakok.cicerone.BackTo;
import com.github.terrakok.cicerone.Replace;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.Command;

import com.github.terrakok.cicerone.Screen;

public abstract class ContainerFragment extends BaseFragment {
    public final Integer layoutId2;
    public final Lazy launchScreenLazy;
    public final ViewModelLazy viewModelLazy;
    public static final KProperty<Object>[] delegatedProperties = new KProperty[]{ReflectKt.createProperty(ContainerFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/LayoutContainerBinding;")};

    public ContainerFragment(Integer num, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // The layout id is fixed to layout_container, and getLayoutId is final and returns the
        // same value, so subclasses cannot swap the layout.
        super(R.layout.layout_container);
        this.layoutId2 = R.layout.layout_container;
        BindingContext.viewBinding(this, ContainerBindingFactory.INSTANCE);
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        ViewModelProviderFactory viewModelProviderFactory = new ViewModelProviderFactory(fragmentProvider, this);
        Class<AppNavigator> cls = AppNavigator.class;
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(cls);
        ViewModelStoreProvider viewModelStoreProvider = new ViewModelStoreProvider(fragmentProvider);
        Intrinsics.checkNotNullParameter(orCreateKotlinClass, "viewModelClass");
        // Resolved on the first getValue, with the store taken from this fragment and the factory
        // from Koin using this fragment's scope. Later calls return the same model.
        this.viewModelLazy = new ViewModelLazy(orCreateKotlinClass, viewModelStoreProvider, viewModelProviderFactory);
        // Default lazy, so the FlowStateAdapter is built once on first use and reused on every
        // resume.
        this.launchScreenLazy = (Lazy) LazyKt.lazy(new FlowAdapterFactory(this));
    }

    @Override
    public final Integer getLayoutId() {
        return this.layoutId2;
    }

    public Screen getLaunchScreen() {
        // Null means there is no launch screen, and onCreate then leaves the child stack empty.
        return null;
    }

    @Override
    public final void refresh() {
        BaseFragment baseFragment;
        // Hands refresh to the screen now in the container, which may itself be a container and
        // forward it further. When no BaseFragment is there, the flow navigates back.
        Fragment findFragmentById = getChildFragmentManager().findFragmentById(R.id.container);
        if (findFragmentById instanceof BaseFragment) {
            baseFragment = (BaseFragment) findFragmentById;
        } else {
            baseFragment = null;
        }
        if (baseFragment != null) {
            baseFragment.refresh();
        } else {
            getViewModel().navigateBack();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        Screen launchScreen;
        super.onCreate(bundle);
        // An empty child manager means first creation; after a state restore the children come
        // back and the launch screen is not applied again. Commands go to the navigator directly
        // because it is not attached to the holder until onResume.
        if (getChildFragmentManager().getFragments().isEmpty() && (launchScreen = getLaunchScreen()) != null) {
            AppFragmentNavigator appFragmentNavigator = (AppFragmentNavigator) this.launchScreenLazy.getValue();
            Intrinsics.checkNotNullParameter(appFragmentNavigator, "$this$setLaunchScreen");
            // Start the flow from an empty stack with its launch screen
            appFragmentNavigator.applyCommands(new Command[]{new BackTo(null), new Replace(launchScreen)});
        }
    }

    @Override
    public final void onPause() {
        ((Cicerone) getViewModel().routerLazy.getValue()).getNavigatorHolder().removeNavigator();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        AppFragmentNavigator appFragmentNavigator = (AppFragmentNavigator) this.launchScreenLazy.getValue();
        ((Cicerone) getViewModel().routerLazy.getValue()).getNavigatorHolder().setNavigator(appFragmentNavigator);
    }

    public ContainerFragment() {
        this((Integer) null, 1, (DefaultConstructorMarker) null);
    }
}
