/*
 * Presenter for the logout close view that holds a single EventBus, resolved from Koin on first
 * use through EventBusLazy; the synchronized mode means concurrent first reads create it only
 * once.
 */
package ru.cybenia.app.presentation.logout;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.global.presentation.BasePresenter;

import view.close.CloseView;

@InjectViewState
public final class LogoutPresenter extends BasePresenter<CloseView> {

    public final Lazy eventBus$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventBusLazy(this));

}
