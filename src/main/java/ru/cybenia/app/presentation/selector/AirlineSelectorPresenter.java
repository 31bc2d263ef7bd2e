/*
 * Presenter for the airline picker. On first attach it shows a progress indicator and starts two
 * coroutines in the presenter scope, LoadAirlinesCoroutine and ObserveAirlineSearchCoroutine, each
 * handed this presenter. The loaded list, the search query flow and the current choice live in
 * public fields, which is what those coroutines receive along with the presenter. Collaborators
 * are looked up from Koin once each, the first time their Lazy value is read.
 */
package ru.cybenia.app.presentation.selector;

import app.events.EventBus;
import app.error.ErrorReporter;
import app.data.resources.LoadSettings;
import app.presentation.views.AirlineSelectorView;
import app.presentation.views.LoadAirlinesCoroutine;
import app.presentation.views.ObserveAirlineSearchCoroutine;

import kotlinx.coroutines.flow.StateFlowKt;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import java.util.List;

import message.SystemMessageSender;

import moxy.InjectViewState;
import moxy.PresenterScopeKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;

import ru.cybenia.app.domain.model.Airline;
import ru.cybenia.app.global.presentation.BasePresenter;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

@InjectViewState
public final class AirlineSelectorPresenter extends BasePresenter<AirlineSelectorView> {
   // Dependencies come from the presenter's own scope if it has one, otherwise from the root scope.
   public final Lazy airlineRepository$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
      // Resolves LoadSettings; getAirlineRepository returns this Lazy, so the lookup waits until a
      // caller reads its value.
      KoinComponent component = this;
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
            : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(LoadSettings.class), null, null);
   });
   public final Lazy errorHandler$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
      KoinComponent component = this;
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
            : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(ErrorReporter.class), null, null);
   });
   public final Lazy notifier$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
      KoinComponent component = this;
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
            : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SystemMessageSender.class), null, null);
   });
   public final Lazy eventBus$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
      KoinComponent component = this;
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
            : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EventBus.class), null, null);
   });
   /**
    * Starts as Kotlin's shared empty list, so anything reading it before loading finishes sees
    * zero airlines rather than null.
    */
   public List<Airline> airlines = EmptyList.INSTANCE;
   /**
    * Starts at null rather than an empty string, so a collector receives null as the first query
    * value before any text is pushed.
    */
   public final MutableStateFlow<String> queryFlow = StateFlowKt.MutableStateFlow(null);
   /**
    * Null until assigned; nothing in this class sets it.
    */
   public Airline selectedAirline;

   /**
    * These getters hand out the Lazy wrappers themselves; the Koin lookup runs on the first
    * getValue and the result is cached.
    */
   public final Lazy<LoadSettings> getAirlineRepository() { return airlineRepository$delegate; }

   public final Lazy<ErrorReporter> getErrorHandler() { return errorHandler$delegate; }

   public final Lazy<SystemMessageSender> getNotifier() { return notifier$delegate; }

   public final Lazy<EventBus> getEventBus() { return eventBus$delegate; }


   @Override
   public final void onFirstViewAttach() {
      super.onFirstViewAttach();
      // Progress is shown before either coroutine is launched, so the view is already in its
      // loading state when they start.
      this.getViewState().showProgress();
      // Both launches use the default start and no extra context, so they run concurrently in the
      // presenter scope, which Moxy cancels when the presenter is destroyed.
      BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadAirlinesCoroutine(this, null));
      BuildersKt.launch(PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ObserveAirlineSearchCoroutine(this, null));
   }
}
