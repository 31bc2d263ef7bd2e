/*
 * Gives Koin a NotificationChannels object built around the scope's Android context.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import org.koin.android.ext.koin.ModuleExtKt;
import app.notification2.NotificationChannels;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class NotificationChannelsDefinition extends Lambda<NotificationChannels> implements Function2<Scope, ParametersHolder, NotificationChannels> {
    /**
     * Can be reused for any registration, since invoke keeps no state.
     */
    public static final NotificationChannelsDefinition INSTANCE = new NotificationChannelsDefinition();

    public NotificationChannelsDefinition() {
        super(2);
    }

    /**
     * androidContext() throws if Koin was started without an Android context, so one must be
     * provided at start-up before this runs.
     */
    @Override
    public final NotificationChannels invoke(Scope single, ParametersHolder it) {
        // Null arguments are rejected before the context is read.
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Nothing is resolved by type here; the constructor receives whatever androidContext() returns for
        // this scope.
        return new NotificationChannels(ModuleExtKt.androidContext(single));
    }
}
