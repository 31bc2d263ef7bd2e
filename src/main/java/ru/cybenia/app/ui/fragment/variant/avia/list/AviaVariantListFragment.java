/*
 * Shows the list of flight variants for a trip and sends the user on to checkout or to the
 * detailed filter. onCreate hands the trip id and the filter from the arguments to the presenter
 * and registers click, bind and event-hook handlers on the fast adapter. onViewCreated, which
 * follows it, attaches that adapter to the recycler view and builds the toolbar title and subtitle
 * from the filter. The fast adapter is assembled from three item adapters (transfer buttons,
 * variants, shimmer placeholders) that the view callbacks fill and clear, while the presenter is
 * the shared source of trip id, filter and variants. Adapters, fast adapter and binding are all
 * reached through delegates keyed by entries of the static property array.
 */
package ru.cybenia.app.ui.fragment.variant.avia.list;

import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil;
import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.IItem;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.BatchingListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import b0.RefreshListener;

import kotlin.jvm.functions.Function0;

import app.passenger.ui.VariantButtonsItem;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.avia.list.AviaVariantItem;

import d.WindowInsetsKt;

import ek.ViewIdBinder;

import app.task.MySimpleItemDiffCallback;
import app.task.StringResources;

import app.ui.decoration.SpacingItemDecoration;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import app.core.EventHolder;
import app.core.InterceptorChain;

import java.time.LocalDate;

import java.math.BigDecimal;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import app.navigation4.Router;

import kotlin.NoWhenBranchMatchedException;

import app.trip.items2.ShimmerItem;

import moxy.presenter.InjectPresenter;

import kotlin.Pair;
import kotlin.Unit;

import app.binding2.FragmentVariantAviaListBinding;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import talnorio.NavigationClickListener;
import talnorio.RefreshVariantsAction;
import com.mikepenz.fastadapter.listeners.EventHook;
import com.mikepenz.fastadapter.select.SelectExtensionKt;
import talnorio.VariantButtonsAdapterSetup;
import talnorio.AlleVoDialogHandler;
import talnorio.VariantItemClickHandler;
import talnorio.VariantSelectHandler;

import app.update.SelectedDateKt;

import app.navigation4.FragmentScreenKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Airport;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;
import ru.cybenia.app.domain.model.variant.avia.AviaVariant;
import ru.cybenia.app.domain.model.variant.avia.AviaWayType;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.variant.avia.list.AviaVariantListPresenter;
import ru.cybenia.app.ui.fragment.variant.avia.checkout.AviaVariantCheckoutFragment;
import ru.cybenia.app.ui.fragment.variant.avia.filter.AviaDetailedFilterFragment;

import viewbinding.BindingContext;

import com.mikepenz.fastadapter.FastAdapter;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.module.SearchParam;

import app.avia.list.AviaVariantListView;

/**
 * Acts as the Moxy view for the avia list presenter; getPresenter throws until the presenter field
 * is bound, so every method that calls it needs the field bound first.
 */
public final class AviaVariantListFragment extends BaseFragment implements AviaVariantListView {
    /**
     * Descriptors of the five delegated properties. The getters pass index 0 to 2 for the radio,
     * variant and shimmer adapters, 3 for the fast adapter and 4 for the binding, so the order set
     * in the static block must stay as it is.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public static final Companion Companion = new Companion();
    @InjectPresenter
    public AviaVariantListPresenter presenter;
    public final EventHolder radioItemAdapterDelegate = new EventHolder<>();
    public final EventHolder variantItemAdapterDelegate = new EventHolder<>();
    public final EventHolder variantShimmerItemAdapterDelegate = new EventHolder<>();
    /**
     * Builds the fast adapter from the list that AdaptersProvider returns; getFastAdapter reads it
     * through descriptor 3.
     */
    public final InterceptorChain fastAdapterDelegate;
    /**
     * Starts at 1, and setFiltering resets it to one more than the filter's airport point count.
     */
    public int airportPointCount;
    public final FragmentViewBindingDelegate bindingDelegate;

    public static final class Companion {
    }

