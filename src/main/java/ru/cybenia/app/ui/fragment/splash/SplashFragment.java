/*
 * Full-screen splash fragment that inflates fragment_splash, receives its SplashPresenter through
 * Moxy injection and, as the AuthView, replaces the navigation root with the auth screen when
 * openAuth is called. Once the view exists, it applies window insets to the content container,
 * which it reads through the binding delegate that ViewBinder fills from the inflated layout.
 */
package ru.cybenia.app.ui.fragment.splash;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import auth.AuthScreen;
import app.ui.auth.AuthView;
import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;
import viewbinding.BindingContext;
import app.binding2.FragmentSplashBinding;
import d.ViewInsets;
import app.navigation4.FragmentScreenKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import ru.cybenia.app.R;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.splash.SplashPresenter;

public final class SplashFragment extends BaseFragment implements AuthView {
    /**
     * Property metadata handed to the binding delegate's getValue; entry 0 is the only entry and
     * describes the binding property.
     */
    public static final KProperty<Object>[] bindingProperties = new KProperty[]{ReflectKt.createProperty(SplashFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentSplashBinding;")};
    @InjectPresenter
    public SplashPresenter presenter;
    public final WindowMode screenMode = WindowMode.FULLSCREEN;
    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, ViewBinder.INSTANCE);

    public SplashFragment() {
        super(Integer.valueOf(R.layout.fragment_splash));
    }

    @Override
    public final void openAuth() {
        // newRootScreen replaces the navigation root instead of pushing a screen, so the auth
        // screen becomes the base of the chain.
        getRouter().newRootScreen(FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(AuthScreen.class)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // relative is the contentContainer RelativeLayout that ViewBinder looked up and required
        // to be non-null.
        RelativeLayout relativeLayout = ((FragmentSplashBinding) this.binding.getValue(this, bindingProperties[0])).relative;
        Intrinsics.checkNotNullExpressionValue(relativeLayout, "contentContainer");
        ViewInsets.apply(relativeLayout, true, false, 253);
    }

    @Override
    public final WindowMode getWindowMode() {
        // Always FULLSCREEN, because screenMode is final and set at construction.
        return this.screenMode;
    }
}
