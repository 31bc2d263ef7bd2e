/*
 * Immutable holder grouping what a screen needs to set up its presenter: the presenter class,
 * router, a factory for view-state parameters, the lifecycle owner and a Koin scope.
 */
package app.screenholder;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import app.definition.ParameterHolder;
import app.value.Router;

import org.koin.core.scope.Scope;

import kotlin.reflect.KClass;

import kotlin.jvm.functions.Function0;

public final class ScreenHolder<T> {
    public final Function0<Bundle> savedState;
    public final Function0<ParameterHolder> viewStateFactory;
    public final KClass<T> presenter;
    public final Router router;
    public final LifecycleOwner lifecycleOwner;
    public final Scope scope;

    /**
     * Raw parameter types. The KClass is stored as KClass<T> without a check.
     */
    public ScreenHolder(
            KClass kClass,
            Router router,
            Function0 viewStateFactory,
            LifecycleOwner lifecycleOwner,
            Scope scope
    ) {
        this.presenter = kClass;
        this.router = router;
        // No constructor argument supplies savedState, so it is null on every instance and readers
        // must handle that.
        this.savedState = null;
        this.viewStateFactory = viewStateFactory;
        this.lifecycleOwner = lifecycleOwner;
        this.scope = scope;
    }
}
