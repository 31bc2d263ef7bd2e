package ru.cybenia.app.global.presentation;

import moxy.MvpPresenter;
import moxy.MvpView;

import app.startup.b_2;

import app.injection.a_2;

public abstract class BasePresenter<View extends MvpView> extends MvpPresenter<View> implements a_2 {
    /**
     * Final, so no presenter can return a different b_2 from R4.
     */
    @Override
    public final b_2 R4() {
        return a_2.a_3.a();
    }
}
