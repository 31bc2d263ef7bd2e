/*
 * A bottom sheet for creating or editing one daily trip expense: dates, city, currency and amount.
 * onCreate copies ids, the optional expense, previous dates and the country and currency lists
 * from the arguments into the presenter. onViewCreated attaches click listeners and an amount
 * watcher. The presenter then drives the view through TripExpenseView methods such as
 * populateDaily, populateDate, populateCity, populateCurrency and setSumm. Those methods write the
 * chosen dates, sum, city and currency back into presenter fields, so the presenter holds the
 * sheet's state. showProgress and hideProgress swap the action buttons for a spinner and back.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import app.task.ViewUtils;
import app.task.PriceFormatter;

import java.time.LocalDate;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import moxy.presenter.InjectPresenter;

import app.ui.click3.ClickHandler;
import app.ui.click3.DispatchingClickListener;

import databinding.FragmentEditDailyBottomSheetBinding;

import kotlin.collections.EmptyList;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import app.currencylist.TripExpenseView;

import app.update.CommonUtilsKt;

import app.locale.LocalizedStrings;
import app.locale.UiUtils;

import androidx.core.content.res.ResourcesCompat;

import talletra.EditDailyActionClickListener;
import talletra.EditDailyPickerClickListener;
import talletra.EditDailyAmountWatcher;

import kotlin.jvm.internal.Intrinsics;



import kotlin.reflect.KProperty;

import viewbinding.BindingContext;

import ru.cybenia.app.domain.model.TripCity;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.currency.Currency;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditDailyPresenter;
import ru.cybenia.app.res.view.CustomMaterialButton;

public final class EditDailyBottomSheetFragment extends BaseTripBottomSheetFragment implements TripExpenseView {
    /**
     * Only one delegate exists; getBinding reads the binding with delegates[0].
     */
    public static final KProperty<?>[] delegates = {ReflectKt.property(EditDailyBottomSheetFragment.class, "binding",
            "getBinding()Lru/cybenia/app/databinding/FragmentEditDailyBottomSheetBinding;")};
    @SuppressWarnings("unchecked")
    public static final KProperty<Object>[] delegatedProperties = (KProperty<Object>[]) delegates;
    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, EditDailyBindingFunction.INSTANCE);
    @InjectPresenter
    public EditDailyPresenter presenter;

    public EditDailyBottomSheetFragment() {
        super(ru.cybenia.app.R.layout.fragment_edit_daily_bottom_sheet);
    }

    public final FragmentEditDailyBottomSheetBinding getBinding() {
        // Every view access in this class goes through this getter.
        return (FragmentEditDailyBottomSheetBinding) this.binding.getValue(this, delegates[0]);
    }

    public final EditDailyPresenter getPresenter() {
        EditDailyPresenter editDailyPresenter = this.presenter;
        if (editDailyPresenter == null) {
            // Raises Kotlin's lateinit error naming presenter; that call always throws, so throw
            // null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return editDailyPresenter;
    }

    @Override
    public final int getThemeResId() {
        // Replaces the base sheet's theme with this fragment's own style.
        return ru.cybenia.app.R.style.AppTheme_BottomSheetDialogTheme_AdjustResize;
    }

    @Override
    public final void populateDaily(TripExpense daily) {
        Intrinsics.checkNotNullParameter(daily, "daily");
        // The expense's dates overwrite the presenter's, and populateDate below reads them back,
        // so these assignments must come first.
        getPresenter().startDate = daily.getStartDate().toLocalDate();
        getPresenter().endDate = daily.getEndDate().toLocalDate();
        // The total is kept as a double; below it is wrapped in a new BigDecimal again to be
        // formatted.
        getPresenter().sum = daily.getTotal().doubleValue();
        populateDate();
        Number amount = getPresenter().sum;
        if (amount != null) {
            double doubleValue = amount.doubleValue();
            TextView summView = getBinding().dailySummEditTextView;
            // Uses the same PriceFormatter call as setSumm; the String.format step passes no
            // arguments.
            String formatted = String.format(PriceFormatter.formatPrice(new BigDecimal(doubleValue), false), Arrays.copyOf(new Object[0], 0));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            summView.setText(formatted);
        }
        getBinding().btnCreate.setText(ViewUtils.getString(ru.cybenia.app.R.string.save));
        // An existing expense can be deleted, so the delete button is shown and the main button is
        // relabelled save.
        ViewUtils.show(getBinding().btnDelete);
        getPresenter().tripCity = new TripCity(daily.getRegionId(), daily.getRegionName(), daily.getCountryId());
        // Linear search for the currency whose id equals the expense's currency id. With an empty
        // list, or when nothing matches, found is null and generateRussianCurrency is used
        // instead. For example, with currencies of ids 3 and 7 and a currency id of 7, the loop
        // stops on the second element.
        Iterator<Currency> iterator = getPresenter().currencies.iterator();
        Currency found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (found.getId() != daily.getCurrencyId());
        Currency selectedCurrency = found == null ? Currency.Companion.generateRussianCurrency() : found;
        // Goes through the presenter's view state, which ends in populateCurrency setting the
        // symbol and presenter.selectedCurrency.
        getPresenter().getViewState().populateCurrency(selectedCurrency);
        getBinding().citySpinner.setText(daily.getRegionName());
        // populateCity, reached through the view state, sets the city text again and stores
        // tripCity in the presenter.
        getPresenter().getViewState().populateCity(getPresenter().tripCity);
    }

    @Override
    public final void populateCity(TripCity city) {
        // A null city clears both the spinner text and the presenter's tripCity.
        getBinding().citySpinner.setText(city != null ? city.getName() : null);
        getPresenter().tripCity = city;
    }

    @Override
    public final void populateDate() {
        TextView textView = getBinding().serviceAddDateMainView;
        LocalDate localDate = getPresenter().startDate;
        // Each date is shown as two-digit day, two-digit month and four-digit year separated by
        // dots, in the current app locale. A null date clears its field.
        textView.setText(localDate != null ? CommonUtilsKt.formatDateWithLocale(localDate, "dd.MM.yyyy", LocalizedStrings.INSTANCE.getCurrentLocale()) : null);
        TextView textView2 = getBinding().serviceAddDateReturnView;
        LocalDate localDate2 = getPresenter().endDate;
        textView2.setText(localDate2 != null ? CommonUtilsKt.formatDateWithLocale(localDate2, "dd.MM.yyyy", LocalizedStrings.INSTANCE.getCurrentLocale()) : null);
    }

    @Override
    public final void hideProgressForPossibleExpense() {
        // Hides the progressView; showProgressForPossibleExpense below starts showing it again.
        ProgressView progressView = getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        int defaultState = ProgressView.DEFAULT_STATE;
        progressView.hide(false);
    }

    public final void showProgressForPossibleExpense() {
        ProgressView progressView = getBinding().progressView;
        Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
        ProgressView.startShow(progressView);
    }

    @Override
    public final void setSumm(BigDecimal summ) {
        Intrinsics.checkNotNullParameter(summ, "summ");
        // Formatted as populateDaily does (space-grouped, dot decimals), the form the amount watcher reads back.
        String formatted = PriceFormatter.formatPrice(summ, false);
        getBinding().dailySummEditTextView.setText(formatted);
    }

    public final void showEditMode() {
        // Used after progress ends: the spinner goes away and the main button returns. Delete is
        // visible only when an existing expense was passed in the arguments.
        FragmentEditDailyBottomSheetBinding views = getBinding();
        ViewUtils.hide(views.progressBar);
        ViewUtils.show(views.btnCreate);
        CustomMaterialButton btnDelete = views.btnDelete;
        Intrinsics.checkNotNullExpressionValue(btnDelete, "btnDelete");
        UiUtils.setVisible(btnDelete, getPresenter().tripExpense != null);
    }

    public final void setCreateMode() {
        // While work runs, all action buttons are hidden behind the progress bar.
        FragmentEditDailyBottomSheetBinding views = getBinding();
        ViewUtils.show(views.progressBar);
        ViewUtils.hide(views.btnCreate);
        ViewUtils.hide(views.btnDelete);
    }

    @Override
    public final void populateCurrency(Currency currency) {
        Intrinsics.checkNotNullParameter(currency, "currency");
        // Only the currency symbol is displayed; the full Currency is kept in the presenter for
        // later use.
        getBinding().currencySpinner.setText(currency.getSymbol());
        getPresenter().selectedCurrency = currency;
    }

    @Override
    public final void close() {
        dismiss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if no bundle was set; getLong returns 0 for any absent id key.
        Bundle args = requireArguments();
        EditDailyPresenter presenter = getPresenter();
        long tripId = args.getLong("trip_id");
        presenter.setTripId(tripId);
        long companyId = args.getLong("company_id");
        presenter.setTempCompanyId(companyId);
        long userId = args.getLong("user_id");
        presenter.setUserId(userId);
        presenter.tripExpense = (TripExpense) args.getParcelable("trip_expense");
        // Both previous dates are cast to LocalDate; absent keys give null.
        presenter.lastStartDate = (LocalDate) args.getSerializable("start_date");
        presenter.lastEndDate = (LocalDate) args.getSerializable("end_date");
        EditDailyPresenter presenter2 = getPresenter();
        List countries = args.getParcelableArrayList("country_list");
        List currencies = null;
        // A missing or null country list becomes EmptyList, so the presenter never receives null;
        // the currency list below follows the same rule.
        if (countries == null || !args.containsKey("country_list")) {
            countries = null;
        }
        presenter2.countries = countries == null ? EmptyList.INSTANCE : countries;
        EditDailyPresenter presenter3 = getPresenter();
        ArrayList currencyList = args.getParcelableArrayList("currency_list");
        if (currencyList != null && args.containsKey("currency_list")) {
            currencies = currencyList;
        }
        presenter3.currencies = currencies == null ? EmptyList.INSTANCE : currencies;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The two shared listener classes each serve two views, told apart by their second
        // argument. The amount watcher also fires when setSumm or populateDaily set the text,
        // because setText notifies text watchers.
        getBinding().btnCreate.setOnClickListener(new EditDailyActionClickListener(this, 0));
        getBinding().citySpinner.setOnClickListener(new EditDailyPickerClickListener(this, 0));
        getBinding().currencySpinner.setOnClickListener(new DispatchingClickListener(this, 24));
        getBinding().btnDelete.setOnClickListener(new ClickHandler(this, 26));
        getBinding().dailySummEditTextView.addTextChangedListener(new EditDailyAmountWatcher(this));
        getBinding().serviceAddDateMainView.setOnClickListener(new EditDailyActionClickListener(this, 1));
        getBinding().serviceAddDateReturnView.setOnClickListener(new EditDailyPickerClickListener(this, 1));
    }

    @Override
    public final void setSummAndCurrencyEditEnabled(boolean enabled) {
        // Locking or unlocking changes four things together: the amount field's enabled state and
        // colour, the lock icon's visibility, the currency spinner's end icon (arrow or lock), and
        // whether that spinner is enabled. Passing true reverses all four.
        TextInputEditText summView = getBinding().dailySummEditTextView;
        int colorRes = enabled ? ru.cybenia.app.R.color.colorPrimary : ru.cybenia.app.R.color.inactiveButton;
        summView.setEnabled(enabled);
        Resources resources = summView.getResources();
        summView.setTextColor(ColorStateList.valueOf(ResourcesCompat.getColor(resources, colorRes, null)));
        AppCompatImageView appCompatImageView = getBinding().icLockSumm;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "icLockSumm");
        UiUtils.setVisible(appCompatImageView, !enabled);
        MaterialTextView currencySpinner = getBinding().currencySpinner;
        int drawableRes = enabled ? ru.cybenia.app.R.drawable.ic_arrow_down : ru.cybenia.app.R.drawable.ic_lock;
        currencySpinner.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawableRes, 0);
        currencySpinner.setEnabled(enabled);
    }

    @Override
    public final void showProgress() {
        // Generic progress maps to the spinner-only state set by setCreateMode.
        setCreateMode();
    }

    @Override
    public final void hideProgress() {
        // Ending progress restores the buttons through showEditMode, including the check on
        // whether delete is shown.
        showEditMode();
    }
}
