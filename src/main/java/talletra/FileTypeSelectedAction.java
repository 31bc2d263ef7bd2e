/*
 * Item click handler for the export file type list. It reads the ExportFormat of the clicked item,
 * publishes it wrapped in SearchLinkParam on the event bus taken from the presenter's
 * eventBusLookup, and closes the selector through the presenter's view state.
 */
package talletra;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import android.view.View;

import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportFileTypeSelectorPresenter;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFileTypeSelectorBottomSheetFragment;

public final class FileTypeSelectedAction extends Lambda<Boolean> implements Function4<View, IAdapter, ModelAbstractBindingItem, Integer, Boolean> {
    public final ExpenseReportFileTypeSelectorBottomSheetFragment fragment;

    public FileTypeSelectedAction(ExpenseReportFileTypeSelectorBottomSheetFragment expenseReportFileTypeSelectorBottomSheetFragment) {
        super(4);
        this.fragment = expenseReportFileTypeSelectorBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function4
    public Boolean invoke(View view, IAdapter adapter, ModelAbstractBindingItem item, Integer num) {
        // Any item other than FileTypeItem, or a model (getModel()) that is not an ExportFormat, throws
        // ClassCastException.
        ModelAbstractBindingItem iItem2 = (app.ui.items.FileTypeItem) item;
        // The position is unboxed but plays no part in choosing the format; a null position throws
        // NullPointerException here.
        num.intValue();
        ExpenseReportFileTypeSelectorPresenter expenseReportFileTypeSelectorPresenter = this.fragment.presenter;
        app.trip.ExportFormat exportFormat = (app.trip.ExportFormat) iItem2.getModel();
        ((app.events.EventBus) expenseReportFileTypeSelectorPresenter.eventBusLookup.getValue()).publish(new app.module.SearchParam.SearchLinkParam(exportFormat));
        // Finishing after publishing means the selection is on the bus before the view closes.
        expenseReportFileTypeSelectorPresenter.getViewState().finish();
        // Returning TRUE tells FastAdapter the click was consumed.
        return Boolean.TRUE;
    }
}
