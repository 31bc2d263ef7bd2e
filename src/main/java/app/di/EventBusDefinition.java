/*
 * Tells Koin how to make an EventBus: each invoke creates a new one, with no dependencies and no
 * scope lookups.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import app.events.EventBus;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.scope.Scope;

public final class EventBusDefinition extends Lambda<EventBus> implements Function2<Scope, ParametersHolder, EventBus> {
    public static final EventBusDefinition INSTANCE = new EventBusDefinition();

    public EventBusDefinition() {
        super(2);
    }

    @Override
    public final EventBus invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Whether callers share one bus depends on how this definition is registered, since every
        // call here returns a new object.
        return new EventBus();
    }
}
