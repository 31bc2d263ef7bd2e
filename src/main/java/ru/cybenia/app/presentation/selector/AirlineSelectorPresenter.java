package ru.cybenia.app.presentation.selector;

import app.events.EventBus;
import app.error.ErrorReporter;
import app.data.resources.LoadSettings;
import app.presentation.views.AirlineSelectorView;
import app.presentation.views.LoadAirlinesCoroutine;
import app.presentation.views.ObserveAirlineSearchCoroutine;

import app.protobuf.y5_2;

import cd.Reflection;

import app.task.a2_2;

import java.util.List;

import message.SystemMessageSender;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import oc.Lazy;
import oc.LazyKt;
import oc.LazyThreadSafetyMode;

import pc.EmptyList;

import ru.cybenia.app.domain.model.Airline;
import ru.cybenia.app.global.presentation.BasePresenter;

import flow.d0_2;

import app.injection.KoinComponent;
import app.injection.KoinScopeComponent;

/**
 * Picks an airline; loads the list and watches the search query while the presenter lives.
 */
@InjectViewState
public final class AirlineSelectorPresenter extends BasePresenter<AirlineSelectorView> {
   // Dependencies come from the presenter's own scope if it has one, otherwise from the root scope.
   public final Lazy airlineRepository$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
      KoinComponent component = this;
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
            : component.getKoin().scopeRegistry.rootScope).get(Reflection.getOrCreateKotlinClass(LoadSettings.class), null, null);
   });
   public final Lazy errorHandler$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
      KoinComponent component = this;
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
            : component.getKoin().scopeRegistry.rootScope).get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null);
   });
   public final Lazy notifier$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
      KoinComponent component = this;
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
            : component.getKoin().scopeRegistry.rootScope).get(Reflection.getOrCreateKotlinClass(SystemMessageSender.class), null, null);
   });
   public final Lazy eventBus$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
      KoinComponent component = this;
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
            : component.getKoin().scopeRegistry.rootScope).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
   });
   /**
    * Starts empty rather than null, so code reading it before loading finishes sees no airlines.
    */
   public List<Airline> airlines = EmptyList.INSTANCE;
   /**
    * Starts with a null query, unlike the company selector, which starts with an empty string.
    */
   public final d0_2 queryFlow = (d0_2) y5_2.a(null);
   /**
    * Null until an airline is chosen.
    */
   public Airline selectedAirline;


   @Override
   public final void onFirstViewAttach() {
      super.onFirstViewAttach();
      // Progress is shown before either coroutine starts.
      this.getViewState().showProgress();
      // Both coroutines run in the presenter scope, end with it, and start only on first attach,
      // so reattaching never duplicates them.
      a2_2.G(PresenterScopeKt.getPresenterScope(this), null, null, new LoadAirlinesCoroutine(this, null), 3);
      a2_2.G(PresenterScopeKt.getPresenterScope(this), null, null, new ObserveAirlineSearchCoroutine(this, null), 3);
   }
}