    /**
     * Maps each way type's ordinal to a branch number: ONE_WAY to 1, MULTI to 2 and TWO_WAY to 3.
     * A constant missing at run time is skipped by its catch. Any ordinal left unmapped reads 0
     * and reaches the default branch in onViewCreated, which throws NoWhenBranchMatchedException.
     */
    public static final class AviaWayTypeSwitchMap {
        public static final int[] $SwitchMap$ru$cybenia$app$domain$model$variant$avia$AviaWayType;

        static {
            int[] mapping = new int[AviaWayType.values().length];
            try {
                mapping[AviaWayType.ONE_WAY.ordinal()] = 1;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[AviaWayType.MULTI.ordinal()] = 2;
            } catch (NoSuchFieldError ignored) {}
            try {
                mapping[AviaWayType.TWO_WAY.ordinal()] = 3;
            } catch (NoSuchFieldError ignored) {}
            $SwitchMap$ru$cybenia$app$domain$model$variant$avia$AviaWayType = mapping;
        }
    }

    static {
        KProperty<Object>[] kPropertyArr = new KProperty[5];
        kPropertyArr[0] = ReflectKt.property(AviaVariantListFragment.class, "radioItemAdapter", "getRadioItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;");
        kPropertyArr[1] = ReflectKt.property(AviaVariantListFragment.class, "variantItemAdapter", "getVariantItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;");
        kPropertyArr[2] = ReflectKt.property(AviaVariantListFragment.class, "variantShimmerItemAdapter", "getVariantShimmerItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;");
        kPropertyArr[3] = ReflectKt.property(AviaVariantListFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;");
        kPropertyArr[4] = ReflectKt.property(AviaVariantListFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentVariantAviaListBinding;");
        $$delegatedProperties = kPropertyArr;
    }

    public AviaVariantListFragment() {
        super(Integer.valueOf(R.layout.fragment_variant_avia_list));
        // Supplies the item adapters the fast adapter is built from
        final class AdaptersProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                // The order is radio buttons, then variants, then shimmer placeholders; each
                // getter resolves its adapter through the matching descriptor.
                ItemAdapter[] adapters = new ItemAdapter[3];
                AviaVariantListFragment fragment = AviaVariantListFragment.this;
                AviaVariantListFragment.Companion companion = AviaVariantListFragment.Companion;
                adapters[0] = fragment.getRadioItemAdapter();
                adapters[1] = AviaVariantListFragment.this.getVariantItemAdapter();
                adapters[2] = AviaVariantListFragment.this.getVariantShimmerItemAdapter();
                return CollectionsKt.listOf(adapters);
            }

            public AdaptersProvider() {
                super(0);
            }
        }
        // The adapters are read only when the provider is invoked, not while the constructor runs.
        this.fastAdapterDelegate = new InterceptorChain<>(new AdaptersProvider());
        this.airportPointCount = 1;
        this.bindingDelegate = BindingContext.viewBinding(this, FragmentBindingFactory.INSTANCE);
    }

    /**
     * Passes everything checkout needs as named arguments: the trip id and filter from the
     * presenter, the variant's id, directions, price, international flag and branded-fares flag,
     * and the variant itself. variant_id and fare_id both carry the variant's id. The null checks
     * on directions and cost throw before any navigation happens.
     */
    public static final void openCheckout(AviaVariantListFragment aviaVariantListFragment, AviaVariant aviaVariant) {
        Router router = aviaVariantListFragment.getRouter();
        long longValue = aviaVariantListFragment.getPresenter().getTripId();
        AviaTicketFilter filtering = aviaVariantListFragment.getPresenter().getFiltering();
        long id = aviaVariant.getId();
        long id2 = aviaVariant.getId();
        List directions = aviaVariant.getDirections();
        boolean isInternational = aviaVariant.isInternational();
        BigDecimal cost = aviaVariant.getCost();
        boolean hasBrandedFares = aviaVariant.getHasBrandedFares();
        Intrinsics.checkNotNullParameter(directions, "directions");
        Intrinsics.checkNotNullParameter(cost, "price");
        AviaVariantCheckoutFragment.Companion companion = AviaVariantCheckoutFragment.Companion;
        KClass kClass = Reflection.getOrCreateKotlinClass(AviaVariantCheckoutFragment.class);
        router.navigateTo(FragmentScreenKt.fragmentScreen(kClass, new Pair[]{new Pair<>("trip_id", Long.valueOf(longValue)), new Pair<>("variant_id", Long.valueOf(id)), new Pair<>("fare_id", Long.valueOf(id2)), new Pair<>("variant_directions", directions), new Pair<>("filtering", filtering), new Pair<>("price", cost), new Pair<>("is_international", Boolean.valueOf(isInternational)), new Pair<>("has_branded_fares", Boolean.valueOf(hasBrandedFares)), new Pair<>("avia_variant", aviaVariant)}));
    }

