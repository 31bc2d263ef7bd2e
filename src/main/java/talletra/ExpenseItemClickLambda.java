/*
 * Handles clicks on expense report list items by opening the editing bottom sheet that matches the
 * item's expense type. Only TripExpenseTypeItem rows react, and when the presenter's isFirstLoad
 * flag is false a message is shown instead of a sheet. DAILY opens its editor only once both the
 * country and currency lists are loaded; PREPAYMENT and EXPENSES open theirs unconditionally. Each
 * sheet receives trip, user and related data from the presenter as a bundle and is shown on the
 * fragment's child fragment manager, tagged with its class's simple name.
 */
package talletra;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Lambda;

import app.trip.items.TripExpenseTypeItem;

import fragments.FragmentInstantiator;

import androidx.core.os.BundleKt;

import java.util.Arrays;

import kotlin.reflect.KClass;

import com.mikepenz.fastadapter.IItem;

import kotlin.Pair;
import kotlin.Unit;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditDailyBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditExpenseBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditPrepaymentBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.ExpenseReportFragment;

import app.task.ViewUtils;

public final class ExpenseItemClickLambda extends Lambda implements Function3 {
    /**
     * Host fragment whose presenter provides every value placed in the sheet arguments.
     */
    public final ExpenseReportFragment fragment;

    public ExpenseItemClickLambda(ExpenseReportFragment fragment) {
        // Arity 3 matches Function3's three arguments.
        super(3);
        this.fragment = fragment;
    }

    // Receives the clicked view, the list item and its position.
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Only the second argument, the item, is used; the view and position are ignored.
        IItem listItem = (IItem) obj2;
        // Other item types fall straight through to return Unit with no effect.
        if (listItem instanceof TripExpenseTypeItem) {
            // The flag gates all editing. When it is false, no sheet opens and the
            // trip_expense_finish_acceptation message is shown instead.
            if (this.fragment.getPresenter().isFirstLoad) {
                TripExpense.TalleTraType expenseType = ((TripExpenseTypeItem) listItem).expenseType;
                switch (expenseType) {
                    case DAILY:
                        // Both lists must be non-empty. If either is empty, the click does nothing
                        // and shows no message, unlike the isFirstLoad case.
                        if (!this.fragment.getPresenter().countries.isEmpty() && !this.fragment.getPresenter().currencies.isEmpty()) {
                            ExpenseReportFragment expenseReportFragment = this.fragment;
                            KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(EditDailyBottomSheetFragment.class);
                            Long tripId = expenseReportFragment.getPresenter().tripId;
                            Long companyId = expenseReportFragment.getPresenter().getCompanyId();
                            Passenger passenger = expenseReportFragment.getPresenter().currentPassenger;
                            // Without a current passenger, user_id is null rather than a default
                            // id.
                            Long userId = passenger != null ? Long.valueOf(passenger.getPassengerId()) : null;
                            // Seven entries: trip and company ids, user id, the country and
                            // currency lists, and the start and end dates. The count passed to
                            // copyOf below must stay 7 to keep end_date.
                            Pair[] pairArr = {new Pair("trip_id", tripId), new Pair("company_id", companyId), new Pair("user_id", userId), new Pair("country_list", expenseReportFragment.getPresenter().countries),
                                    new Pair("currency_list", expenseReportFragment.getPresenter().currencies),
                                    new Pair("start_date", expenseReportFragment.getPresenter().startDate),
                                    new Pair("end_date", expenseReportFragment.getPresenter().endDate)};
                            String simpleName = orCreateKotlinClass.getSimpleName();
                            FragmentManager childFragmentManager = expenseReportFragment.getChildFragmentManager();
                            Context context = expenseReportFragment.requireContext();
                            Bundle object = BundleKt.bundleOf(Arrays.copyOf(pairArr, 7));
                            ((EditDailyBottomSheetFragment) FragmentInstantiator.instantiate(orCreateKotlinClass, childFragmentManager.getFragmentFactory(),
                                    context.getClassLoader(), object)).show(expenseReportFragment.getChildFragmentManager(), simpleName);
                        }
                        break;
                    case PREPAYMENT: {
                        ExpenseReportFragment expenseReportFragment2 = this.fragment;
                        KClass orCreateKotlinClass2 = Reflection.getOrCreateKotlinClass(EditPrepaymentBottomSheetFragment.class);
                        Long tripId2 = expenseReportFragment2.getPresenter().tripId;
                        Passenger passenger2 = expenseReportFragment2.getPresenter().currentPassenger;
                        Long userId2 = passenger2 != null ? Long.valueOf(passenger2.getPassengerId()) : null;
                        // The prepayment sheet gets only trip_id and user_id, with no company or
                        // list data. It is not gated on the lists being loaded.
                        Pair[] pairArr2 = {new Pair("trip_id", tripId2), new Pair("user_id", userId2)};
                        String simpleName2 = orCreateKotlinClass2.getSimpleName();
                        FragmentManager childFragmentManager2 = expenseReportFragment2.getChildFragmentManager();
                        Context context2 = expenseReportFragment2.requireContext();
                        Bundle object2 = BundleKt.bundleOf(Arrays.copyOf(pairArr2, 2));
                        ((EditPrepaymentBottomSheetFragment) FragmentInstantiator.instantiate(orCreateKotlinClass2, childFragmentManager2.getFragmentFactory(),
                                context2.getClassLoader(), object2)).show(expenseReportFragment2.getChildFragmentManager(), simpleName2);
                        break;
                    }
                    case EXPENSES: {
                        ExpenseReportFragment expenseReportFragment3 = this.fragment;
                        KClass orCreateKotlinClass3 = Reflection.getOrCreateKotlinClass(EditExpenseBottomSheetFragment.class);
                        Long tripId3 = expenseReportFragment3.getPresenter().tripId;
                        Passenger passenger3 = expenseReportFragment3.getPresenter().currentPassenger;
                        Long userId3 = passenger3 != null ? Long.valueOf(passenger3.getPassengerId()) : null;
                        // The presenter's companyTalleTra is passed under company_expenses,
                        // alongside the trip and user ids.
                        Pair[] pairArr3 = {new Pair("trip_id", tripId3), new Pair("user_id", userId3), new Pair("company_expenses", expenseReportFragment3.getPresenter().companyTalleTra)};
                        String simpleName3 = orCreateKotlinClass3.getSimpleName();
                        FragmentManager childFragmentManager3 = expenseReportFragment3.getChildFragmentManager();
                        Context context3 = expenseReportFragment3.requireContext();
                        Bundle object3 = BundleKt.bundleOf(Arrays.copyOf(pairArr3, 3));
                        ((EditExpenseBottomSheetFragment) FragmentInstantiator.instantiate(orCreateKotlinClass3, childFragmentManager3.getFragmentFactory(),
                                context3.getClassLoader(), object3)).show(expenseReportFragment3.getChildFragmentManager(), simpleName3);
                        break;
                    }
                    // Any other expense type opens nothing but still returns Unit.
                    default:
                        break;
                }
            } else {
                this.fragment.getPresenter().showMessage(ViewUtils.getString(R.string.trip_expense_finish_acceptation));
            }
        }
        // Unit is returned on every path, because Function3 must yield an Object.
        return Unit.INSTANCE;
    }
}
