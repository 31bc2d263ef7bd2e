/*
 * Lists the calls the expense-editor presenter makes on its screen, with one Moxy strategy per
 * method: @AddToEndSingle keeps the latest call for replay to a reattached view, and @OneExecution
 * delivers a call once. showLoading and hideLoading instead use AddToEndSingleTagStrategy with the
 * shared tag "progress", so whichever of them ran last is the one replayed.
 */
package app.currencylist;

import java.time.LocalDate;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;
import app.ui.items.FileChooserSource;
import ru.cybenia.app.domain.model.CompanyTripExpense;
import ru.cybenia.app.domain.model.FileData;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.TripExpenseFile;

public interface ExpenseEditorView extends ProgressView2 {

    @AddToEndSingle
    void showDocType(TripExpense.AttachmentDocType doc);

    @OneExecution
    void openFile(FileData it);

    @OneExecution
    void handleChooserEvent(FileChooserSource source);

    @AddToEndSingle
    void setUploadEnabled(boolean enabled);

    @AddToEndSingle
    void setExpanded(boolean expand);

    @AddToEndSingle
    void populateExpense(TripExpense expense, boolean isFirst);

    @AddToEndSingle
    void populateFiles(List<TripExpenseFile> files);

    /**
     * This tag equals the one used by the view state's loading and progress commands, which is
     * what lets a later hide remove a queued show.
     */
    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showLoading();

    @AddToEndSingle
    void bindCompanyExpenseType(boolean isCorporate);

    @OneExecution
    void openPhoto(FileData it);

    @OneExecution
    void close();

    @AddToEndSingle
    void populateCompanyExpenseType(CompanyTripExpense expense);

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void hideLoading();

    @AddToEndSingle
    void populateDate(LocalDate date);
}
