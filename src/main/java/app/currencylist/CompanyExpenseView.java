/*
 * Moxy view contract for a company trip expense screen. The expense list and button state are kept
 * so a view that attaches later gets them again, while finish is delivered once.
 */
package app.currencylist;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.CompanyTripExpense;

public interface CompanyExpenseView extends MvpView {
   @AddToEndSingle
   void populateCompanyTalleTra(List<CompanyTripExpense> companyTalleTra);

   @AddToEndSingle
   void enableButton(boolean enable);

   @OneExecution
   void finish();
}
