/*
 * Opens or downloads an attached file when its row in the expense's file list is clicked. The
 * row's file id is looked up in the presenter's attachedFiles. A matching image opens in the
 * viewer. A non-image match, or an id not in the list, goes to downloadFile.
 */
package talletra;

import app.trip.items.TripExpenseFileItem;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import java.util.Iterator;

import kotlin.Unit;

import ru.cybenia.app.domain.model.FileData;
import ru.cybenia.app.domain.model.TripExpenseFile;
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditExpensePresenter;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;

import com.mikepenz.fastadapter.IItem;

/**
 * Four-argument callback (view, adapter, item, position); only the item is used.
 */
public final class EditExpenseFileClickHandler extends Lambda implements Function4 {
    public final EditExpenseBottomSheetFragment fragment;

    public EditExpenseFileClickHandler(EditExpenseBottomSheetFragment editExpenseBottomSheetFragment) {
        super(4);
        this.fragment = editExpenseBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object view, Object adapter, Object item, Object position) {
        IItem listItem = (IItem) item;
        // Rows of other item types do nothing but still get the true result.
        if (listItem instanceof TripExpenseFileItem) {
            EditExpensePresenter presenter = this.fragment.getPresenter();
            long fileId = ((TripExpenseFileItem) listItem).file.getId();
            boolean isImage = ((TripExpenseFileItem) listItem).file.isImage();
            Object obj;
            // Linear search by id: with duplicate ids the first match wins, and no match leaves
            // obj null.
            Iterator<TripExpenseFile> it = presenter.attachedFiles.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (((TripExpenseFile) obj).getId() == fileId) {
                    break;
                }
            }
            TripExpenseFile file = (TripExpenseFile) obj;
            if (file != null) {
                if (file.isImage()) {
                    long imageId = file.getId();
                    Object match = null;
                    // Repeats the lookup by the same id; the viewer gets the match converted by
                    // FileData.fromTripExpenseFile.
                    Iterator<TripExpenseFile> it2 = presenter.attachedFiles.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        Object next = it2.next();
                        if (((TripExpenseFile) next).getId() == imageId) {
                            match = next;
                            break;
                        }
                    }
                    TripExpenseFile imageFile = (TripExpenseFile) match;
                    Unit shown = null;
                    if (imageFile != null) {
                        FileData.Companion companion = FileData.Companion;
                        presenter.getViewState().openImage(companion.fromTripExpenseFile(imageFile));
                        shown = Unit.INSTANCE;
                    }
                    // shown stays null only when this lookup finds nothing, and then the message
                    // goes out through the repository instead of a viewer.
                    if (shown == null) {
                        presenter.getTripRepository().showMessage("Фото ещё загружается, ждите.");
                    }
                } else {
                    presenter.downloadFile(fileId, isImage);
                }
            } else {
                // An id not in attachedFiles is downloaded with the row's own id and image flag.
                presenter.downloadFile(fileId, isImage);
            }
        }
        // Returns true for every item, including those of other types.
        return Boolean.TRUE;
    }
}
