/*
 * Bottom sheet for entering or editing a trip prepayment amount; it is the PrepaymentView of
 * EditPrepaymentPresenter. onCreate copies the trip id, user id and optional existing TripExpense
 * from the arguments into the presenter. onViewCreated then wires the price field and the two
 * buttons. After that the presenter drives the sheet through populatePrepayment, showProgress,
 * hideProgress and close. Whether the presenter holds an expense decides if the delete button is
 * shown after progress ends.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.currencylist.DeletePrepaymentClickListener;

import app.task.PriceFormatter;
import app.task.ViewUtils;

import databinding.FragmentEditPrepaymentBottomsheetBinding;

import app.currencylist.PrepaymentView;

import app.locale.UiUtils;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import app.ui.click.ClickDispatcher;

import talletra.PrepaymentAmountWatcher;

import java.util.Arrays;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import viewbinding.BindingContext;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditPrepaymentPresenter;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class EditPrepaymentBottomSheetFragment extends BaseTripBottomSheetFragment implements PrepaymentView {
    /**
     * Property metadata for the binding delegate. Index 0 describes the binding property that
     * getBinding reads.
     */
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{ReflectKt.property(EditPrepaymentBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentEditPrepaymentBottomsheetBinding;")};
    /**
     * Uses the shared EditPrepaymentBinder, so reading the binding checks that every required view
     * exists in the layout.
     */
    public final FragmentViewBindingDelegate binding$delegate = BindingContext.viewBinding(this, EditPrepaymentBinder.INSTANCE);
    @InjectPresenter
    public EditPrepaymentPresenter presenter;

    public EditPrepaymentBottomSheetFragment() {
        super(R.layout.fragment_edit_prepayment_bottomsheet);
    }

    public final FragmentEditPrepaymentBottomsheetBinding getBinding() {
        return (FragmentEditPrepaymentBottomsheetBinding) this.binding$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final EditPrepaymentPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public final int getThemeResId() {
        return R.style.AppTheme_BottomSheetDialogTheme_AdjustResize;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if the fragment was created without arguments.
        Bundle requireArguments = requireArguments();
        EditPrepaymentPresenter presenter = getPresenter();
        // Missing id keys read as 0. A missing prepayment reads as null, and hideProgress then
        // keeps the delete button hidden.
        presenter.tripId = requireArguments.getLong("trip_id");
        presenter.userId = requireArguments.getLong("user_id");
        presenter.expense = (TripExpense) requireArguments.getParcelable("prepayment");
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Every change to the amount text goes to PrepaymentAmountWatcher, which holds this
        // fragment.
        getBinding().voucherPriceEditText.addTextChangedListener(new PrepaymentAmountWatcher(this));
        getBinding().createButton.setOnClickListener(new ClickDispatcher(this, 28));
        // Delete has its own listener, separate from the create button's dispatcher. Both hold
        // this fragment.
        getBinding().deleteButton.setOnClickListener(new DeletePrepaymentClickListener(this));
    }

    @Override
    public final void close() {
        dismiss();
    }

    @Override
    public final void hideProgress() {
        // Undoes showProgress: the progress bar is hidden and the create button shown again. The
        // delete button returns only under the condition below.
        FragmentEditPrepaymentBottomsheetBinding binding = getBinding();
        ViewUtils.hide(binding.progressView);
        ViewUtils.show(binding.createButton);
        CustomMaterialButton customMaterialButton = binding.deleteButton;
        // Deleting is only possible for an existing prepayment
        UiUtils.setVisible(customMaterialButton, getPresenter().expense != null);
    }

    @Override
    public final void populatePrepayment(TripExpense prepayment) {
        TextView textView = getBinding().voucherPriceEditText;
        // The total is formatted by PriceFormatter.formatPrice with false as its second argument.
        // It then goes through String.format with an empty argument array before being shown in
        // the field.
        String format = String.format(PriceFormatter.formatPrice(prepayment.getTotal(), false), Arrays.copyOf(new Object[0], 0));
        textView.setText(format);
        CustomMaterialButton customMaterialButton = getBinding().deleteButton;
        // Only an existing prepayment is shown here, so delete becomes visible and the create
        // button is relabelled with the save string.
        UiUtils.setVisible(customMaterialButton, true);
        getBinding().createButton.setText(ViewUtils.getString(R.string.save));
    }

    @Override
    public final void showProgress() {
        // Hides both buttons while work runs, so neither can be pressed again until hideProgress.
        FragmentEditPrepaymentBottomsheetBinding binding = getBinding();
        ViewUtils.show(binding.progressView);
        ViewUtils.hide(binding.createButton);
        ViewUtils.hide(binding.deleteButton);
    }
}
