/*
 * A progress-capable view that receives a document list; @AddToEndSingle keeps only the latest
 * list for replay.
 */
package app.ui.mvp;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.Document;

public interface DocumentsView extends ProgressView2 {
    @AddToEndSingle
    void populateDocuments(List<Document> documents);
}
