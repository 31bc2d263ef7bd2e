/*
 * Drives the taxi voucher sheet by keeping the voucher under edit, the chosen dates, the ride
 * limit and the sum limit, and by keeping the view's submit button in step with them. On first
 * attach it subscribes to date and ride-limit events, refreshes the button, and shows the phone
 * label and either the voucher or the default ride limit. Incoming events change the dates or the
 * limit and then re-render the view, and onDestroy unsubscribes again. Dependencies come lazily
 * from Koin through the lookup objects. Save and delete run as coroutines in the presenter scope,
 * and closeScreen and sendPhoneNumber end the progress state.
 */
package ru.cybenia.app.presentation.trips.details.taxi;

import java.time.LocalDate;

import java.util.LinkedHashSet;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import moxy.InjectViewState;

import app.taxi.view.TaxiRideView;

import app.events.EventBus;

import app.module.SearchParam;

import message.SystemMessageSender;

import app.error.ErrorReporter;
import app.trip.DeleteTaxiVoucherUseCase;
import app.trip.SetTaxiVoucherUseCase;

import ru.cybenia.app.domain.model.TaxiRideLimit;
import ru.cybenia.app.domain.model.service.TaxiVoucher;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class TaxiVoucherPresenter
extends BasePresenter<TaxiRideView>
implements EventBus.Listener {
   
   /**
    * Property metadata for the phone-number delegate; index 0 is passed on every read and write of
    * phoneNumberDelegate.
    */
   public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{Reflection.mutableProperty1(new kotlin.jvm.internal.MutablePropertyReference1Impl(
         TaxiVoucherPresenter.class, "userPhoneNumber", "getUserPhoneNumber()Ljava/lang/String;", 0))};
   
   /**
    * Null means a new voucher. If it is set before the first attach, its ride limit and data are
    * shown and its sum is checked against summLimit.
    */
   public TaxiVoucher voucher;
   public long voucherIdA;
   public long voucherIdB;
   
   public LocalDate startDate;
   public LocalDate endDate;
   
   public LocalDate pickupDate;
   public LocalDate returnDate;
   
   /**
    * Each dependency is resolved once, on its first getValue and under a lock, by a lookup that
    * queries this presenter's Koin scope.
    */
   public final Lazy<SetTaxiVoucherUseCase> setVoucherUseCase = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
         new TaxiVoucherSetVoucherUseCaseLookup(this));
   
   public final Lazy<DeleteTaxiVoucherUseCase> deleteVoucherUseCase = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
         new TaxiVoucherDeleteVoucherUseCaseLookup(this));
   
   public final Lazy messageSender = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
         new TaxiVoucherMessageSenderLookup(this));
   
   public final Lazy<ErrorReporter> errorReporter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
         new TaxiVoucherErrorReporterLookup(this));
   
   public final Lazy eventBus = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
         new TaxiVoucherEventBusLookup(this));
   
   
   /**
    * Only its emptiness is read here, and an empty set keeps the submit button disabled.
    */
   public final LinkedHashSet selectedItems = new LinkedHashSet<>();
   /**
    * A Delegates.notNull property, so reading it before setPhoneNumber throws
    * IllegalStateException. setPhoneNumber must run before the first view attach.
    */
   public final kotlin.properties.ReadWriteProperty phoneNumberDelegate = kotlin.properties.Delegates.INSTANCE.notNull();
   
   /**
    * Holds until a voucher is attached or a RideLimitParam event replaces it.
    */
   public TaxiRideLimit ridesLimit = TaxiRideLimit.NO_LIMIT;
   
   /**
    * Zero keeps the submit button disabled until a non-zero limit is assigned.
    */
   public Double summLimit = 0.0;
   
   /**
    * Hides the progress, then publishes a TaxiMarker to event-bus subscribers, then closes the
    * view, in that order.
    */
   public static final void closeScreen(TaxiVoucherPresenter presenter) {
      presenter.getViewState().hideProgress();
      presenter.getEventBus().publish(new SearchParam.TaxiMarker());
      presenter.getViewState().close();
   }
   
   /** Hides the progress and publishes the voucher change before the screen closes. */
   public final void closeScreen() {
      closeScreen(this);
   }

   /** Hides the progress and shows the message. */
   public final void sendPhoneNumber(String message) {
      sendPhoneNumber(this, message);
   }

   /**
    * Written through the notNull delegate and read back only in onFirstViewAttach for the profile
    * label.
    */
   public final void setPhoneNumber(String phoneNumber) {
      this.phoneNumberDelegate.setValue(this, $$delegatedProperties[0], phoneNumber);
   }

   public final EventBus getEventBus() {
      return (EventBus)this.eventBus.getValue();
   }
   
   /**
    * Hides the progress before the alert is raised, and the given string becomes the alert text.
    */
   public static final void sendPhoneNumber(TaxiVoucherPresenter presenter, String phoneNumber) {
      presenter.getViewState().hideProgress();
      ((SystemMessageSender)presenter.messageSender.getValue()).alert(phoneNumber);
   }
   
   @Override
   public final void onDestroy() {
      // Unsubscribes before the base teardown so that bus events stop reaching this presenter.
      this.getEventBus().unsubscribe(this);
      super.onDestroy();
   }
   
   @Override
   public final void onEvent(SearchParam event) {
      // The event's count picks the field: 0 sets the start, 1 sets the end, and any other value
      // changes nothing but still re-renders the dates.
      if (event instanceof SearchParam.DateParam) {
         SearchParam.DateParam dateParam = (SearchParam.DateParam) event;
         LocalDate date = dateParam.date;
         int type = dateParam.count;
         if (type != 0) {
            if (type == 1) {
               this.setEndDate(date);
               LocalDate currentStartDate = this.startDate;
               if (currentStartDate != null) {
                  LocalDate currentEndDate = this.endDate;
                  // An end that falls before the start clears the start. For example, with the
                  // start at epoch day 20 and a new end at day 18, compareTo is negative, the
                  // start becomes null and the button is disabled.
                  if (currentEndDate.compareTo(currentStartDate) < 0) {
                     this.setStartDate(null);
                  }
               }
            }
         } else {
            this.setStartDate(date);
            LocalDate currentEndDate = this.endDate;
            if (currentEndDate != null) {
               LocalDate currentStartDate = this.startDate;
               // A start after the end clears the end. With a start at day 25 and an end at day
               // 20, 25 > 20, so the end becomes null. Equal days keep both.
               if (currentStartDate.toEpochDay() > currentEndDate.toEpochDay()) {
                  this.setEndDate(null);
               }
            }
         }
         // Runs after either branch so that the view also shows a date cleared above.
         this.getViewState().populateDate();
      } else if (event instanceof SearchParam.RideLimitParam) {
         TaxiRideLimit rideLimit = ((SearchParam.RideLimitParam) event).rideLimit;
         this.ridesLimit = rideLimit;
         this.getViewState().populateRideLimit(rideLimit);
      }
   }
   
   /**
    * Both date setters refresh the submit state, so a clear done inside onEvent refreshes it a
    * second time.
    */
   public final void setStartDate(LocalDate localDate) {
      this.startDate = localDate;
      this.updateSubmitState();
   }
   
   public final void setEndDate(LocalDate localDate) {
      this.endDate = localDate;
      this.updateSubmitState();
   }
   
   public final void updateSubmitState() {
      boolean withinLimit;
      // With no voucher, withinLimit is true. Otherwise it requires the voucher sum to be at most
      // summLimit, with null counted as 0. A sum of 1500 against a limit of 1000 gives false and
      // keeps the button off.
      TaxiVoucher voucher = this.voucher;
      if (voucher != null) {
         double summ = voucher.getSumm().doubleValue();
         Double summLimited = this.summLimit;
         withinLimit = summ <= (summLimited != null ? summLimited.doubleValue() : 0.0);
      } else {
         withinLimit = true;
      }
      // Enabled once both dates and a non-zero limit are set and at least one item is selected
      this.getViewState().enableButton(this.startDate != null && this.endDate != null && this.summLimit != null
            && !this.selectedItems.isEmpty() && this.summLimit.doubleValue() != 0.0 && withinLimit);
   }
   
   @Override
   public final void onFirstViewAttach() {
      super.onFirstViewAttach();
      // Only these two event types are subscribed, and onEvent ignores any other SearchParam.
      this.getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.DateParam.class), this);
      this.getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.RideLimitParam.class), this);
      
      this.updateSubmitState();
      // Throws if setPhoneNumber has not been called yet.
      this.getViewState().populateProfileLabel((String)this.phoneNumberDelegate.getValue(this, $$delegatedProperties[0]));
      
      TaxiVoucher voucher = this.voucher;
      if (voucher != null) {
         // Copies an existing voucher's ride limit into the field so that later saves and
         // re-renders use it.
         TaxiRideLimit rideLimit = voucher.getRidesLimit();
         this.ridesLimit = rideLimit;
         this.getViewState().populateRideLimit(rideLimit);
         this.getViewState().populateVoucher(voucher);
         
      } else {
         this.getViewState().populateRideLimit(this.ridesLimit);
      }
   }

   /** The sheet's save button: creates the voucher, or updates the one being edited. */
   public final void createTaxiVoucher() {
      // Starts the saver right away in the presenter's coroutine scope, so the save runs for as
      // long as that scope lives.
      kotlinx.coroutines.BuildersKt.launch(moxy.PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            kotlinx.coroutines.CoroutineStart.DEFAULT, new app.taxi.view.TaxiVoucherSaver(this, null));
   }

   /** The sheet's delete button. */
   public final void deleteTaxiVoucher() {
      // Builds a TaxiVoucherDeleter for this presenter inside the coroutine and suspends on its
      // delete call.
      kotlinx.coroutines.BuildersKt.launch(moxy.PresenterScopeKt.getPresenterScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
            kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new app.taxi.view.TaxiVoucherDeleter(this).delete(completion));
   }
}
