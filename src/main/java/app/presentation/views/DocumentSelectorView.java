/*
 * Declares the document picker's Moxy view commands: the list and enabled state replay only their
 * latest call, while opening the editor and finishing each run once.
 */
package app.presentation.views;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.Document;

public interface DocumentSelectorView extends ProgressView2 {
    @AddToEndSingle
    void populateDocuments(List<Document> documents);

    @OneExecution
    void openDocumentEditor();

    @AddToEndSingle
    void setEnabled(boolean isEnabled);

    @OneExecution
    void finish();
}
