package ru.cybenia.app.global.presentation;

import moxy.MvpPresenter;
import moxy.MvpView;

import org.koin.core.Koin;

import org.koin.core.component.KoinComponent;

public abstract class BasePresenter<View extends MvpView> extends MvpPresenter<View> implements KoinComponent {
    /**
     * Final, so no presenter can return a different Koin from getKoin.
     */
    @Override
    public final Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
