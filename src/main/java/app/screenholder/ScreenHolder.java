package app.screenholder;

import android.os.Bundle;

import androidx.lifecycle.n0_2;

import app.definition.ParameterHolder;
import app.value.Router;

import j1.c_2;

import jd.KClass;

import bd.Function0;

public final class ScreenHolder<T> {
    public final Function0<Bundle> savedState;
    public final Function0<ParameterHolder> viewStateFactory;
    public final KClass<T> presenter;
    public final Router router;
    public final n0_2 lifecycleOwner;
    public final c_2 scope;

    public ScreenHolder(
            KClass kClass,
            Router router,
            Function0 viewStateFactory,
            n0_2 lifecycleOwner,
            c_2 scope
    ) {
        this.presenter = kClass;
        this.router = router;
        // This constructor takes no saved state, so savedState is always null on instances built
        // here and readers must expect that.
        this.savedState = null;
        this.viewStateFactory = viewStateFactory;
        this.lifecycleOwner = lifecycleOwner;
        this.scope = scope;
    }
}
