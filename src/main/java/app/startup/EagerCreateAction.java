/*
 * Packages the call container.b.a() on a stored KoinApplication as a no-argument function
 * returning Unit. KoinConfig hands it to x_2.t on its DEBUG path; its other path makes the same
 * call directly.
 */
package app.startup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import org.koin.core.KoinApplication;

public final class EagerCreateAction extends Lambda implements Function0 {
    public final KoinApplication container;

    @Override
    public final Object invoke() {
        container.b.a();
        return Unit.INSTANCE;
    }

    public EagerCreateAction(KoinApplication koinApp) {
        super(0);
        this.container = koinApp;
    }
}
