/*
 * Holds a prepayment under edit with its trip and user ids, and fills the view with it on first
 * attach if one was set. Its use cases, message sender, error reporter and event bus are resolved
 * lazily from Koin through the EditPrepayment lookups. showError and sendPhoneNumber end the
 * progress and raise an alert, and both must run after a view state exists.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import moxy.InjectViewState;

import app.currencylist.PrepaymentView;

import message.SystemMessageSender;

import app.error.ErrorReporter;
import app.events.EventBus;
import app.trip.DeleteTripExpenseUseCase;
import app.trip.TripExpenseUseCase;

import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class EditPrepaymentPresenter
extends BasePresenter<PrepaymentView> {
   
   public TripExpense expense;
   public long tripId;
   public long userId;
   
   /**
    * Resolved once, under a lock, on the first getValue through the lookup that queries this
    * presenter's Koin scope.
    */
   public final Lazy<TripExpenseUseCase> tripExpenseUseCase = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
         new EditPrepaymentLookupA(this));
   
   public final Lazy<DeleteTripExpenseUseCase> deleteTripExpenseUseCase = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
         new EditPrepaymentLookupB(this));
   
   public final Lazy messageSender = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
         new EditPrepaymentLookupC(this));
   
   public final Lazy<ErrorReporter> errorReporter = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
         new EditPrepaymentLookupD(this));
   
   public final Lazy<EventBus> eventBus = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
         new EditPrepaymentLookupE(this));
   
   public Double amount;
   
   /** The prepayment being edited, or null for a new one. */
   public final TripExpense getPrepayment() {
      return expense;
   }

   /** Shows a failed save or delete. */
   public static final void showError(EditPrepaymentPresenter presenter, String message) {
      // Passes straight through, so a failure hides the progress and then alerts the message.
      sendPhoneNumber(presenter, message);
   }

   /**
    * Hides the progress first and then hands the string to the message sender as the alert text.
    */
   public static final void sendPhoneNumber(EditPrepaymentPresenter presenter, String phoneNumber) {
      presenter.getViewState().hideProgress();
      ((SystemMessageSender)presenter.messageSender.getValue()).alert(phoneNumber);
   }
   
   @Override
   public final void onFirstViewAttach() {
      super.onFirstViewAttach();
      TripExpense expense = this.expense;
      // Only a preset expense is shown, so a new prepayment starts with an unpopulated view.
      if (expense != null) {
         this.getViewState().populatePrepayment(expense);
      }
   }
}
