/*
 * Fills the file-type selector view once, on its first attach. The event bus is a lazy field
 * resolved from Koin through ExpenseReportEventBusLookup on first access.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import moxy.InjectViewState;

import app.currencylist.FileTypeSelectorView;

import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class ExpenseReportFileTypeSelectorPresenter
extends BasePresenter<FileTypeSelectorView> {
   
   /**
    * Resolved once, under a lock, on its first getValue.
    */
   public final Lazy eventBusLookup = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
         new ExpenseReportEventBusLookup(this));
   
   @Override
   public final void onFirstViewAttach() {
      super.onFirstViewAttach();
      this.getViewState().populateFileTypeSelector();
   }
}
