/*
 * Presenter for the trip search view. It forwards reset and empty-state events from the bus to its
 * view, and publishes search events onto the same bus. searchType and searchText hold the current
 * search and are cleared when a reset is dispatched.
 */
package ru.cybenia.app.presentation.trips;

import app.events.EventBus;

import app.module.SearchParam;

import app.trips.SearchView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.jvm.internal.Reflection;

import moxy.InjectViewState;

import ru.cybenia.app.domain.model.SearchType;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class TripsPresenter extends BasePresenter<SearchView> implements EventBus.Listener {

  /**
   * A SYNCHRONIZED Lazy: the bus is looked up once, on the first getEventBus call.
   */
  public final Lazy eventBusProvider = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new TripsPresenterEventBusProvider(this));

  public SearchType searchType;
  public String searchText = "";

  public final EventBus getEventBus() {
    return (EventBus) eventBusProvider.getValue();
  }

  @Override
  public final void onFirstViewAttach() {
    super.onFirstViewAttach();

    // SearchTypeParam is registered too, but onEvent acts only on NoArgsParam and
    // DefaultFlagParam.
    getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.SearchTypeParam.class), this);
    getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.DefaultFlagParam.class), this);
    getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.NoArgsParam.class), this);
  }

  @Override
  public final void onEvent(SearchParam e) {
    if (e instanceof SearchParam.NoArgsParam) {
      getViewState().resetSearch();
    } else if (e instanceof SearchParam.DefaultFlagParam) {
      getViewState().loadEmptyState(((SearchParam.DefaultFlagParam) e).flag);
    }
  }

  public final void dispatchEvent(SearchParam e) {
    // A reset clears the stored search before the event is published.
    if (e instanceof SearchParam.NoArgsParam) {
      searchType = null;
      searchText = "";
    }
    getEventBus().publish(e);
  }

  @Override
  public final void onDestroy() {
    // Unsubscribing before super.onDestroy stops events before teardown.
    getEventBus().unsubscribe(this);
    super.onDestroy();
  }
}
