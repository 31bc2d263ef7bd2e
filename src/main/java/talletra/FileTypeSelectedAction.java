package talletra;

import android.view.View;

import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportFileTypeSelectorPresenter;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFileTypeSelectorBottomSheetFragment;

/**
 * Handles a pick in the export-format list. It publishes the chosen format and closes the
 * selector.
 */
public final class FileTypeSelectedAction extends cd.Lambda implements bd.Function4<View, ua.c_2, wa.c_2, Integer, Boolean> {
    public final ExpenseReportFileTypeSelectorBottomSheetFragment fragment;

    public FileTypeSelectedAction(ExpenseReportFileTypeSelectorBottomSheetFragment expenseReportFileTypeSelectorBottomSheetFragment) {
        super(4);
        this.fragment = expenseReportFileTypeSelectorBottomSheetFragment;
    }

    @Override // bd.Function4
    public Boolean invoke(View view, ua.c_2 adapter, wa.c_2 item, Integer num) {
        // Any item other than FileTypeItem, or a u that is not an ExportFormat, throws
        // ClassCastException.
        wa.c_2 iItem2 = (app.ui.items.FileTypeItem) item;
        num.intValue();
        ExpenseReportFileTypeSelectorPresenter expenseReportFileTypeSelectorPresenter = this.fragment.presenter;
        app.trip.ExportFormat exportFormat = (app.trip.ExportFormat) iItem2.u;
        ((app.events.EventBus) expenseReportFileTypeSelectorPresenter.eventBusLookup.getValue()).publish(new app.module.AppEvent.SearchLinkParam(exportFormat));
        // Finishes only after publishing, so the event goes out before the selector closes.
        expenseReportFileTypeSelectorPresenter.getViewState().finish();
        // Always returns TRUE.
        return Boolean.TRUE;
    }
}
