/*
 * A one-argument function that takes a string, rejects null, and starts a
 * ResubscribeTokenCoroutine for it on the application's appScope. invoke returns Unit at once and
 * does not wait for the coroutine.
 */
package app.module;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import kotlin.Unit;

import ru.cybenia.app.App;

public final class LaunchStringAction extends Lambda implements Function1 {
    public final App app;

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        App app = this.app;
        Intrinsics.checkNotNull(str);
        // The coroutine is a child of appScope, not of the caller, so it keeps running after
        // invoke returns.
        BuildersKt.launch(app.appScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResubscribeTokenCoroutine(app, str, null));
        return Unit.INSTANCE;
    }

    public LaunchStringAction(App app) {
        super(1);
        this.app = app;
    }
}