    /**
     * Gives each passenger in the presenter's filter only those restrictions of the variant whose
     * user id equals that passenger's id, and replaces whatever list the passenger held before. A
     * restriction with a null user id matches nobody, and a passenger with no match gets an empty
     * list. For restrictions with user ids 5, 7 and null, passenger 5 keeps one restriction and
     * passenger 9 gets none. Nothing happens when the filter has no passenger list. The passengers
     * are changed in place, so the presenter's filter sees the new lists.
     */
    public static final void applyAlleVoRestrictions(AviaVariantListFragment aviaVariantListFragment, AviaVariantItem aviaVariantItem) {
        Iterable<Passenger> passengers = aviaVariantListFragment.getPresenter().getFiltering().getPassengers();
        if (passengers != null) {
            for (Passenger passenger : passengers) {
                Iterable<AlleVoRestriction> alleVoRestrictions = aviaVariantItem.variant.getAlleVoRestrictions();
                ArrayList arrayList = new ArrayList();
                for (Object obj : alleVoRestrictions) {
                    Long userId = ((AlleVoRestriction) obj).getUserId();
                    long passengerId = passenger.getPassengerId();
                    if (userId != null && userId.longValue() == passengerId) {
                        arrayList.add(obj);
                    }
                }
                passenger.setAlleVoRestrictions(arrayList);
            }
        }
    }

    /** Marks the variant the user picked: its passengers get the variant's own restrictions. */
    public static void selectVariantItem(AviaVariantListFragment fragment, AviaVariantItem item) {
        applyAlleVoRestrictions(fragment, item);
    }

    /**
     * Does the same navigation as openCheckout, for callers that only hold the variant.
     */
    public static void openVariant(AviaVariantListFragment fragment, AviaVariant variant) {
        openCheckout(fragment, variant);
    }

    /** Searches again with the current filters. */
    @Override
    public void refresh() {
        getPresenter().bindFilters(true);
    }

    public final void closeScreen() {
        getRouter().exit();
    }

    @Override
    public final void showLoading() {
        // Adds the placeholders only when none are shown yet, so repeated calls during one load do
        // not stack them; hideLoading removes them again.
        if (getVariantShimmerItemAdapter().getAdapterItems().isEmpty()) {
            List shimmerItems = CollectionsKt.listOf(new ShimmerItem[]{new ShimmerItem(3), new ShimmerItem(3), new ShimmerItem(3)});
            ((IItemAdapter) getVariantShimmerItemAdapter()).setNewList(shimmerItems, false);
        }
    }

