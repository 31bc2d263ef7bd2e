/*
 * View contract for a file picker screen: open and chooser commands run once, while upload state,
 * file list and photo progress replay only their latest call.
 */
package app.presentation.commands;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.FileData;
import ru.cybenia.app.domain.model.service.TripFile;

import app.ui.items.FileChooserSource;

import app.error.ProgressView2;

public interface FilePickerView extends ProgressView2 {

    @OneExecution
    void openFile(FileData data);

    @OneExecution
    void handleChooserEvent(FileChooserSource event);

    @AddToEndSingle
    void enableUpload(boolean enable);

    /**
     * Goes through enableUpload, so a view state queues it as that command.
     */
    default void setActionsEnabled(boolean enabled) { enableUpload(enabled); }

    @AddToEndSingle
    void populateFiles(List<TripFile> files);

    @OneExecution
    void openPhoto(FileData data);

    @AddToEndSingle
    void hidePhotoProgressBar();
}
