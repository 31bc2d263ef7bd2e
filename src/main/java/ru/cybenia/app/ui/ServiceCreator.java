package ru.cybenia.app.ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public final class ServiceCreator extends Lambda implements Function0 {

    public final AppActivity activity;

    @Override
    public final Object invoke() {
        // Play Core builds the shared update manager from the application context.
        return AppUpdateManagerFactory.create(this.activity);
    }

    public ServiceCreator(AppActivity appActivity) {
        super(0);
        this.activity = appActivity;
    }
}
