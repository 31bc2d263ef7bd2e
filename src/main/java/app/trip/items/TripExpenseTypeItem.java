/*
 * Shows one expense category as a card whose title comes from the category's name resource and
 * whose body is a nested RecyclerView. The list that was passed in picks the content. Booked
 * services become rows priced in the trip currency, each with a per-type description for the
 * current user. Expense entries become rows priced in their own currency. Both cases fill the same
 * item adapter and attach the same fast adapter, both obtained through property delegates. Each
 * bind re-attaches that adapter and replaces its click listener, and unbindView detaches it.
 * describeService builds the service subtitle from the ticket or passenger whose user id equals
 * userId.
 */
package app.trip.items;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.FastAdapter;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import com.mikepenz.fastadapter.IItemAdapter;
import kotlin.collections.ArraysKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import app.task.PriceFormatter;
import app.task.ViewUtils;

import app.binding2.TripExpenseTypeBinding;

import app.update.CommonUtilsKt;

import app.core.EventHolder;
import app.core.InterceptorChain;

import app.ui.bottomsheet.ReflectKt;
import app.ui.decoration.SpacingItemDecoration;

import viewbinding.BindingContext;

import com.google.android.material.textview.MaterialTextView;

import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.currency.Currency;
import ru.cybenia.app.domain.model.service.BusPassenger;
import ru.cybenia.app.domain.model.service.BusService;
import ru.cybenia.app.domain.model.service.CommonService;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorService;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorTicket;
import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.domain.model.service.avia.AviaTicket;
import ru.cybenia.app.domain.model.service.hotel.HotelService;
import ru.cybenia.app.domain.model.service.train.TrainService;
import ru.cybenia.app.domain.model.service.train.TrainTicket;
import ru.cybenia.app.domain.model.service.transfer.TransferService;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class TripExpenseTypeItem extends AbstractBindingItem {
    /**
     * Category shown in the card title through its name resource.
     */
    public final TripExpense.TalleTraType expenseType;
    public final int typeId;
    /**
     * Delegate read with the first entry of DELEGATED_PROPERTIES to obtain the ItemAdapter that
     * both bind branches fill.
     */
    public final EventHolder itemAdapterDelegate;
    /**
     * Built from an ExpensesListProvider for this item. getChain with the second property
     * reference returns the FastAdapter set on the nested list. Both branches fetch this same
     * adapter, so whichever branch runs last sets the click listener.
     */
    public final InterceptorChain fastAdapterDelegate;

    /**
     * Each of the four callbacks is null when its constructor mask bit is set, so anything calling
     * them must allow for null.
     */
    public final Function1<TripExpense, Unit> onExpenseClick;

    public final Function1<TripExpense, Unit> onExpenseEdit;

    public final Function1<TripExpense, Unit> onExpenseDelete;

    public final Function1<CommonService, Unit> onServiceClick;

    /**
     * A non-null value selects the expense branch of bindView. That branch runs after the service
     * branch, so when both lists are set, its visibility, listener and rows are the ones left in
     * place.
     */
    public final List<TripExpense> expenses;

    /**
     * A non-null value selects the service branch of bindView. If both this and expenses are null,
     * only the title is shown.
     */
    public final List<CommonService> services;

    /**
     * Symbol used for every service price. Expenses instead look up their own symbol in
     * currencies.
     */
    public final String currencySymbol;

    public final List<Currency> currencies;

    /**
     * Compared with ticket and passenger user ids in describeService to pick the current user's
     * entry.
     */
    public final long userId;

    // Property references of the delegated item adapter and fast adapter
    public static final KProperty<Object>[] DELEGATED_PROPERTIES = new KProperty[]{ReflectKt.property(TripExpenseTypeItem.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"), ReflectKt.property(TripExpenseTypeItem.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};

    /**
     * Bits 0x4, 0x8, 0x20, 0x40, 0x80, 0x100 and 0x200 drop expenses, services, currencies and the
     * four callbacks. Other bits have no effect, and userId and currencySymbol are always kept.
     * Example: mask 8 nulls services, so only the expense branch runs.
     */
    public TripExpenseTypeItem(TripExpense.TalleTraType expenseType, long userId, List expenses, List services, String currencySymbol, List currencies, Function1 onExpenseClick, Function1 onExpenseEdit, Function1 onExpenseDelete, Function1 onServiceClick, int mask) {
        super();
        // Set bits of the mask leave the matching optional argument at null
        List expenseList = (mask & 4) != 0 ? null : expenses;
        List serviceList = (mask & 8) != 0 ? null : services;
        List currencyList = (mask & 0x20) != 0 ? null : currencies;
        Function1 expenseClick = (mask & 0x40) != 0 ? null : onExpenseClick;
        Function1 expenseEdit = (mask & 0x80) != 0 ? null : onExpenseEdit;
        Function1 expenseDelete = (mask & 0x100) != 0 ? null : onExpenseDelete;
        Function1 serviceClick = (mask & 0x200) != 0 ? null : onServiceClick;
        this.expenseType = expenseType;
        this.userId = userId;
        this.expenses = expenseList;
        this.services = serviceList;
        this.currencySymbol = currencySymbol;
        this.currencies = currencyList;
        this.onExpenseClick = expenseClick;
        this.onExpenseEdit = expenseEdit;
        this.onExpenseDelete = expenseDelete;
        this.onServiceClick = serviceClick;
        this.typeId = R.id.item_trip_expenses_type_id;
        // The delegates are created last, after every field is assigned, and the provider is
        // handed this item.
        this.itemAdapterDelegate = new EventHolder<>();
        ExpensesListProvider provider = new ExpensesListProvider(this);
        this.fastAdapterDelegate = new InterceptorChain<>(provider);
    }

    /**
     * Both bind branches replace this adapter's whole list with setNewList, so no rows from an
     * earlier bind remain.
     */
    public final ItemAdapter getItemAdapter() {
        return (ItemAdapter) this.itemAdapterDelegate.getState(DELEGATED_PROPERTIES[0]);
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        TripExpenseTypeBinding binding = (TripExpenseTypeBinding) viewBinding;
        super.bindView(binding, payloads);
        binding.tvTitle.setText(ViewUtils.getString(this.expenseType.getNameRes()));
        // The subtitle is hidden on every bind, and neither branch shows it again.
        ViewUtils.hide(binding.tvSubtitle);
        if (this.services != null) {
            // The service list has no action button. It is always made visible, even when the
            // filter below leaves it without rows.
            ViewUtils.hide(binding.actionButton);
            RecyclerView recyclerView = binding.recyclerView;
            ViewUtils.show(recyclerView);
            FastAdapter fastAdapter = (FastAdapter) this.fastAdapterDelegate.getChain(DELEGATED_PROPERTIES[1]);
            // The listener is replaced on each bind so that clicks go to the handler built for
            // this item rather than to one left from an earlier binding of a recycled row.
            fastAdapter.setOnClickListener(new ServiceClickHandler(this));
            recyclerView.setAdapter(fastAdapter);
            // Adds the spacing only once, so a recycled row does not stack another decoration on
            // each bind.
            if (recyclerView.getItemDecorationCount() == 0) {
                Context context = BindingContext.getContext(binding);
                recyclerView.addItemDecoration(new SpacingItemDecoration(context, R.dimen.baseline_grid_10dp, -1));
            }
            List<CommonService> serviceList = this.services;
            if (serviceList != null) {
                ArrayList<TripExpenseItem> arrayList = new ArrayList<>();
                for (CommonService commonService : serviceList) {
                    // Only services whose status is TICKED and whose description is not blank
                    // become rows. A ticked service of a subclass describeService does not handle
                    // gets "" and is dropped.
                    String description = describeService(commonService);
                    TripExpenseItem tripExpenseItem;
                    if (commonService.getStatus() == ServiceStatus.TICKED && !StringsKt.isBlank(description)) {
                        String str = this.currencySymbol;
                        String cost = PriceFormatter.format(commonService.getCost(), false);
                        // The dollar sign goes before the amount, other symbols after it
                        String price = Intrinsics.areEqual(str, "$") ? ViewUtils.formatString(R.string.price_formatted_no_white_space, str, cost) : ViewUtils.formatString(R.string.price_formatted, cost, str);
                        String subtitle = describeService(commonService);
                        tripExpenseItem = new TripExpenseItem(price, subtitle, null, commonService, 4);
                    } else {
                        tripExpenseItem = null;
                    }
                    if (tripExpenseItem != null) {
                        arrayList.add(tripExpenseItem);
                    }
                }
                // Rows are ordered by ServiceTypeComparator before reaching the adapter, so the
                // display order can differ from the order of services.
                List sorted = CollectionsKt.sortedWith(arrayList, new ServiceTypeComparator<>());
                ((IItemAdapter) getItemAdapter()).setNewList(sorted, false);
            }
        }
        if (this.expenses != null) {
            // Expenses get the action button, and the list is hidden when expenses is empty.
            ViewUtils.show(binding.actionButton);
            RecyclerView rvServices = binding.recyclerView;
            Collection<TripExpense> expenseCollection = this.expenses;
            ViewUtils.setVisible(rvServices, expenseCollection != null && !expenseCollection.isEmpty());
            FastAdapter fastAdapter2 = (FastAdapter) this.fastAdapterDelegate.getChain(DELEGATED_PROPERTIES[1]);
            fastAdapter2.setOnClickListener(new TripExpenseClickHandler(this));
            rvServices.setAdapter(fastAdapter2);
            if (rvServices.getItemDecorationCount() == 0) {
                Context context = BindingContext.getContext(binding);
                rvServices.addItemDecoration(new SpacingItemDecoration(context, R.dimen.baseline_grid_10dp, -1));
            }
            List<TripExpense> expenseList = this.expenses;
            if (expenseList != null) {
                // Sized to the number of expenses, since each expense yields exactly one row.
                ArrayList<TripExpenseItem> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(expenseList, 10));
                for (TripExpense tripExpense : expenseList) {
                    List<Currency> currencyList = this.currencies;
                    Currency currency;
                    // Linear search for the first currency whose id equals the expense's currency
                    // id. Example: currency id 3 with currencies of ids 1 ("$") and 3 ("€") gives
                    // "€", which is placed after the formatted total.
                    if (currencyList != null) {
                        Iterator<Currency> it = currencyList.iterator();
                        Currency candidate;
                        while (true) {
                            if (!it.hasNext()) {
                                candidate = null;
                                break;
                            }
                            candidate = it.next();
                            if (candidate.getId() == tripExpense.getCurrencyId()) {
                                break;
                            }
                        }
                        currency = candidate;
                    } else {
                        currency = null;
                    }
                    String symbol = currency != null ? currency.getSymbol() : null;
                    // With no currency list or no match, the symbol is empty. The non-dollar
                    // format is then used, leaving only the total and the format's spacing.
                    if (symbol == null) {
                        symbol = "";
                    }
                    String total = PriceFormatter.format(tripExpense.getTotal(), false);
                    String price = Intrinsics.areEqual(symbol, "$") ? ViewUtils.formatString(R.string.price_formatted_no_white_space, symbol, total) : ViewUtils.formatString(R.string.price_formatted, total, symbol);
                    String name = tripExpense.getName();
                    // Each expense becomes one row carrying the expense and no service, titled by
                    // its name, in the original list order with no sorting.
                    arrayList2.add(new TripExpenseItem(price, name, tripExpense, null, 8));
                }
                ((IItemAdapter) getItemAdapter()).setNewList(arrayList2, false);
            }
        }
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Each required child is looked up in a fixed order. missingId is set before each lookup,
        // so the exception names the first view that is absent. ivIcon and barrier must exist but
        // are not passed to the binding.
        View inflate = inflater.inflate(R.layout.item_trip_expenses_type, parent, false);
        int missingId = R.id.actionButton;
        FrameLayout frameLayout = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
        if (frameLayout != null) {
            missingId = R.id.barrier;
            Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
            if (barrier != null) {
                missingId = R.id.ivIcon;
                AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                if (appCompatImageView != null) {
                    missingId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                    if (recyclerView != null) {
                        missingId = R.id.tvPrice;
                        MaterialTextView materialTextView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                        if (materialTextView != null) {
                            missingId = R.id.tvSubtitle;
                            CustomMaterialTextView customMaterialTextView = (CustomMaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                            if (customMaterialTextView != null) {
                                missingId = R.id.tvTitle;
                                MaterialTextView materialTextView2 = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, missingId);
                                if (materialTextView2 != null) {
                                    // The root must be a ConstraintLayout, or this cast throws
                                    // ClassCastException.
                                    return new TripExpenseTypeBinding((ConstraintLayout) inflate, frameLayout, recyclerView, materialTextView, customMaterialTextView, materialTextView2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void unbindView(ViewBinding viewBinding) {
        TripExpenseTypeBinding binding = (TripExpenseTypeBinding) viewBinding;
        // Clears the texts, the root's click listener and foreground, and the nested adapter, so a
        // recycled card starts empty before its next bind.
        binding.tvTitle.setText(null);
        binding.tvSubtitle.setText(null);
        binding.tvPrice.setText(null);
        binding.rootView.setOnClickListener(null);
        binding.rootView.setForeground(null);
        binding.recyclerView.setAdapter(null);
    }

    public final String describeService(CommonService commonService) {
        // Uses the number of the first ticket whose user id matches. If none matches, the number
        // is empty inside the formatted ticket label.
        if (commonService instanceof GarvaLin) {
            GarvaLin garvaLin = (GarvaLin) commonService;
            Iterator<AviaTicket> ticketIterator = garvaLin.getTickets().iterator();
            AviaTicket aviaTicket = null;
            while (ticketIterator.hasNext()) {
                AviaTicket ticket = ticketIterator.next();
                if (ticket.getUserId() == this.userId) {
                    aviaTicket = ticket;
                    break;
                }
            }
            String number = aviaTicket != null ? aviaTicket.getNumber() : null;
            if (number == null) {
                number = "";
            }
            String stringExt = ViewUtils.formatString(R.string.trip_avia_service_ticket_number, number);
            // A one-way arrow when there is no return direction, a two-way arrow when there is
            // one.
            String sep = garvaLin.getDirectionReturn() == null ? " \u279d " : " \u21c4 ";
            String[] strArr = new String[2];
            GarvaLin.Direction directionMain = garvaLin.getDirectionMain();
            GarvaLin.Segment firstSegment = directionMain != null ? directionMain.getFirstSegment() : null;
            strArr[0] = firstSegment != null ? firstSegment.getDepartureCityName() : null;
            GarvaLin.Direction directionMain2 = garvaLin.getDirectionMain();
            GarvaLin.Segment lastSegment = directionMain2 != null ? directionMain2.getLastSegment() : null;
            strArr[1] = lastSegment != null ? lastSegment.getArrivalCityName() : null;
            // A limit of -1 disables truncation. A missing segment or city is still joined, and
            // Kotlin writes the null as "null", for example "A ➝ null".
            String route = CollectionsKt.joinToString(CollectionsKt.listOf(strArr), sep, "", "", -1, "...", null);
            // The epoch date means that no departure date is set
            String date = "";
            // The date is formatted once for the check and again for the value. When it is the
            // epoch, date stays empty, and the final join still appends a trailing space after the
            // route.
            if (!Intrinsics.areEqual(CommonUtilsKt.formatDate(garvaLin.getDepartureDate(), "dd.MM.yyyy"), "01.01.1970")) {
                date = CommonUtilsKt.formatDate(garvaLin.getDepartureDate(), "dd.MM.yyyy");
            }
            return CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{stringExt, route, date}), " ", "", "", -1, "...", null);
        }
        if (commonService instanceof BusService) {
            BusService busService = (BusService) commonService;
            Iterator<BusPassenger> passengerIterator = busService.getBusPassengers().iterator();
            BusPassenger busPassenger = null;
            while (passengerIterator.hasNext()) {
                BusPassenger passenger = passengerIterator.next();
                if (passenger.getUserId() == this.userId) {
                    busPassenger = passenger;
                    break;
                }
            }
            // With no matching passenger, concatenation renders the number as "№null". The ticket
            // label, number and race name are joined with single spaces.
            return CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{ViewUtils.getString(R.string.bus_ticket), "\u2116" + (busPassenger != null ? busPassenger.getNumber() : null), busService.getRaceName()}), " ", "", "", -1, "...", null);
        }
        if (commonService instanceof TrainService) {
            TrainService trainService = (TrainService) commonService;
            Iterator<TrainTicket> ticketIterator = trainService.getTickets().iterator();
            TrainTicket trainTicket = null;
            while (ticketIterator.hasNext()) {
                TrainTicket ticket = ticketIterator.next();
                if (ticket.getUserId() == this.userId) {
                    trainTicket = ticket;
                    break;
                }
            }
            // String.valueOf turns a missing ticket's null number into the text "null".
            String number = String.valueOf(trainTicket != null ? trainTicket.getNumber() : null);
            String stations = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{trainService.getFromTrainStation(), trainService.getToTrainStation()}), " \u279d ", "", "", -1, "...", null);
            String[] strArr3 = new String[2];
            strArr3[0] = ViewUtils.formatString(R.string.trip_train_service_ticket_number, number, stations);
            LocalDateTime departureDate = trainService.getDepartureDate();
            strArr3[1] = departureDate != null ? CommonUtilsKt.formatDateTime(departureDate, "dd.MM") : null;
            // filterNotNull drops the date when departureDate is null, so in that case the result
            // has no trailing space.
            return CollectionsKt.joinToString(ArraysKt.filterNotNull(strArr3), " ", "", "", -1, "...", null);
        }
        if (commonService instanceof TransferService) {
            // Transfers join the title and route with "; " rather than a space.
            return CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{ViewUtils.getString(R.string.service_transfer_title), ((TransferService) commonService).getRoute()}), "; ", "", "", -1, "...", null);
        }
        if (commonService instanceof HotelService) {
            String[] strArr4 = new String[2];
            HotelService hotelService = (HotelService) commonService;
            strArr4[0] = CommonUtilsKt.formatDateTime(hotelService.getCheckInDate(), "dd.MM");
            strArr4[1] = CommonUtilsKt.formatDateTime(hotelService.getCheckOutDate(), "dd.MM");
            String dates = CollectionsKt.joinToString(CollectionsKt.listOf(strArr4), " - ", "", "", -1, "...", null);
            // Both dates are formatted as "dd.MM" and joined with " - ", for example "01.03 -
            // 05.03", then placed with the hotel's city into the voucher string.
            return ViewUtils.formatString(R.string.trip_hotel_service_voucher, hotelService.getInfo().getCity(), dates);
        }
        // Any other subclass gets an empty description, which the blank check in bindView uses to
        // skip the service.
        if (!(commonService instanceof CyroNorService)) {
            return "";
        }
        CyroNorService cyroNorService = (CyroNorService) commonService;
        // The first cyronor ticket whose user id matches userId is used.
        Iterator<CyroNorTicket> ticketIterator = cyroNorService.getTickets().iterator();
        CyroNorTicket cyroNorTicket = null;
        while (ticketIterator.hasNext()) {
            CyroNorTicket ticket = ticketIterator.next();
            if (ticket.getUserId() == this.userId) {
                cyroNorTicket = ticket;
                break;
            }
        }
        // As with trains, a missing ticket shows its number as "null" next to the tariff name.
        return ViewUtils.formatString(R.string.trip_aero_express_service_ticket_number, String.valueOf(cyroNorTicket != null ? cyroNorTicket.getNumber() : null), cyroNorService.getTariffName());
    }

    @Override
    public final int getType() {
        return this.typeId;
    }
}
