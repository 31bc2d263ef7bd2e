/*
 * A one-argument function object that takes a Config.Editor, sets its enabled flag to true and
 * returns Unit.
 */
package ru.cybenia.app.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import config.Config;

import kotlin.Unit;

public final class ConfigUpdater extends Lambda implements Function1 {

    public static final ConfigUpdater INSTANCE = new ConfigUpdater();

    @Override
    public final Object invoke(Object obj) {
        Config.Editor editor = (Config.Editor) obj;
        editor.enabled = true;
        return Unit.INSTANCE;
    }

    public ConfigUpdater() {
        // super(1) gives the lambda an arity of one argument.
        super(1);
    }
}
