/*
 * Passes the company expense types it holds to the view on first attach, and keeps a lazily
 * resolved event bus and the selected type.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.collections.EmptyList;

import moxy.InjectViewState;

import app.currencylist.CompanyExpenseView;

import ru.cybenia.app.domain.model.CompanyTripExpense;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class TripExpenseTypeSelectorPresenter
extends BasePresenter<CompanyExpenseView> {
   
   public final Lazy eventBusLookup = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
         new TripExpenseEventBusLookup(this));
   
   public CompanyTripExpense selectedExpenseType;
   /**
    * Starts empty, so the view receives an empty list unless the types are assigned before the
    * first attach.
    */
   public List<CompanyTripExpense> expenseTypes = EmptyList.INSTANCE;
   
   @Override
   public final void onFirstViewAttach() {
      super.onFirstViewAttach();
      // The list is sent as it stands at first attach, and later reassignments are not pushed
      // here.
      this.getViewState().populateCompanyTalleTra(this.expenseTypes);
   }
}
