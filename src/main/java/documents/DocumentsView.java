/*
 * Declares a Moxy view that shows a document list and the progress calls inherited from
 * ProgressView2.
 */
package documents;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.Document;

public interface DocumentsView extends ProgressView2 {
    @AddToEndSingle
    void populateDocuments(List<Document> list);
}
