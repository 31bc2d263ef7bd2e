package ru.cybenia.app.global.presentation;

import moxy.MvpPresenter;
import moxy.MvpView;

import org.koin.core.Koin;
import org.koin.mp.KoinPlatformTools;

import org.koin.core.component.KoinComponent;

public abstract class BasePresenter<View extends MvpView> extends MvpPresenter<View> implements app.injection.KoinHolder {
    /**
     * Final, so no presenter can use another Koin than the global one.
     */
    @Override
    public final Koin getKoin() {
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }
}
