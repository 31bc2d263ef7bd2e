/*
 * Declares the calls a presenter makes on the document-type screen; each annotation picks the Moxy
 * strategy that decides whether a call is kept for replay to a reattached view or delivered once.
 */
package app.currencylist;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.TripExpense;

public interface DocTypeView extends MvpView {

    @AddToEndSingle
    void chooseCurrentDocType(TripExpense.AttachmentDocType docType);

    @AddToEndSingle
    void setButtonEnabled(boolean enabled);

    @OneExecution
    void close();

    @AddToEndSingle
    void populateDocumentTypes(List<? extends TripExpense.AttachmentDocType> docTypes);
}
