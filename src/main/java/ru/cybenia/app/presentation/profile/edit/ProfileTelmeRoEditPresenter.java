/*
 * Presenter for the TelmeRo edit screen. It resolves its collaborators lazily from Koin and
 * listens on the event bus for airline selections, which it pushes to the view. It also turns the
 * outcome of a save into a notification, two bus events and a view callback. Subscription starts
 * in onFirstViewAttach and ends in onDestroy, so airline events reach onEvent only between those
 * two calls. The instance methods onSaveSuccess and onSaveError forward to static helpers of the
 * same name that take the presenter explicitly.
 */
package ru.cybenia.app.presentation.profile.edit;

import app.error.ErrorReporter;
import app.events.EventBus;
import app.module.SearchParam;
import app.profile.usecase.DeleteTelmeRoUseCase;
import app.profile.usecase.UpdateTelmeRoUseCase;

import kotlin.jvm.internal.Reflection;

import message.SystemMessageSender;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import profile.view.TelmeRoView;
import profile.view.SendAlertRef2;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Airline;
import ru.cybenia.app.global.presentation.BasePresenter;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

@InjectViewState
public final class ProfileTelmeRoEditPresenter extends BasePresenter<TelmeRoView> implements EventBus.Listener {
   /**
    * In this class it is only ever reset, in onEvent, each time an airline arrives from the bus.
    */
   public String pendingEventText = "";
   public long telmeRoId;
   public long userId;
   public Airline airline;
   // Dependencies come from the presenter's own scope if it has one, otherwise from the root scope.
   public final Lazy profileRepository$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
      // SYNCHRONIZED mode means this lookup runs at most once, under a lock; every later getValue
      // returns the same cached instance.
      KoinComponent component = this;
      // Koin's get with a null qualifier and null parameters returns the default definition
      // registered for the type.
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
            : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(UpdateTelmeRoUseCase.class), null, null);
   });
   /**
    * Holds a lazily resolved DeleteTelmeRoUseCase; getTelmeRoRepository hands out this Lazy
    * wrapper, so callers must call getValue themselves.
    */
   public final Lazy telmeRoRepository$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, () -> {
      KoinComponent component = this;
      return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope()
            : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(DeleteTelmeRoUseCase.class), null, null);
   });
   /**
    * Read only from onSaveError, so the reporter is resolved on the first save failure and never
    * on a successful save.
    */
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
    * Returns the Lazy wrapper around UpdateTelmeRoUseCase, not the resolved instance; the Koin
    * lookup happens when the caller first reads its value.
    */
   public final Lazy getProfileRepository() { return profileRepository$delegate; }

   public final Lazy getTelmeRoRepository() { return telmeRoRepository$delegate; }

   /**
    * Delegates to the static overload, passing this presenter as the explicit argument.
    */
   public final void onSaveSuccess() { onSaveSuccess(this); }

   public final void onSaveError(Throwable error) { onSaveError(this, error); }

   /**
    * Reading the Lazy triggers the one-time Koin lookup on first use; the result is then cast to
    * the expected type.
    */
   public final SystemMessageSender getNotifier() {
      return (SystemMessageSender)this.notifier$delegate.getValue();
   }

   public final EventBus getEventBus() {
      return (EventBus)this.eventBus$delegate.getValue();
   }

   // Called once the mile card has been saved.
   public static final void onSaveSuccess(ProfileTelmeRoEditPresenter presenter) {
      // Order is fixed: the saved message is shown first, then the two bus events go out, and only
      // then is the view told the save finished.
      presenter.getNotifier().showRes(R.string.message_data_saved);
      // Two argument-less events are published back to back on the same bus this presenter listens
      // to; onEvent ignores them because it acts only on AirlineParam.
      presenter.getEventBus().publish(new SearchParam.NoArgsParam12());
      presenter.getEventBus().publish(new SearchParam.NoArgsParam15());
      presenter.getViewState().onTelmeRoSaved();
   }

   /**
    * Failures are reported under the "updateTelmeRoUseCase" tag, and alerts go through the same
    * notifier as the success message.
    */
   public static final void onSaveError(ProfileTelmeRoEditPresenter presenter, Throwable error) {
      ((ErrorReporter)presenter.errorHandler$delegate.getValue()).handleError(error, "updateTelmeRoUseCase", message -> { presenter.getNotifier().sendAlert(message); return kotlin.Unit.INSTANCE; });
   }

   @Override
   public final void onEvent(SearchParam event) {
      // Any other SearchParam subtype falls through untouched, matching the AirlineParam-only
      // subscription made in onFirstViewAttach.
      if (event instanceof SearchParam.AirlineParam) {
         Airline newAirline = ((SearchParam.AirlineParam)event).airline;
         // Pending text is cleared before the view is refilled with the new airline's id, name and
         // code.
         this.pendingEventText = "";
         this.getViewState().populateAirline(newAirline.getId(), newAirline.getName(), newAirline.getCode());
      }
   }

   @Override
   public final void onDestroy() {
      // Unsubscribe comes before the base teardown, so no airline event can reach a presenter
      // whose view state is being destroyed.
      this.getEventBus().unsubscribe(this);
      super.onDestroy();
   }

   @Override
   public final void onFirstViewAttach() {
      super.onFirstViewAttach();
      // Subscribing after the base attach means the view state is ready when the first
      // AirlineParam arrives; Moxy calls this once per presenter, so the listener is registered
      // once.
      this.getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.AirlineParam.class), this);
   }
}
