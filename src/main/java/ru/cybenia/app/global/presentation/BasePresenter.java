package ru.cybenia.app.global.presentation;

import moxy.MvpPresenter;
import moxy.MvpView;

import org.koin.core.KoinApplication;

import org.koin.core.component.KoinComponent;

public abstract class BasePresenter<View extends MvpView> extends MvpPresenter<View> implements KoinComponent {
    /**
     * Final, so no presenter can return a different b_2 from R4.
     */
    @Override
    public final KoinApplication R4() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
