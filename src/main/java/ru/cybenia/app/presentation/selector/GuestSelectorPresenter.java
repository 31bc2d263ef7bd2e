/*
 * Presenter for picking a guest from a list of passengers. It shows the current guests once, on
 * first attach, and keeps the picked passenger in selectedPassenger.
 */
package ru.cybenia.app.presentation.selector;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.CollectionsKt;

import moxy.InjectViewState;

import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.global.presentation.BasePresenter;

import app.presentation.views.GuestsView;

@InjectViewState
public final class GuestSelectorPresenter extends BasePresenter<GuestsView> {
    public final Lazy eventBus$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new GuestEventBusProvider(this));
    /**
     * The empty list is what the view receives unless guests is replaced before the first attach.
     * Later replacements are not pushed to the view by this class.
     */
    public List<Passenger> guests = CollectionsKt.emptyList();
    public Passenger selectedPassenger;

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        ((GuestsView) getViewState()).populateGuests(this.guests);
    }
}
