/*
 * Creates one static logger through KotlinLogging when the class is first initialized, passing the
 * shared NoOpAction instance as its function argument. That function only returns Unit.
 */
package app.module;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ModuleHolder {
    public static final mu.KLogger moduleHolder = mu.KotlinLogging.INSTANCE.logger(NoOpAction.INSTANCE);

    // Empty initializer passed to the holder.
    public static final class NoOpAction extends Lambda implements Function0 {
        public static final NoOpAction INSTANCE = new NoOpAction();

        public NoOpAction() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return Unit.INSTANCE;
        }
    }
}
