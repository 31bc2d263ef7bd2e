/*
 * Defers loading a module list into a KoinConfig's container until invoke. The override flag is
 * read from the config at invoke time, not captured here, so a change to allowOverride after
 * construction still takes effect.
 */
package app.startup;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

public final class LoadModulesAction extends Lambda implements Function0 {
    public final KoinConfig config;
    public final List<eh.a_2> modules;

    @Override
    public final Object invoke() {
        KoinConfig config = this.config;
        List<eh.a_2> modules = this.modules;
        config.container.a(modules, config.allowOverride);
        return Unit.INSTANCE;
    }

    public LoadModulesAction(KoinConfig koinConfig, List<eh.a_2> list) {
        super(0);
        this.config = koinConfig;
        this.modules = list;
    }
}