    @Override
    public final void showDetailedFilter(AviaDetailedFilter aviaDetailedFilter) {
        // The filter button is installed only when a detailed filter exists and the presenter
        // holds more than one variant; with zero or one variant nothing is added.
        if (aviaDetailedFilter != null && getPresenter().allVariants.size() > 1) {
            final class DetailedFilterClickAction extends Lambda implements Function0 {
                @Override
                public final Object invoke() {
                    // Runs on each tap and reads the way type from the presenter's filter at that
                    // moment. It then opens the detailed filter screen with the filter that was
                    // captured when the button was installed.
                    Router router = AviaVariantListFragment.this.getRouter();
                    AviaDetailedFilter filtering = aviaDetailedFilter;
                    AviaWayType wayType = AviaVariantListFragment.this.getPresenter().getFiltering().getWayType();
                    Intrinsics.checkNotNullParameter(filtering, "filtering");
                    Intrinsics.checkNotNullParameter(wayType, "wayType");
                    AviaDetailedFilterFragment.Companion companion = AviaDetailedFilterFragment.Companion;
                    router.navigateTo(FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(AviaDetailedFilterFragment.class), new Pair<>("filtering", filtering),
                            new Pair<>("key_way_type", wayType)));
                    return Unit.INSTANCE;
                }

                public DetailedFilterClickAction() {
                    super(0);
                }
            }
            // Installs the tap action as the toolbar's extra button with the filter icon.
            getBinding().toolbar.setAdditionalButton(R.drawable.ic_filter, 32, 32, R.color.iconBlueLight, 8, new DetailedFilterClickAction());
        }
    }

    @Override
    public final void showVariants(List<AviaVariant> list) {
        Intrinsics.checkNotNullParameter(list, "variants");
        // The capacity equals the number of variants, because every variant becomes exactly one
        // item.
        ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (AviaVariant aviaVariant : list) {
            AviaVariantListPresenter aviaVariantListPresenter;
            // Every item carries the presenter's currency symbol as it is at the time of this
            // call.
            items.add(new AviaVariantItem(aviaVariant, (aviaVariantListPresenter = getPresenter()).getCurrencySymbol()));
        }
        // Computes the difference to the current items and dispatches the changes to the adapter
        ItemAdapter adapter = getVariantItemAdapter();
        ItemAdapter diffAdapter = getVariantItemAdapter();
        Intrinsics.checkNotNullParameter(diffAdapter, "adapter");
        MySimpleItemDiffCallback diffCallback = new MySimpleItemDiffCallback();
        // Sets the new items through the diff callback with move detection on, so rows that only
        // changed position are reported as moves rather than removed and added again.
        FastAdapterDiffUtil.INSTANCE.set(diffAdapter, items, diffCallback, true);
    }

    @Override
    public final void showTransferButtons(boolean visible) {
        if (visible) {
            // Adds the single buttons item only when the adapter is empty, so calling this with
            // true again still leaves one row; false removes the row.
            if (getRadioItemAdapter().getAdapterItemCount() == 0) {
                ((IItemAdapter) getRadioItemAdapter()).setNewList(CollectionsKt.listOf(new VariantButtonsItem(R.string.avia_variant_transfer_button_all,
                        R.string.avia_variant_transfer_button_direct)), false);
            }
        } else {
            getRadioItemAdapter().clear();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Calls super first; the presenter getters below throw until the presenter field is bound.
        super.onCreate(savedInstanceState);
        AviaVariantListPresenter aviaVariantListPresenter = getPresenter();
        // A missing trip_id reads as 0, because getLong falls back to 0.
        aviaVariantListPresenter.setTripId(requireArguments().getLong("trip_id"));
        AviaVariantListPresenter aviaVariantListPresenter2 = getPresenter();
        Parcelable parcelable = requireArguments().getParcelable("filtering");
        // The filtering argument is required: without it this check throws and the screen is not
        // created.
        Intrinsics.checkNotNull(parcelable);
        aviaVariantListPresenter2.filteringState.setValue((AviaTicketFilter) parcelable);
        FastAdapter fastAdapter = getFastAdapter();
        // Obtains the select extension, creating and registering it on the adapter if it is
        // absent.
        SelectExtensionKt.getSelectExtension(fastAdapter);
        fastAdapter.setOnClickListener(new VariantItemClickHandler(this));
        // Each bound row checks whether the list nears its end, to ask for the next page.
        fastAdapter.setOnBindViewHolderListener(new talnorio.PaginationScrollListener(this));
        // A tap on the segment overlay opens the variant as a tap on its row does.
        List eventHooks = CollectionsKt.listOf(new EventHook[]{new ViewIdBinder<>(R.id.alleVoIndicatorView, new AlleVoDialogHandler(this)),
                new ViewIdBinder<>(R.id.filtersUpdateButton, new RefreshVariantsAction(this)),
                new ViewIdBinder<>(R.id.aviaVariantSegmentOverlay, new VariantSelectHandler(this)), new VariantButtonsAdapterSetup(this)});
        // The hooks are added in onCreate, so they are in place before onViewCreated attaches the
        // adapter and any row is created. The indicator, the update button and the overlay ids
        // each get their own handler.
        fastAdapter.getEventHooks().addAll(eventHooks);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = getBinding().toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        WindowInsetsKt.applySystemInsets(toolbar, true, false, 253);
        WindowInsetsKt.applySystemInsets(view, false, true, 247);
        RecyclerView recyclerView = getBinding().aviaVariantListView;
        recyclerView.setAdapter(getFastAdapter());
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        recyclerView.addItemDecoration(new SpacingItemDecoration(requireContext, R.dimen.baseline_grid_10dp, -1));
        // Both points are null when the filter has no airport points. Every later use checks for
        // null, so an empty filter gives an empty title and an empty dates text.
        AviaTicketFilter.Point firstPoint = CollectionsKt.firstOrNull(getPresenter().getFiltering().getAirportPoints());
        AviaTicketFilter.Point lastPoint = CollectionsKt.lastOrNull(getPresenter().getFiltering().getAirportPoints());
        String serviceClassTitle = null;
        LocalDate firstDate;
        String firstDateText;
        // Dates are shown as day and month only; a point without a date contributes nothing.
        if (firstPoint != null && (firstDate = firstPoint.getDate()) != null) {
            firstDateText = SelectedDateKt.formatDate(firstDate, "dd.MM");
        } else {
            firstDateText = null;
        }
        LocalDate lastDate;
        String lastDateText;
        if (lastPoint != null && (lastDate = lastPoint.getDate()) != null) {
            lastDateText = SelectedDateKt.formatDate(lastDate, "dd.MM");
        } else {
            lastDateText = null;
        }
        AviaWayType wayType = getPresenter().getFiltering().getWayType();
        int[] wayTypeMapping = AviaWayTypeSwitchMap.$SwitchMap$ru$cybenia$app$domain$model$variant$avia$AviaWayType;
        List dates;
        // One-way and multi-leg searches show only the first date; round trips show the first and
        // last dates joined, or whichever of the two exists.
        switch (wayTypeMapping[wayType.ordinal()]) {
            case 1:
            case 2:
                dates = CollectionsKt.listOfNotNull(firstDateText);
                break;
            case 3:
                dates = ArraysKt.filterNotNull(new String[]{firstDateText, lastDateText});
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Joins with " - " and no limit, so two dates become "first - last" and no dates become an
        // empty string.
        String datesText = CollectionsKt.joinToString(dates, " - ", "", "", -1, "...", null);
        String title;
        // For one-way and multi-leg searches, the title runs from the first point's departure city
        // to the last point's arrival city with a one-way arrow. For round trips both cities come
        // from the first point and are joined with a two-way arrow. Missing cities are dropped, so
        // when only the departure is known the title is that city alone.
        switch (wayTypeMapping[getPresenter().getFiltering().getWayType().ordinal()]) {
            case 1:
            case 2:
                {
                    String[] cities = new String[2];
                    Airport departureAirport;
                    String departureCity;
                    if (firstPoint != null && (departureAirport = firstPoint.getDepartureAirport()) != null) {
                        departureCity = departureAirport.getCityName();
                    } else {
                        departureCity = null;
                    }
                    cities[0] = departureCity;
                    Airport arrivalAirport;
                    String arrivalCity;
                    if (lastPoint != null && (arrivalAirport = lastPoint.getArrivalAirport()) != null) {
                        arrivalCity = arrivalAirport.getCityName();
                    } else {
                        arrivalCity = null;
                    }
                    cities[1] = arrivalCity;
                    title = CollectionsKt.joinToString(ArraysKt.filterNotNull(cities), " ➝ ", "", "", -1, "...", null);
                    break;
                }
            case 3:
                {
                    String[] cities = new String[2];
                    Airport departureAirport;
                    String departureCity;
                    if (firstPoint != null && (departureAirport = firstPoint.getDepartureAirport()) != null) {
                        departureCity = departureAirport.getCityName();
                    } else {
                        departureCity = null;
                    }
                    cities[0] = departureCity;
                    Airport arrivalAirport;
                    String arrivalCity;
                    if (firstPoint != null && (arrivalAirport = firstPoint.getArrivalAirport()) != null) {
                        arrivalCity = arrivalAirport.getCityName();
                    } else {
                        arrivalCity = null;
                    }
                    cities[1] = arrivalCity;
                    title = CollectionsKt.joinToString(ArraysKt.filterNotNull(cities), " ⇄ ", "", "", -1, "...", null);
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // The subtitle is the dates text plus the service class name, joined by a comma and
        // lower-cased with the root locale so the result does not depend on the device language. A
        // filter without a service class leaves only the dates.
        String[] subtitleParts = new String[2];
        subtitleParts[0] = datesText;
        GarvaLinClass serviceClass = getPresenter().getFiltering().getServiceClass();
        if (serviceClass != null) {
            int titleRes = serviceClass.getTitleRes();
            BindingContext.getContext(getBinding());
            serviceClassTitle = StringResources.getString(titleRes);
        }
        subtitleParts[1] = serviceClassTitle;
        String lowerCase = CollectionsKt.joinToString(ArraysKt.filterNotNull(subtitleParts), ", ", "", "", -1, "...", null).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        Toolbar toolbar2 = getBinding().toolbar;
        toolbar2.setNavigationVisible(true);
        toolbar2.setNavigationOnClickListener(new NavigationClickListener(this));
        toolbar2.setTitle(title);
        toolbar2.setSubtitle(lowerCase);
        getBinding().refreshLayout.setOnRefreshListener(new RefreshListener(this, 14));
    }

    @Override
    public final void hideLoading() {
        // Stops the pull-to-refresh spinner and removes the shimmer rows that showLoading added.
        getBinding().refreshLayout.setRefreshing(false);
        getVariantShimmerItemAdapter().clear();
    }

    @Override
    public final void onBackPressed() {
        AviaVariantListPresenter aviaVariantListPresenter = getPresenter();
        // The presenter learns of the back press through its event channel before the router
        // leaves the screen.
        SearchParam.NoArgsParam17 event = new SearchParam.NoArgsParam17();
        aviaVariantListPresenter.getEvents().send(event);
        closeScreen();
    }

    public final FragmentVariantAviaListBinding getBinding() {
        return (FragmentVariantAviaListBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[4]);
    }

    public final FastAdapter<IItem<? extends RecyclerView.ViewHolder>> getFastAdapter() {
        return this.fastAdapterDelegate.getChain($$delegatedProperties[3]);
    }

    @Override
    public final void setFiltering(AviaTicketFilter aviaTicketFilter) {
        Intrinsics.checkNotNullParameter(aviaTicketFilter, "filtering");
        // Stores one more than the number of airport points, so a filter with two points gives 3.
        this.airportPointCount = aviaTicketFilter.getAirportPoints().size() + 1;
    }

    public final AviaVariantListPresenter getPresenter() {
        AviaVariantListPresenter aviaVariantListPresenter = this.presenter;
        if (aviaVariantListPresenter != null) {
            return aviaVariantListPresenter;
        }
        // Throws when the presenter has not been bound yet. The throw after it is never reached,
        // because the intrinsic itself always throws.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public final ItemAdapter getRadioItemAdapter() {
        return this.radioItemAdapterDelegate.getState($$delegatedProperties[0]);
    }

    public final ItemAdapter getVariantItemAdapter() {
        return this.variantItemAdapterDelegate.getState($$delegatedProperties[1]);
    }

    public final ItemAdapter getVariantShimmerItemAdapter() {
        return this.variantShimmerItemAdapterDelegate.getState($$delegatedProperties[2]);
    }

    @Override
    public final void scrollToTop() {
        // Jumps without animation to adapter position 0.
        getBinding().aviaVariantListView.scrollToPosition(0);
    }
}
