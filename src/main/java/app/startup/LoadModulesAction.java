package app.startup;

import cd.m_2;

import java.util.List;

import oc.o_2;

public final class LoadModulesAction extends m_2 implements bd.a_2 {
    public final KoinConfig config;
    public final List<eh.a_2> modules;

    /**
     * Does the same load as StartKoinAction's plain branch. config.allowOverride is read when
     * invoke runs, not when this action is built.
     */
    @Override
    public final Object invoke() {
        KoinConfig config = this.config;
        List<eh.a_2> modules = this.modules;
        config.container.a(modules, config.allowOverride);
        return o_2.a;
    }

    public LoadModulesAction(KoinConfig koinConfig, List<eh.a_2> list) {
        super(0);
        this.config = koinConfig;
        this.modules = list;
    }
}
