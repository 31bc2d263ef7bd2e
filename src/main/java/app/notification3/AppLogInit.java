/*
 * Empty no-argument lambda passed to kotlin-logging so that the AppLog logger is named from this
 * class; invoking it only returns Unit.
 */
package app.notification3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AppLogInit extends Lambda implements Function0 {
    public static final AppLogInit instance = new AppLogInit();

    public AppLogInit() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
