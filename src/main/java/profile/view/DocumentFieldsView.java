/*
 * Commands a document form screen accepts from its presenter. The AddToEndSingle calls keep only
 * their latest invocation for replay to a reattached screen, while onDocumentUpdated is delivered
 * once and never replayed.
 */
package profile.view;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.Document;

public interface DocumentFieldsView extends ProgressView2 {

    @AddToEndSingle
    void enableButton(boolean enabled);

    @AddToEndSingle
    void populateDocumentFields(Document document);

    @AddToEndSingle
    void onCountrySelected(Country country);

    @OneExecution
    void onDocumentUpdated();
}
