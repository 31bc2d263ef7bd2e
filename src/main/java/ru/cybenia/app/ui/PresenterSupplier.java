package ru.cybenia.app.ui;

import bd.a_2;

import cd.m_2;

public final class PresenterSupplier extends m_2 implements a_2 {
    public final AppActivity activity;

    @Override
    public final Object invoke() {
        // The presenter is read from the activity on every invoke, so nothing is cached here.
        return AppActivity.getPresenter(this.activity).get();
    }

    public PresenterSupplier(AppActivity appActivity) {
        super(0);
        this.activity = appActivity;
    }
}
