package ru.cybenia.app.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

public final class ServiceCreator extends Lambda implements Function0 {

    public final AppActivity activity;

    @Override
    public final Object invoke() {
        return AppUpdateManagerFactory.create(this.activity);
    }

    public ServiceCreator(AppActivity appActivity) {
        super(0);
        this.activity = appActivity;
    }
}
