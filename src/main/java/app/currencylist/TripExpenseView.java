/*
 * Moxy view contract for editing one trip expense, built on ProgressView2. City, daily expense,
 * date, currency, the edit-enabled flag and possible-expense progress are kept for replay. close
 * and setSumm are delivered once, so a view attached later gets no setSumm replay.
 */
package app.currencylist;

import java.math.BigDecimal;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.TripCity;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.currency.Currency;

public interface TripExpenseView extends ProgressView2 {
   @AddToEndSingle
   void populateCity(TripCity city);

   @AddToEndSingle
   void populateDaily(TripExpense expense);

   @AddToEndSingle
   void populateDate();

   @OneExecution
   void close();

   @AddToEndSingle
   void hideProgressForPossibleExpense();

   @AddToEndSingle
   void showProgressForPossibleExpense();

   @OneExecution
   void setSumm(BigDecimal summ);

   @AddToEndSingle
   void populateCurrency(Currency currency);

   @AddToEndSingle
   void setSummAndCurrencyEditEnabled(boolean enabled);
}
