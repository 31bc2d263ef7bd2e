/*
 * Factory producer for ContainerFragment.viewModelLazy: returns a KoinViewModelFactory that builds
 * AppNavigator from the given fragment's Koin scope, with no qualifier and no parameters.
 */
package app.ui.bottomsheet;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.scope.Scope;

import kotlin.reflect.KClass;

import app.navigation2.AppNavigator;

import viewbinding.BindingContext;


import org.koin.androidx.viewmodel.factory.KoinViewModelFactory;

public final class ViewModelProviderFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    public final Function0 ownerProvider;

    public ViewModelProviderFactory(Function0 function0, Fragment fragment2) {
        super(0);
        this.ownerProvider = function0;
        this.fragment = fragment2;
    }

    @Override
    public final Object invoke() {
        // The producer must yield a ViewModelStoreOwner, or the cast throws. A null owner fails
        // the check below.
        ViewModelStoreOwner viewModelStoreOwner = (ViewModelStoreOwner) this.ownerProvider.invoke();
        // The scope comes from the fragment rather than from the produced owner; in
        // ContainerFragment both are the container itself.
        Scope scope = BindingContext.getScope(this.fragment);
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(AppNavigator.class);
        Intrinsics.checkNotNullParameter(viewModelStoreOwner, "owner");
        Intrinsics.checkNotNullParameter(orCreateKotlinClass, "clazz");
        Intrinsics.checkNotNullParameter(scope, "scope");
        return new KoinViewModelFactory(orCreateKotlinClass, scope, null, null);
    }
}
