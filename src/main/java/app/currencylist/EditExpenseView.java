package app.currencylist;

import java.util.List;

import ru.cybenia.app.domain.model.FileData;
import ru.cybenia.app.domain.model.TripExpenseFile;

/** The expense editor: ExpenseEditorView's commands under the names the editor's presenter uses. */
public interface EditExpenseView extends ExpenseEditorView {

    default void showFiles(List<TripExpenseFile> files) {
        populateFiles(files);
    }

    default void hideFileLoading() {
        hideLoading();
    }

    default void openImage(FileData file) {
        openPhoto(file);
    }

    default void hideProgress5() {
        hideProgress();
    }
}
