/*
 * Bottom sheet that lists attachment document types as single-choice radio rows; it is the
 * DocTypeView of ExpenseDocumentTypeChoosePresenter. onCreate hands the doc_type argument to the
 * presenter and enables the button only when a type was given. onViewCreated sets the selection
 * rules and click listeners on the FastAdapter. The presenter fills the list through
 * populateDocumentTypes, preselects a row through chooseCurrentDocType and dismisses the sheet
 * through close. The item adapter, the fast adapter and the binding are each read through a
 * delegate, keyed by one entry of $$delegatedProperties.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import com.mikepenz.fastadapter.select.SelectExtension;

import app.currencylist.DocTypeView;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import app.core.EventHolder;
import app.core.InterceptorChain;

import app.binding2.FragmentExpenseDocumentChooserBottomSheetBinding;


import app.digest.ui.DigestItem;

import app.ui.decoration.TintedDividerItemDecoration;

import app.ui.click3.DispatchingClickListener;

import talletra.DocumentTypeSelectAction;

import collections.CollectionUtils;

import app.task.ViewUtils;

import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.FastAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import viewbinding.BindingContext;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseDocumentTypeChoosePresenter;

public final class ExpenseDocumentTypeChooserBottomSheet extends BaseTripBottomSheetFragment implements DocTypeView {
    /**
     * Index 0 is the item adapter, index 1 the fast adapter and index 2 the binding. Each read
     * below must use the matching index.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{ReflectKt.property(ExpenseDocumentTypeChooserBottomSheet.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.property(ExpenseDocumentTypeChooserBottomSheet.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"), ReflectKt.property(ExpenseDocumentTypeChooserBottomSheet.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentExpenseDocumentChooserBottomSheetBinding;")};
    public final FragmentViewBindingDelegate binding$delegate;
    /**
     * Holds the item adapter that populateDocumentTypes fills and that FastAdapterFactory hands to
     * the fast adapter.
     */
    public final EventHolder itemAdapterDelegate;
    @InjectPresenter
    public ExpenseDocumentTypeChoosePresenter presenter;
    /**
     * Built from FastAdapterFactory. onViewCreated and chooseCurrentDocType both read the fast
     * adapter from it with key index 1.
     */
    public final InterceptorChain fastAdapterDelegate;

    public ExpenseDocumentTypeChooserBottomSheet() {
        super(R.layout.fragment_expense_document_chooser_bottom_sheet);
        this.itemAdapterDelegate = new EventHolder<>();
        // Creates the fast adapter over the item adapter on first access
        final class FastAdapterFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // Supplies exactly one adapter, the item adapter taken from itemAdapterDelegate.
                return java.util.Collections.singletonList((IAdapter) ExpenseDocumentTypeChooserBottomSheet.this.itemAdapterDelegate.getState(ExpenseDocumentTypeChooserBottomSheet.$$delegatedProperties[0]));
            }

            public FastAdapterFactory() {
                super(0);
            }
        }
        this.fastAdapterDelegate = new InterceptorChain<>(new FastAdapterFactory());
        this.binding$delegate = BindingContext.viewBinding(this, ExpenseDocumentTypeChooserBinder.INSTANCE);
    }

    public final FragmentExpenseDocumentChooserBottomSheetBinding getBinding() {
        return (FragmentExpenseDocumentChooserBottomSheetBinding) this.binding$delegate.getValue(this, $$delegatedProperties[2]);
    }

    public final ExpenseDocumentTypeChoosePresenter getPresenter() {
        return this.presenter;
    }

    /**
     * Selects by list position, so the list from populateDocumentTypes must be in code order with
     * no gaps; code 3 selects position 2. The two false arguments select without firing the
     * selection event and without checking the item's selectable flag.
     */
    @Override
    public final void chooseCurrentDocType(TripExpense.AttachmentDocType attachmentDocType) {
        // Document type codes start at 1, list positions at 0
        SelectExtensionKt.getSelectExtension(this.fastAdapterDelegate.getChain($$delegatedProperties[1])).select(attachmentDocType.getCode() - 1, false, false);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ExpenseDocumentTypeChoosePresenter presenter = getPresenter();
        // getSerializable returns null when doc_type is absent. The presenter's documentType is
        // then null and the button below is disabled.
        TripExpense.AttachmentDocType attachmentDocType = presenter.documentType = (TripExpense.AttachmentDocType) requireArguments().getSerializable("doc_type");
        // Routed through the presenter's view state rather than set on the button directly.
        presenter.getViewState().setButtonEnabled(attachmentDocType != null);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = getBinding().recyclerView;
        FastAdapter fastAdapter = this.fastAdapterDelegate.getChain($$delegatedProperties[1]);
        SelectExtension selectExtension = SelectExtensionKt.getSelectExtension(fastAdapter);
        // Together these allow one selected row at a time that cannot be cleared: tapping a row
        // makes it the only checked one, tapping it again leaves it checked, and the row is
        // updated on each change.
        selectExtension.setSelectable(true);
        selectExtension.setMultiSelect(false);
        selectExtension.setAllowDeselection(false);
        selectExtension.setSelectWithItemUpdate(true);
        // Row taps go to DocumentTypeSelectAction, which holds this fragment.
        fastAdapter.setOnClickListener(new DocumentTypeSelectAction(this));
        // The adapter is attached only after its selection rules are set, so the first bind
        // already uses them.
        recyclerView.setAdapter(fastAdapter);
        Resources resources = recyclerView.getResources();
        // Draws the divider drawable, tinted with the separator color, between rows.
        recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
        // The choose button gets a DispatchingClickListener that holds this fragment.
        getBinding().button.setOnClickListener(new DispatchingClickListener(this, 25));
    }

    @Override
    public final void populateDocumentTypes(List<? extends TripExpense.AttachmentDocType> list) {
        // Works in two passes. First, each type becomes a DigestModel keyed by its code, labelled
        // with its resolved name string and carrying the type itself. Then each model becomes a
        // DigestItem using the checked-radio row layout.
        ArrayList models = new ArrayList(CollectionUtils.collectionSizeOrDefault(list));
        for (TripExpense.AttachmentDocType attachmentDocType : list) {
            models.add(new DigestModel(attachmentDocType.getCode(), ViewUtils.getString(attachmentDocType.getNameRes()), null, null, false, attachmentDocType, null, null, 220, null));
        }
        ArrayList items = new ArrayList(CollectionUtils.collectionSizeOrDefault(models));
        for (DigestModel model : (ArrayList<DigestModel>) models) {
            items.add(new DigestItem(model, R.layout.item_list_digest_checked_radio, null, false, false, false, false, false, 508));
        }
        ((IItemAdapter) this.itemAdapterDelegate.getState($$delegatedProperties[0])).setNewList(items, false);
    }

    @Override
    public final void setButtonEnabled(boolean enabled) {
        // Called through the view state from onCreate, with the result of checking whether a
        // document type was passed.
        getBinding().button.setEnabled(enabled);
    }

    @Override
    public final void close() {
        dismiss();
    }
}
