/*
 * A no-argument function that calls AppActivity.getPresenter for the held activity on every invoke
 * and returns the result of get() on the object it gets back.
 */
package ru.cybenia.app.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PresenterSupplier extends Lambda implements Function0 {
    public final AppActivity activity;

    @Override
    public final Object invoke() {
        return AppActivity.getPresenter(this.activity).get();
    }

    public PresenterSupplier(AppActivity appActivity) {
        // Arity zero: invoke takes no arguments.
        super(0);
        this.activity = appActivity;
    }
}
