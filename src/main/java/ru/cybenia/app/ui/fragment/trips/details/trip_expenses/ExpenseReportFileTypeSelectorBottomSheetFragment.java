/*
 * Bottom sheet offering export file formats for an expense report; it is the FileTypeSelectorView
 * of ExpenseReportFileTypeSelectorPresenter. onViewCreated attaches the fast item adapter to the
 * recycler view, with FileTypeSelectedAction handling taps. populateFileTypeSelector fills the
 * adapter with one row per format, and finish dismisses the sheet. The binding and the adapter are
 * read through delegates keyed by $$delegatedProperties.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import app.core.AnalyticsHolder;

import app.trip.ExportFormat;

import app.ui.items.FileTypeItem;

import app.ui.decoration.TintedDividerItemDecoration;

import talletra.FileTypeSelectedAction;

import app.currencylist.FileTypeSelectorView;

import app.binding2.FragmentExpenseReportFileTypeSelectorBottomSheetBinding;

import collections.CollectionUtils;

import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import java.util.ArrayList;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import viewbinding.BindingContext;

import ru.cybenia.app.R;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportFileTypeSelectorPresenter;

public final class ExpenseReportFileTypeSelectorBottomSheetFragment extends BaseTripBottomSheetFragment implements FileTypeSelectorView {
    /**
     * Index 0 is the binding and index 1 the fast item adapter. The reads in this class use these
     * indices.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{ReflectKt.property(ExpenseReportFileTypeSelectorBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentExpenseReportFileTypeSelectorBottomSheetBinding;"), ReflectKt.property(ExpenseReportFileTypeSelectorBottomSheetFragment.class, "fastItemAdapter", "getFastItemAdapter()Lcom/mikepenz/fastadapter/adapters/FastItemAdapter;")};
    public final FragmentViewBindingDelegate binding$delegate;
    /**
     * One holder, read with the same key in populateFileTypeSelector and in onViewCreated, so both
     * work on the adapter it holds.
     */
    public final AnalyticsHolder fastItemAdapterDelegate;
    @InjectPresenter
    public ExpenseReportFileTypeSelectorPresenter presenter;

    public ExpenseReportFileTypeSelectorBottomSheetFragment() {
        super(R.layout.fragment_expense_report_file_type_selector_bottom_sheet);
        this.fastItemAdapterDelegate = new AnalyticsHolder<>();
        // Uses the shared ExpenseReportFileTypeSelectorBinder, so reading the binding checks the
        // required views.
        this.binding$delegate = BindingContext.viewBinding(this, ExpenseReportFileTypeSelectorBinder.INSTANCE);
    }

    @Override
    public final void finish() {
        dismiss();
    }

    @Override
    public final void populateFileTypeSelector() {
        // A fixed order, PDF then EXCEL, gives a two-row list in that order.
        Iterable formats = CollectionsKt.listOf(new ExportFormat[]{ExportFormat.PDF, ExportFormat.EXCEL});
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(formats));
        for (ExportFormat exportFormat : (Iterable<ExportFormat>) formats) {
            arrayList.add(new FileTypeItem(exportFormat));
        }
        ((IItemAdapter) this.fastItemAdapterDelegate.getState($$delegatedProperties[1])).setNewList(arrayList, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Reading the binding here runs the binder's view checks against the newly created view.
        FragmentExpenseReportFileTypeSelectorBottomSheetBinding binding = (FragmentExpenseReportFileTypeSelectorBottomSheetBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
        RecyclerView recyclerView = binding.recyclerView;
        FastAdapter fastItemAdapter = this.fastItemAdapterDelegate.getState($$delegatedProperties[1]);
        // Taps on a row go to FileTypeSelectedAction, which holds this fragment.
        fastItemAdapter.setOnClickListener(new FileTypeSelectedAction(this));
        recyclerView.setAdapter(fastItemAdapter);
        // Avoid stacking dividers when the view is recreated
        if (recyclerView.getItemDecorationCount() == 0) {
            Resources resources = recyclerView.getResources();
            recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        }
    }
}
