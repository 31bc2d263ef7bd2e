/*
 * Removes a file row from the expense edit sheet. Any matching files already saved on the expense
 * are recorded as removed, the row's file is dropped from attachedFiles, and the list is redrawn.
 */
package talletra;

import app.trip.items.TripExpenseFileItem;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import moxy.MvpView;

import kotlin.Unit;

import app.currencylist.EditExpenseView;

import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.TripExpenseFile;
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditExpensePresenter;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;

import com.mikepenz.fastadapter.IItem;

/**
 * Three-argument callback (view, item, position); only the item is used, and rows of other types
 * are ignored.
 */
public final class EditExpenseFileRemoveHandler extends Lambda implements Function3 {
    public final EditExpenseBottomSheetFragment fragment;

    public EditExpenseFileRemoveHandler(EditExpenseBottomSheetFragment editExpenseBottomSheetFragment) {
        super(3);
        this.fragment = editExpenseBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object view, Object item, Object position) {
        IItem listItem = (IItem) item;
        if (listItem instanceof TripExpenseFileItem) {
            EditExpensePresenter presenter = this.fragment.getPresenter();
            TripExpenseFile fileData = ((TripExpenseFileItem) listItem).file;
            // Files already saved with the expense are remembered as removed
            TripExpense expense = presenter.getTripExpense();
            if (expense != null) {
                for (TripExpenseFile file : expense.getFiles()) {
                    // Matching is by file name, so every saved file sharing that name is added,
                    // and nothing is added when the presenter holds no expense.
                    if (Intrinsics.areEqual(file.getFileName(), fileData.getFileName())) {
                        presenter.getRemovedFiles().add(file);
                    }
                }
            }
            // The row's own file object is removed from attachedFiles, matched by equals rather
            // than by name.
            presenter.attachedFiles.remove(fileData);
            presenter.refreshFiles();
            ArrayList files = presenter.attachedFiles;
            MvpView viewState = presenter.getViewState();
            ((EditExpenseView) viewState).showFiles(files);
        }
        return Unit.INSTANCE;
    }
}
