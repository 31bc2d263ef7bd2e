package ru.cybenia.app.ui;

import bd.l_2;

import cd.m_2;

import config.Config;

import oc.o_2;

public final class ConfigUpdater extends m_2 implements l_2 {

    /**
     * The class holds no state, so one shared instance is reused.
     */
    public static final ConfigUpdater INSTANCE = new ConfigUpdater();

    @Override
    public final Object invoke(Object obj) {
        Config.Editor editor = (Config.Editor) obj;
        // Only the enabled flag is switched on; no other editor field is touched.
        editor.enabled = true;
        return o_2.a;
    }

    public ConfigUpdater() {
        super(1);
    }
}
