/*
 * Commands the document editor screen takes from its presenter, all AddToEndSingle so only each
 * method's latest call is replayed to a reattached screen. The progress calls come from
 * ProgressView2.
 */
package profile.view;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.UserProfile;

public interface ProfileDocumentsEditorView extends ProgressView2 {

    @AddToEndSingle
    void populateDocuments(List<Document> documents, UserProfile profile);

    @AddToEndSingle
    void populateCountry(Country country);

    @AddToEndSingle
    void finish();
}
