/*
 * Shows one passenger's trip expense report as a Moxy view: the presenter pushes data through the
 * ExpenseReportView methods, and the fragment turns it into FastAdapter items, acceptation status
 * and button states. Two ItemAdapters feed one FastAdapter: the first holds one
 * TripExpenseTypeItem per expense type other than OTHER, and the second holds a single OTHER item
 * listing the trip's services when any of them is ticketed. Item clicks open edit bottom sheets,
 * start coroutines in the presenter's scope or print trip documents; the expense and prepayment
 * handlers first check presenter.isFirstLoad and otherwise only show a message. onCreate writes
 * the trip id, company id, passenger and login state into the presenter, and the builders and
 * handlers read that state back, chiefly currentPassenger, whose id filters expenses and tickets.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.bottomsheet.BaseFragment;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.text.StringsKt;

import binding.ViewBindingDelegates;

import kotlin.collections.builders.ListBuilder;

import app.service.actions.MixedResultCallbackDispatcher;


import kotlin.collections.CollectionsKt;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;

import kotlin.Pair;
import kotlin.Unit;

import databinding.FragmentExpenseReportBinding;

import app.ui.decoration.SpacingItemDecoration;

import delegates.FastAdapterDelegate;
import delegates.ItemAdapterDelegate;

import dialogs.AlertDialogs;

import kotlin.enums.EnumEntries;

import eventhooks.ViewClickEventHook;

import app.trip.items.TripExpenseTypeItem;
import app.trip.items.TalleTraShimmerItem;

import app.currencylist.ExpenseReportView;
import expensereport.FileCountLoader;
import app.currencylist.UserNameLoader;

import app.trip.ExportFormat;

import files.FileOpener;

import fragments.FragmentInstantiator;

import kotlin.jvm.functions.Function1;

import insets.InsetsExtensions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


import app.ui.click3.DispatchingClickListener;

import moxy.PresenterScopeKt;
import moxy.presenter.InjectPresenter;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.PropertyReference;


import talletra.AcceptationRouteClickListener;
import talletra.ExpenseItemClickLambda;
import talletra.ExpenseReportActionListener;
import talletra.ExpenseReportClickListener;
import talletra.ToolbarNavigationClickListener;

import app.task.CoroutineLauncher;
import app.locale.UiUtils;

import viewext.ViewExtensions;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.auth.LoginState;
import ru.cybenia.app.domain.model.currency.Currency;
import ru.cybenia.app.domain.model.service.BusPassenger;
import ru.cybenia.app.domain.model.service.BusService;
import ru.cybenia.app.domain.model.service.CommonService;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorService;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorTicket;
import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.domain.model.service.avia.AviaTicket;
import ru.cybenia.app.domain.model.service.hotel.HotelRoomer;
import ru.cybenia.app.domain.model.service.hotel.HotelService;
import ru.cybenia.app.domain.model.service.train.TrainService;
import ru.cybenia.app.domain.model.service.train.TrainTicket;
import ru.cybenia.app.domain.model.service.transfer.TransferCustomer;
import ru.cybenia.app.domain.model.service.transfer.TransferService;
import ru.cybenia.app.domain.model.allevo.AcceptationScheme;
import ru.cybenia.app.domain.model.allevo.AcceptationState;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.AcceptationView;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter;

public final class ExpenseReportFragment extends BaseFragment implements ExpenseReportView {
    /**
     * Property handles that key the four delegates: entry 0 is the view binding, 1 itemAdapter, 2
     * tripItemAdapter and 3 fastAdapter; each getter passes its own entry, so this order must stay
     * in step with them.
     */
    public static final kotlin.reflect.KProperty<?>[] DELEGATED_PROPERTIES = {
            Reflection.property1(new PropertyReference1Impl(ExpenseReportFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentExpenseReportBinding;", 0)),
            Reflection.property1(new PropertyReference1Impl(ExpenseReportFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(ExpenseReportFragment.class, "tripItemAdapter", "getTripItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;", 0)),
            Reflection.property1(new PropertyReference1Impl(ExpenseReportFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;", 0))};
    /**
     * Companion and COMPANION refer to the same empty instance.
     */
    public static final Companion Companion = new Companion();
    public static final Companion COMPANION = Companion;

    /**
     * Assigned by the generated presenter binder, which creates a new ExpenseReportPresenter; like
     * any Java field it is null until then.
     */
    @InjectPresenter
    public ExpenseReportPresenter presenter;
    /**
     * The binding comes from FragmentBinder, which throws when any required child view is missing
     * from the layout.
     */
    public final FragmentViewBindingDelegate bindingDelegate =
            ViewBindingDelegates.viewBinding(this, FragmentBinder.INSTANCE);
    public final ActivityResultLauncher<String[]> permissionLauncher;
    public final ItemAdapterDelegate itemAdapterDelegate;
    public final ItemAdapterDelegate tripItemAdapterDelegate;
    public final FastAdapterDelegate fastAdapterDelegate;

    /**
     * The layout id is handed to BaseFragment, which the binding delegate relies on for the view
     * it binds.
     */
    public ExpenseReportFragment() {
        super(Integer.valueOf(R.layout.fragment_expense_report));
        // Registration happens in the constructor because registerForActivityResult must be called
        // before the fragment is created; grant results go to MixedResultCallbackDispatcher.
        permissionLauncher = registerForActivityResult(new RequestMultiplePermissions(), new MixedResultCallbackDispatcher(this, 5));
        itemAdapterDelegate = new ItemAdapterDelegate<>();
        tripItemAdapterDelegate = new ItemAdapterDelegate<>();
        // The FastAdapter is assembled from both item adapters, expense types first and trip
        // services second, supplied through their getters when the delegate calls this lambda.
        fastAdapterDelegate = new FastAdapterDelegate(() -> CollectionsKt.listOf(new ItemAdapter[]{getItemAdapter(), getTripItemAdapter()}));
    }

    /**
     * When the permission checker reports a version below Android 11, only WRITE_EXTERNAL_STORAGE
     * is requested; otherwise the checker's own storage permission set is. Either way the result
     * reaches the dispatcher registered in the constructor.
     */
    public static final void requestStoragePermission(ExpenseReportFragment fragment) {
        if (fragment.getPermissionChecker().isBelowAndroid11()) {
            fragment.permissionLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null);
        } else {
            fragment.permissionLauncher.launch(fragment.getPermissionChecker().getStoragePermissions(), null);
        }
    }

    @Override
    public final void showFinishExpenseReportButton(Boolean visibleState) {
        // A null flag hides the finish button, just as false does.
        ViewExtensions.setVisibleState(getBinding().btnFinishExpenseReport,
                visibleState != null ? visibleState.booleanValue() : false);

        // The status box is handled here only when acceptation is NOT_REQUIRED: it then shows the
        // accepted text and icon, without the navigate arrow, while the presenter reports
        // isApprovalReady, and stays hidden otherwise.
        if (getPresenter().acceptationState == AcceptationState.NOT_REQUIRED) {
            FrameLayout statusContainer = getBinding().tripAcceptationStatusContainer;
            ViewExtensions.setVisibleState(statusContainer, getPresenter().isApprovalReady());
            AcceptationView statusView = getBinding().tripAcceptationStatusView;
            ViewExtensions.setVisibleState(statusView, getPresenter().isApprovalReady());
            statusView.setTitle(R.string.trip_expense_status_accepted_expense_text);
            statusView.setIcon(UiUtils.getString(R.string.acceptation_status_accepted_icon));
            statusView.hideNavigateIcon();
        }
    }

    @Override
    public final void populateExpenses(List<TripExpense> expenses) {
        // Each TalleTraType except OTHER yields one item, in enum declaration order; OTHER is
        // built by populateServices in the trip adapter instead.
        List items = new ArrayList<>();
        for (Object entry : EntriesMappings.entries) {
            TripExpense.TalleTraType type = (TripExpense.TalleTraType) entry;
            TripExpenseTypeItem item = null;
            if (type != TripExpense.TalleTraType.OTHER) {
                Passenger currentPassenger = getPresenter().currentPassenger;
                // With no current passenger the item gets user id 0, and because the filter below
                // also needs a passenger, it gets an empty expense list.
                long currentUserId = currentPassenger != null ? currentPassenger.getPassengerId() : 0L;
                List<TripExpense> filteredExpenses = new ArrayList<>();
                for (TripExpense expense : expenses) {
                    Passenger passenger = getPresenter().currentPassenger;
                    // Keeps the expenses of this type that belong to the current passenger; for
                    // example, with expenses of this type for users 7, 7 and 9 and passenger 7,
                    // the item receives the first two.
                    if (expense.getType() == type && passenger != null
                            && expense.getUserId() == passenger.getPassengerId()) {
                        filteredExpenses.add(expense);
                    }
                }

                ExpenseReportPresenter presenter = getPresenter();
                // Entry 1 of the presenter's property handles keys its report title delegate; the
                // title is read again for every type.
                String passengerTitle = presenter.reportTitleDelegate.getValue(presenter,
                        ExpenseReportPresenter.DELEGATED_PROPERTIES[1]);
                List<Currency> currencies = getPresenter().currencies;

                // Editing an expense opens the EditDaily sheet only when the presenter's country
                // and currency lists are both non-empty and isFirstLoad is true; otherwise the
                // finish-acceptation message is shown.
                Function1 onExpenseClick = argument -> {
                    TripExpense currentExpense = (TripExpense) argument;
                    if (!getPresenter().countries.isEmpty() && !getPresenter().currencies.isEmpty()
                            && getPresenter().isFirstLoad) {
                        kotlin.reflect.KClass fragmentClass = Reflection.getOrCreateKotlinClass(EditDailyBottomSheetFragment.class);
                        Pair[] params = new Pair[8];
                        params[0] = new Pair<>("trip_id", getPresenter().tripId);
                        params[1] = new Pair<>("company_id", getPresenter().getCompanyId());
                        // The user id comes from the clicked expense, while the prepayment and
                        // expense sheets are sent the current passenger's id.
                        params[2] = new Pair<>("user_id", currentExpense.getUserId());
                        params[3] = new Pair<>("trip_expense", currentExpense);
                        params[4] = new Pair<>("country_list", getPresenter().countries);
                        params[5] = new Pair<>("currency_list", getPresenter().currencies);
                        params[6] = new Pair<>("start_date", getPresenter().startDate);
                        params[7] = new Pair<>("end_date", getPresenter().endDate);
                        String tag = fragmentClass.getSimpleName();
                        FragmentManager childFragmentManager = getChildFragmentManager();
                        Context context = requireContext();
                        // Arrays.copyOf at full length copies the pairs into the vararg array
                        // bundleOf takes. The sheet is then created through the child manager's
                        // FragmentFactory with this bundle as its arguments and shown under its
                        // simple class name as tag, the same way every sheet in this fragment is
                        // opened.
                        Bundle bundle = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(params, 8));
                        ((EditDailyBottomSheetFragment) FragmentInstantiator.instantiate(fragmentClass,
                                childFragmentManager.getFragmentFactory(), context.getClassLoader(), bundle))
                                .show(getChildFragmentManager(), tag);
                    } else {
                        getPresenter().showMessage(UiUtils.getString(R.string.trip_expense_finish_acceptation));
                    }
                    return Unit.INSTANCE;
                };

                // Adding a prepayment is gated only by isFirstLoad, without the country and
                // currency checks used for editing.
                Function1 onAddPrepaymentClick = argument -> {
                    TripExpense currentExpense = (TripExpense) argument;
                    if (getPresenter().isFirstLoad) {
                        kotlin.reflect.KClass fragmentClass =
                                Reflection.getOrCreateKotlinClass(EditPrepaymentBottomSheetFragment.class);
                        Pair[] params = new Pair[3];
                        params[0] = new Pair<>("trip_id", getPresenter().tripId);
                        Passenger passenger = getPresenter().currentPassenger;
                        // Without a current passenger the sheet receives a null user id rather
                        // than 0.
                        Long senderId = passenger != null ? Long.valueOf(passenger.getPassengerId()) : null;
                        params[1] = new Pair<>("user_id", senderId);
                        params[2] = new Pair<>("prepayment", currentExpense);
                        String tag = fragmentClass.getSimpleName();
                        FragmentManager childFragmentManager = getChildFragmentManager();
                        Context context = requireContext();
                        Bundle bundle = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(params, 3));
                        ((EditPrepaymentBottomSheetFragment) FragmentInstantiator.instantiate(fragmentClass,
                                childFragmentManager.getFragmentFactory(), context.getClassLoader(), bundle))
                                .show(getChildFragmentManager(), tag);
                    } else {
                        getPresenter().showMessage(UiUtils.getString(R.string.trip_expense_finish_acceptation));
                    }
                    return Unit.INSTANCE;
                };

                // Adding an expense opens no sheet directly: it shows the file progress and starts
                // FileCountLoader in the presenter's coroutine scope for the clicked expense.
                // openEditExpenseDialog takes a file count and hides that progress before opening
                // the sheet.
                Function1 onAddExpenseClick = argument -> {
                    TripExpense currentExpense = (TripExpense) argument;
                    if (getPresenter().isFirstLoad) {
                        ExpenseReportPresenter reportPresenter = getPresenter();
                        reportPresenter.getViewState().showFileProgress();
                        CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(reportPresenter), null, null,
                                new FileCountLoader(reportPresenter, currentExpense, null), 3);
                    } else {
                        getPresenter().showMessage(UiUtils.getString(R.string.trip_expense_finish_acceptation));
                    }
                    return Unit.INSTANCE;
                };

                // Expense-type items carry the filtered expenses, the currencies and the three
                // handlers, but no service list and no service handler.
                item = new TripExpenseTypeItem(type, currentUserId, filteredExpenses, null, passengerTitle,
                        currencies, onExpenseClick, onAddPrepaymentClick, onAddExpenseClick, null, 520);
            }
            if (item != null) {
                items.add(item);
            }
        }
        // Replaces every item in this adapter, including the shimmer placeholders left by
        // showProgress.
        getItemAdapter().setNewList(items, false);
    }

    @Override
    public final void showProgress() {
        // Clearing first leaves the two placeholders as the only items.
        getItemAdapter().clear();
        List items = CollectionsKt.listOf(new TalleTraShimmerItem[]{new TalleTraShimmerItem(), new TalleTraShimmerItem()});
        getItemAdapter().setNewList(items, false);
    }

    @Override
    public final void enableDownloadButton(boolean enable) {
        ViewExtensions.setVisibleState(getBinding().btnDownloadPdf, enable);
        View container = getBinding().container;
        // With the download button shown, the container gets 16 dp of padding on every side; with
        // it hidden, the padding drops to 0.
        int padding = enable ? ViewExtensions.dpToPx(16) : 0;
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        container.setPadding(padding, padding, padding, padding);
        // Setting the unchanged params again makes the container request a new layout.
        container.setLayoutParams(layoutParams);
    }

    @Override
    public final void showAcceptationProgress() {
        // While acceptation loads, the status box is hidden and the download button disabled; the
        // disabling goes through the presenter's view state rather than a direct call.
        UiUtils.hide(getBinding().tripAcceptationStatusContainer);
        getPresenter().getViewState().enableDownloadButton(false);
    }

    @Override
    public final void showFileProgress() {
        ProgressView progressView = getBinding().progressView;
        progressView.show(false);
    }

    @Override
    public final void openEditExpenseDialog(int fileCount, TripExpense expense) {
        // The file progress started by onAddExpenseClick is hidden first, whether or not the sheet
        // then opens.
        getPresenter().getViewState().hideFileProgress();

        // Uses the same isFirstLoad gate as the other edit handlers. The sheet receives the
        // expense under the prepayment key, the file count and the presenter's company expense
        // data.
        if (getPresenter().isFirstLoad) {
            kotlin.reflect.KClass fragmentClass = Reflection.getOrCreateKotlinClass(EditExpenseBottomSheetFragment.class);
            Pair[] params = new Pair[5];
            params[0] = new Pair<>("trip_id", getPresenter().tripId);
            Passenger passenger = getPresenter().currentPassenger;
            // As with prepayments, a missing passenger sends a null user id.
            Long senderId = passenger != null ? Long.valueOf(passenger.getPassengerId()) : null;
            params[1] = new Pair<>("user_id", senderId);
            params[2] = new Pair<>("prepayment", expense);
            params[3] = new Pair<>("file_count", Integer.valueOf(fileCount));
            params[4] = new Pair<>("company_expenses", getPresenter().companyTalleTra);
            String tag = fragmentClass.getSimpleName();
            FragmentManager childFragmentManager = getChildFragmentManager();
            Context context = requireContext();
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(params, 5));
            ((EditExpenseBottomSheetFragment) FragmentInstantiator.instantiate(fragmentClass,
                    childFragmentManager.getFragmentFactory(), context.getClassLoader(), bundle))
                    .show(getChildFragmentManager(), tag);
        } else {
            getPresenter().showMessage(UiUtils.getString(R.string.trip_expense_finish_acceptation));
        }
    }

    @Override
    public final void showTripProgress() {
        // A single shimmer placeholder stands in for the services item in the trip adapter.
        List items = CollectionsKt.listOf(new TalleTraShimmerItem());
        getTripItemAdapter().setNewList(items, false);
    }

    public final void showFileTypeSelector() {
        kotlin.reflect.KClass fragmentClass =
                Reflection.getOrCreateKotlinClass(ExpenseReportFileTypeSelectorBottomSheetFragment.class);
        // The selector takes no arguments, so the bundle is empty.
        Pair[] params = new Pair[0];
        String tag = fragmentClass.getSimpleName();
        FragmentManager childFragmentManager = getChildFragmentManager();
        Context context = requireContext();
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(params, 0));
        ((ExpenseReportFileTypeSelectorBottomSheetFragment) FragmentInstantiator.instantiate(fragmentClass,
                childFragmentManager.getFragmentFactory(), context.getClassLoader(), bundle))
                .show(getChildFragmentManager(), tag);
    }

    /**
     * Title and icon follow the given state. A non-blank comment starts UserNameLoader in the
     * presenter scope with the user id and comment, and populateAcceptationComment takes a name
     * and comment for the highlighted text. A blank or empty comment hides the optional views at
     * once.
     */
    public final void updateAcceptationStatus(AcceptationState status, String comment, long userId) {
        getBinding().tripAcceptationStatusView.setTitle(status.getExpenseTextRes());
        getBinding().tripAcceptationStatusView.setIcon(UiUtils.getString(status.getIconText()));

        if (!StringsKt.isBlank(comment)) {
            ExpenseReportPresenter presenter = getPresenter();
            CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(presenter), null, null,
                    new UserNameLoader(presenter, userId, comment, null), 3);
        } else {
            getBinding().tripAcceptationStatusView.hideOptionalViews();
        }
    }

    @Override
    public final void populateServices(List<? extends CommonService> list) {
        ListBuilder builder = new ListBuilder<>();
        boolean hasTickedServices = false;
        for (CommonService service : list) {
            // True when any service of the six listed types has status TICKED; services of other
            // CommonService types never count, and the loop stops at the first match.
            if (service instanceof GarvaLin ? service.getStatus() == ServiceStatus.TICKED
                    : service instanceof TransferService ? service.getStatus() == ServiceStatus.TICKED
                    : service instanceof BusService ? service.getStatus() == ServiceStatus.TICKED
                    : service instanceof TrainService ? service.getStatus() == ServiceStatus.TICKED
                    : service instanceof HotelService ? service.getStatus() == ServiceStatus.TICKED
                    : service instanceof CyroNorService && service.getStatus() == ServiceStatus.TICKED) {
                hasTickedServices = true;
                break;
            }
        }

        TripExpenseTypeItem item;
        // Without a ticketed service no item is made; the null added to the builder is filtered
        // out, so the trip adapter is emptied. For example, a list holding one TICKED hotel and
        // one non-ticketed train gives one OTHER item carrying both services.
        if (hasTickedServices) {
            Passenger currentPassenger = getPresenter().currentPassenger;
            long currentUserId = currentPassenger != null ? currentPassenger.getPassengerId() : 0L;
            TripExpense.TalleTraType type = TripExpense.TalleTraType.OTHER;
            ExpenseReportPresenter presenter = getPresenter();
            String passengerTitle = presenter.reportTitleDelegate.getValue(presenter,
                    ExpenseReportPresenter.DELEGATED_PROPERTIES[1]);

            // Opening a service finds the current passenger's entry in it, stores a matching
            // action on the presenter, and then either prints the trip document or asks for
            // storage permission.
            Function1 openRelatedService = argument -> {
                CommonService service = (CommonService) argument;
                if (service instanceof GarvaLin) {
                    AviaTicket ticket = null;
                    // Takes the first ticket whose user id equals the current passenger's id; with
                    // no passenger or no match, ticket stays null.
                    for (AviaTicket candidate : ((GarvaLin) service).getTickets()) {
                        Passenger passenger = getPresenter().currentPassenger;
                        if (passenger != null && candidate.getUserId() == passenger.getPassengerId()) {
                            ticket = candidate;
                            break;
                        }
                    }
                    // Stored before the permission check, so the presenter holds the action for
                    // this ticket whichever branch runs.
                    getPresenter().onPermissionGranted = new AviaTicketAction(this, ticket);

                    if (hasStoragePermission()) {
                        // The casts narrow both long ids to int, keeping only their low 32 bits,
                        // and 0 is sent for both when no ticket matched.
                        getPresenter().printTripDocument(ticket != null ? (int) ticket.getServiceId() : 0,
                                ticket != null ? (int) ticket.getId() : 0);
                    } else {
                        // Without permission an explanation dialog is shown, with an action object
                        // built around this fragment; each service type passes its own action
                        // class.
                        AlertDialogs.showAlertDialog(this,
                                R.string.request_permission_read_external_storage_trip_file,
                                new FragmentPrimaryAction(this));
                    }
                } else if (service instanceof BusService) {
                    BusPassenger ticket = null;
                    // Bus passengers are also matched on user id, but the ticket number comes from
                    // getTicketId rather than getId.
                    for (BusPassenger candidate : ((BusService) service).getBusPassengers()) {
                        Passenger passenger = getPresenter().currentPassenger;
                        if (passenger != null && candidate.getUserId() == passenger.getPassengerId()) {
                            ticket = candidate;
                            break;
                        }
                    }
                    getPresenter().onPermissionGranted = new BusPassengerExpenseAction(this, ticket);

                    if (hasStoragePermission()) {
                        getPresenter().printTripDocument(ticket != null ? (int) ticket.getServiceId() : 0,
                                ticket != null ? ticket.getTicketId() : 0);
                    } else {
                        AlertDialogs.showAlertDialog(this,
                                R.string.request_permission_read_external_storage_trip_file,
                                new FragmentSecondaryAction(this));
                    }
                } else if (service instanceof TransferService) {
                    TransferCustomer transferCustomer = null;
                    // Transfer customers are matched on passenger id instead of user id.
                    for (TransferCustomer candidate : ((TransferService) service).getTransferCustomers()) {
                        Passenger passenger = getPresenter().currentPassenger;
                        if (passenger != null && candidate.getPassengerId() == passenger.getPassengerId()) {
                            transferCustomer = candidate;
                            break;
                        }
                    }
                    getPresenter().onPermissionGranted = new TransferCustomerExpenseAction(this, transferCustomer);

                    if (hasStoragePermission()) {
                        getPresenter().printTripDocument(
                                transferCustomer != null ? (int) transferCustomer.getServiceId() : 0,
                                transferCustomer != null ? (int) transferCustomer.getId() : 0);
                    } else {
                        AlertDialogs.showAlertDialog(this,
                                R.string.request_permission_read_external_storage_trip_file,
                                new FragmentTertiaryAction(this));
                    }
                } else if (service instanceof TrainService) {
                    // Train tickets follow the same user-id match and print call as avia tickets.
                    TrainTicket trainTicket = null;
                    for (TrainTicket candidate : ((TrainService) service).getTickets()) {
                        Passenger passenger = getPresenter().currentPassenger;
                        if (passenger != null && candidate.getUserId() == passenger.getPassengerId()) {
                            trainTicket = candidate;
                            break;
                        }
                    }
                    getPresenter().onPermissionGranted = new TrainTicketExpenseAction(this, trainTicket);

                    if (hasStoragePermission()) {
                        getPresenter().printTripDocument(trainTicket != null ? (int) trainTicket.getServiceId() : 0,
                                trainTicket != null ? (int) trainTicket.getId() : 0);
                    } else {
                        AlertDialogs.showAlertDialog(this,
                                R.string.request_permission_read_external_storage_trip_file,
                                new RefreshAction(this));
                    }
                } else if (service instanceof HotelService) {
                    HotelRoomer hotelRoomer = null;
                    // Hotel roomers are matched on roomer id.
                    for (HotelRoomer candidate : ((HotelService) service).getRoomers()) {
                        Passenger passenger = getPresenter().currentPassenger;
                        if (passenger != null && candidate.getRoomerId() == passenger.getPassengerId()) {
                            hotelRoomer = candidate;
                            break;
                        }
                    }
                    getPresenter().onPermissionGranted = new HotelRoomerExpenseAction(this, hotelRoomer);

                    if (hasStoragePermission()) {
                        getPresenter().printTripDocument(hotelRoomer != null ? (int) hotelRoomer.getServiceId() : 0,
                                hotelRoomer != null ? (int) hotelRoomer.getId() : 0);
                    } else {
                        AlertDialogs.showAlertDialog(this,
                                R.string.request_permission_read_external_storage_trip_file,
                                new ReloadAction(this));
                    }
                } else if (service instanceof CyroNorService) {
                    CyroNorTicket ticket = null;
                    // CyroNor tickets are matched on user id, like avia and train tickets.
                    for (CyroNorTicket candidate : ((CyroNorService) service).getTickets()) {
                        Passenger passenger = getPresenter().currentPassenger;
                        if (passenger != null && candidate.getUserId() == passenger.getPassengerId()) {
                            ticket = candidate;
                            break;
                        }
                    }
                    getPresenter().onPermissionGranted = new CyroNorTicketAction(this, ticket);

                    if (hasStoragePermission()) {
                        getPresenter().printTripDocument(ticket != null ? (int) ticket.getServiceId() : 0,
                                ticket != null ? (int) ticket.getId() : 0);
                    } else {
                        AlertDialogs.showAlertDialog(this,
                                R.string.request_permission_read_external_storage_trip_file,
                                new RetryAction(this));
                    }
                }
                // A service of any type not listed above does nothing on click.
                return Unit.INSTANCE;
            };

            // The OTHER item gets the whole service list, ticketed or not, and only the service
            // handler.
            item = new TripExpenseTypeItem(type, currentUserId, null, list, passengerTitle, null, null, null, null,
                    openRelatedService, 480);
        } else {
            item = null;
        }
        builder.add(item);
        // filterNotNull drops the null item, so the trip adapter receives zero or one entry.
        List items = CollectionsKt.filterNotNull(CollectionsKt.build(builder));
        getTripItemAdapter().setNewList(items, false);
    }

    @Override
    public final void populateTripAcceptation(AcceptationState status, List<AcceptationScheme> acceptationScheme,
            LoginState loginState, boolean isOwnerOfTrip, String creatorComment, long creatorUserId) {
        // Every state other than ACCEPTED marks a pending load; the ACCEPTED handling below clears
        // the flag again.
        if (status != AcceptationState.ACCEPTED) {
            getPresenter().hasPendingLoad = true;
        }

        if (status != AcceptationState.NOT_REQUIRED) {
            // True for every non-ACCEPTED state, and for ACCEPTED only while the flag is still
            // set. For example, a WAITING call sets the flag, so a following ACCEPTED call still
            // computes visible before the flag is cleared.
            boolean isVisible = status == AcceptationState.ACCEPTED && getPresenter().hasPendingLoad
                    || status != AcceptationState.ACCEPTED;
            boolean isAnyOneToReject = false;
            // Rejections are searched for only in the REQUIRED state, and one REJECTED scheme is
            // enough.
            if (status == AcceptationState.REQUIRED) {
                for (AcceptationScheme scheme : acceptationScheme) {
                    if (scheme.getState() == AcceptationState.REJECTED) {
                        isAnyOneToReject = true;
                        break;
                    }
                }
            }

            ViewExtensions.setVisibleState(getBinding().tripAcceptationStatusContainer, isVisible);
            AcceptationView statusView = getBinding().tripAcceptationStatusView;

            // The first acceptor with a non-blank comment, otherwise the creator's comment
            Pair commentOwner = null;
            search:
            for (AcceptationScheme scheme : acceptationScheme) {
                for (AcceptationScheme.Step step : scheme.getSteps()) {
                    for (AcceptationScheme.Acceptor acceptor : step.getAcceptors()) {
                        String comment = acceptor.getComment();
                        if (comment != null && !StringsKt.isBlank(comment)) {
                            String acceptorComment = acceptor.getComment();
                            commentOwner = new Pair<>(acceptorComment == null ? "" : acceptorComment,
                                    acceptor.getUserId());
                            break search;
                        }
                    }
                }
            }
            // When no acceptor left a comment, the creator's comment and id are used, with a null
            // comment turned into an empty one.
            if (commentOwner == null) {
                commentOwner = new Pair<>(creatorComment == null ? "" : creatorComment, creatorUserId);
            }
            String acceptorComment = (String) commentOwner.getFirst();
            long acceptorId = ((Number) commentOwner.getSecond()).longValue();

            statusView.setTitle(status.getExpenseTextRes());
            statusView.setIcon(UiUtils.getString(status.getIconText()));
            // Clears any earlier subtitle; among the branches only WAITING sets one again. The
            // cast selects the Integer overload.
            statusView.setSubtitle((Integer) null);

            // A rejected scheme takes precedence: the view shows the REJECTED title and icon even
            // though the state passed in is REQUIRED.
            if (isAnyOneToReject) {
                statusView.showNavigateIcon();
                updateAcceptationStatus(AcceptationState.REJECTED, acceptorComment, acceptorId);
                statusView.setOnClickListener(new ExpenseReportClickListener(this, 0));
            } else if (status == AcceptationState.REQUIRED && !isAnyOneToReject) {
                statusView.showNavigateIcon();
                updateAcceptationStatus(status, acceptorComment, acceptorId);
                statusView.setOnClickListener(new ExpenseReportActionListener(this, 0));
            } else if (status == AcceptationState.TIME_LIMIT) {
                statusView.showNavigateIcon();
                updateAcceptationStatus(status, acceptorComment, acceptorId);
                // TIME_LIMIT shows the navigate arrow and uses the shared dispatching listener.
                statusView.setOnClickListener(new DispatchingClickListener(this, 26));
            } else if (status == AcceptationState.WAITING) {
                statusView.showNavigateIcon();
                updateAcceptationStatus(status, acceptorComment, acceptorId);
                statusView.setSubtitle(UiUtils.getString(R.string.acceptation_status_waiting_expense_subtitle));
                // WAITING adds its subtitle, and its click listener receives the scheme list, the
                // login state and the status.
                statusView.setOnClickListener(
                        new AcceptationRouteClickListener(this, acceptationScheme, loginState, status));
            } else if (status == AcceptationState.ACCEPTED) {
                statusView.hideNavigateIcon();
                // ACCEPTED passes an empty comment, which hides the optional views. It also
                // removes the click listener, enables the download button and shows the status
                // box.
                updateAcceptationStatus(status, "", acceptorId);
                statusView.setOnClickListener(null);
                getPresenter().getViewState().enableDownloadButton(true);
                UiUtils.show(getBinding().tripAcceptationStatusContainer);
            }

            // Once cleared, a later ACCEPTED call no longer passes the flag part of the visibility
            // check above.
            if (status == AcceptationState.ACCEPTED && getPresenter().hasPendingLoad) {
                getPresenter().hasPendingLoad = false;
            }

            // Leave room at the bottom of the list for the acceptation status
            RecyclerView recyclerView = getBinding().recyclerView;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int paddingLeft = recyclerView.getPaddingLeft();
            int paddingTop = recyclerView.getPaddingTop();
            int paddingRight = recyclerView.getPaddingRight();
            View statusContainer = getBinding().tripAcceptationStatusContainer;
            // Bottom padding is 120 dp when the status box ended up visible and 20 dp otherwise;
            // left, top and right padding are kept.
            recyclerView.setPadding(paddingLeft, paddingTop, paddingRight,
                    ViewExtensions.dpToPx(statusContainer.getVisibility() == View.VISIBLE ? 120 : 20));
            recyclerView.setLayoutManager(layoutManager);
        } else {
            // NOT_REQUIRED hides the status box and enables download, leaving the list padding as
            // it was.
            UiUtils.hide(getBinding().tripAcceptationStatusContainer);
            getPresenter().getViewState().enableDownloadButton(true);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment has no arguments; a missing trip or company id
        // reads as 0.
        Bundle arguments = requireArguments();
        // getPresenter() is dereferenced right after super.onCreate, so the presenter field must
        // already be bound by then.
        getPresenter().tripId = arguments.getLong("trip_id");
        ExpenseReportPresenter presenter = getPresenter();
        long companyId = arguments.getLong("company_id");
        // The company id goes through the presenter's delegate under property entry 0.
        presenter.companyIdDelegate.setValue(presenter, ExpenseReportPresenter.DELEGATED_PROPERTIES[0], companyId);
        // Passenger and login state may be null here; the item builders and handlers all allow for
        // a null currentPassenger.
        getPresenter().currentPassenger = getParcelableCompat(arguments, "passenger", Passenger.class);
        getPresenter().loginState = getParcelableCompat(arguments, "login_state", LoginState.class);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar insetToolbar = getBinding().toolbar;
        InsetsExtensions.setInsets(insetToolbar, true, false, 253);
        InsetsExtensions.setInsets(view, false, true, 247);

        // joinToString with an empty separator, prefix and postfix and no limit simply appends a
        // colon to the report label.
        String title = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{UiUtils.getString(R.string.trip_expenses_advance_report), ":"}), "",
                "", "", -1, "...", null);

        Passenger passenger = getPresenter().currentPassenger;
        String userName;
        // A missing passenger or a null name leaves the bold part of the title empty.
        if (passenger == null || (userName = passenger.getUserLastNameAndFirstName()) == null) {
            userName = "";
        }
        Toolbar toolbar = getBinding().toolbar;
        toolbar.setBackButtonVisible(true);
        toolbar.setNavigationOnClickListener(new ToolbarNavigationClickListener(this));
        toolbar.setTitleWithBoldPart(title, userName);

        // The download and finish buttons reuse the listener classes attached to the status view,
        // told apart by their second argument.
        getBinding().btnDownloadPdf.setOnClickListener(new ExpenseReportClickListener(this, 1));
        getBinding().btnFinishExpenseReport.setOnClickListener(new ExpenseReportActionListener(this, 1));

        RecyclerView recyclerView = getBinding().recyclerView;
        FastAdapter fastAdapter = fastAdapterDelegate.getValue(DELEGATED_PROPERTIES[3]);
        // Clicks on any item view with id actionButton go to ExpenseItemClickLambda; the hook is
        // added before the adapter is attached, so the first view holders already carry it.
        ViewClickEventHook clickHook = new ViewClickEventHook<>(R.id.actionButton, new ExpenseItemClickLambda(this));
        fastAdapter.getEventHooks().add(clickHook);
        recyclerView.setAdapter(fastAdapter);
        Context context = requireContext();
        // Item spacing comes from the baseline_grid_10dp dimension.
        recyclerView.addItemDecoration(new SpacingItemDecoration(context, R.dimen.baseline_grid_10dp, -1));
    }

    @Override
    public final void hideProgress() {
        // Walks backwards so that removing a shimmer item does not shift items not yet checked.
        // getGlobalPosition turns the adapter-local index into a position in the combined
        // FastAdapter, which is what remove takes.
        for (int i = getItemAdapter().getAdapterItemCount() - 1; i >= 0; i--) {
            if (getItemAdapter().getAdapterItem(i) instanceof TalleTraShimmerItem) {
                getItemAdapter().remove(getItemAdapter().getGlobalPosition(i));
            }
        }
    }

    @Override
    public final void openFile(String fileName, ExportFormat fileType) {
        Context context = requireContext();
        FileOpener.openFile(context, fileName, fileType);
    }

    @Override
    public final void hideTripProgress() {
        // Clears the whole trip adapter, not only the shimmer placeholder.
        getTripItemAdapter().clear();
    }

    public final FragmentExpenseReportBinding getBinding() {
        // Each getter unwraps its delegate with the matching property handle; the casts are
        // unchecked.
        return (FragmentExpenseReportBinding) bindingDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> getItemAdapter() {
        return (ItemAdapter<IItem<? extends RecyclerView.ViewHolder>>) itemAdapterDelegate
                .getValue(DELEGATED_PROPERTIES[1]);
    }

    public final ExpenseReportPresenter getPresenter() {
        return presenter;
    }

    public final ItemAdapter<IItem<? extends RecyclerView.ViewHolder>> getTripItemAdapter() {
        return (ItemAdapter<IItem<? extends RecyclerView.ViewHolder>>) tripItemAdapterDelegate
                .getValue(DELEGATED_PROPERTIES[2]);
    }

    @Override
    public final void hideFileProgress() {
        ProgressView progressView = getBinding().progressView;
        ProgressView.hide(progressView);
    }

    @Override
    public final void hideAcceptationProgress(boolean isOwnerOfTrip) {
        FrameLayout statusContainer = getBinding().tripAcceptationStatusContainer;
        // The status box stays visible only for the trip's owner.
        ViewExtensions.setVisibleState(statusContainer, isOwnerOfTrip);
    }

    @Override
    public final void populateAcceptationComment(String name, String comment) {
        AcceptationView statusView = getBinding().tripAcceptationStatusView;
        Context context = requireContext();
        // The view receives the fragment's Context together with the name and comment.
        statusView.setHighlightedComment(context, name, comment);
    }

    public static final class Companion {}

    /** Entries of {@link TripExpense.TalleTraType} in declaration order. */
    public static final class EntriesMappings {
        /**
         * populateExpenses iterates this list, so expense-type items appear in the enum's order.
         */
        public static final EnumEntries entries =
                (EnumEntries) EnumEntriesKt.enumEntries(TripExpense.TalleTraType.values());
    }
}
