package ru.cybenia.app.presentation.trips.create;

import moxy.InjectViewState;
import moxy.MvpView;

import ru.cybenia.app.global.presentation.BasePresenter;

/**
 * Presenter with no view commands of its own: its view type is MvpView and it adds nothing to
 * BasePresenter.
 */
@InjectViewState
public final class TripCreatePresenter extends BasePresenter<MvpView> {}
