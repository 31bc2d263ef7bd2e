/*
 * Lists every AttachmentDocType for the view and preselects the type the presenter was given. The
 * action button is enabled only when a type is already set, and the event bus is kept lazy,
 * resolved from Koin through its lookup.
 */
package ru.cybenia.app.presentation.trips.details.trip_expenses;

import kotlin.collections.ArraysKt;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import moxy.InjectViewState;

import app.currencylist.DocTypeView;

import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class ExpenseDocumentTypeChoosePresenter
extends BasePresenter<DocTypeView> {
   
   public final Lazy eventBusLookup = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
         new ExpenseDocumentTypeEventBusLookup(this));
   
   public TripExpense.AttachmentDocType documentType;
   
   @Override
   public final void onFirstViewAttach() {
      super.onFirstViewAttach();
      // Uses the preset type, so with none chosen the button starts disabled.
      this.getViewState().setButtonEnabled(this.documentType != null);
      // Takes the enum constants in declaration order, so the list order follows the enum.
      List<TripExpense.AttachmentDocType> docTypes = ArraysKt.toList(TripExpense.AttachmentDocType.values());
      TripExpense.AttachmentDocType currentDocType;
      
      this.getViewState().populateDocumentTypes(docTypes);
      currentDocType = this.documentType;
      // Preselects only when a type was given before attach.
      if (currentDocType != null) {
         this.getViewState().chooseCurrentDocType(currentDocType);
      }
   }
}
