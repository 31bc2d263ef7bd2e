/*
 * Builds one list row for an avia filter route: a city heading, a multi-select list of that city's
 * airports with prices, and a clear button shown while any airport is selected. createBinding
 * inflates the row and checks its required child views. getViewHolder wraps the binding in
 * RouteViewHolder, whose constructor wires a multi-select FastAdapter into the airport
 * RecyclerView. On each bind, bindView pairs every available airport with a price from
 * flightDetails and keeps it only if its code is in airportCodes. It then sorts by price, drops
 * duplicates, maps each pair to a DigestModel and then a DigestItem, and pushes the result into
 * the holder's item adapter. Selection is restored from the points' selected airports by id
 * afterwards, so the list must be filled before selectByIdentifiers runs.
 */
package app.avia.adapter;

import com.mikepenz.fastadapter.IItemAdapter;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ItemVariantAviaFilterRouteBinding;
import app.core.EventHolder;
import app.core.InterceptorChain;
import app.digest.ui.DigestItem;
import app.task.PriceFormatter;
import app.task.ViewUtils;
import app.ui.bottomsheet.ReflectKt;
import app.ui.decoration.SpacingItemDecoration;
import app.locale.UiUtils;

import kotlin.jvm.functions.Function1;
import com.mikepenz.fastadapter.select.SelectExtension;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.textview.MaterialTextView;

import com.mikepenz.fastadapter.select.SelectExtensionKt;

import kotlin.reflect.KProperty;

import kotlin.Pair;

import kotlin.collections.EmptyList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Airport;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;

import kotlin.sequences.SequencesKt;
import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import com.mikepenz.fastadapter.binding.BindingViewHolder;
import viewbinding.BindingContext;

/**
 * Fields are assigned only in the constructor, so showing a different filter state needs a new
 * item.
 */
public final class AviaFilterRouteItem extends AbstractBindingItem {
    /**
     * Codes of the airports allowed into the list; an available airport whose code is absent is
     * dropped from the row.
     */
    public final Set<String> airportCodes;
    public final int typeId;
    /**
     * Compared with "$" to decide whether the symbol goes before the amount without a space or
     * after it.
     */
    public final String currencySymbol;
    public final AviaDetailedFilter.Points points;
    /**
     * May be null; bindView then finds no price entries and shows every airport at zero.
     */
    public final AviaDetailedFilter.AirportFlightDetails flightDetails;

    public AviaFilterRouteItem(AviaDetailedFilter.Points points, String str, Set<String> set, AviaDetailedFilter.AirportFlightDetails airportFlightDetails) {
        Intrinsics.checkNotNullParameter(str, "currencySymbol");
        Intrinsics.checkNotNullParameter(set, "airportCodes");
        this.points = points;
        this.currencySymbol = str;
        this.airportCodes = set;
        this.flightDetails = airportFlightDetails;
        // The layout id doubles as the FastAdapter view type, so rows of this kind share holders.
        this.typeId = R.id.avia_variant_filter_route_item_id;
    }

    @Override // com.mikepenz.fastadapter.binding.AbstractBindingItem
    public ItemVariantAviaFilterRouteBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching to the parent, because the RecyclerView attaches the row
        // itself.
        View inflate = layoutInflater.inflate(R.layout.item_variant_avia_filter_route, viewGroup, false);
        // i2 tracks the id of the view being looked up, so the exception below names the first
        // required view that is missing.
        int i2 = R.id.aviaFilterAirportListView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.aviaFilterAirportListView);
        if (recyclerView != null) {
            i2 = R.id.aviaFilterToCityView;
            MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.aviaFilterToCityView);
            if (materialTextView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, R.id.btnAviaFilterCityClear);
                if (appCompatImageView != null) {
                    return new ItemVariantAviaFilterRouteBinding(constraintLayout, recyclerView, materialTextView, appCompatImageView);
                }
                // The clear button's id is set only after its lookup fails, while the earlier ids
                // are set before their lookups; either way i2 ends up naming the missing view.
                i2 = R.id.btnAviaFilterCityClear;
            }
        }
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getType() {
        return this.typeId;
    }

    @Override
    public BindingViewHolder getViewHolder(ViewBinding viewBinding) {
        // The cast holds because the binding always comes from createBinding.
        ItemVariantAviaFilterRouteBinding messageOrBuilder = (ItemVariantAviaFilterRouteBinding) viewBinding;
        Intrinsics.checkNotNullParameter(messageOrBuilder, "viewBinding");
        return new RouteViewHolder(messageOrBuilder);
    }

    @Override // com.mikepenz.fastadapter.binding.AbstractBindingItem
    public void bindView(BindingViewHolder baseViewHolder, List list) {
        Intrinsics.checkNotNullParameter(list, "payloads");
        // The superclass binds first, then the row's own content is written over it.
        super.bindView(baseViewHolder, list);
        RouteViewHolder routeViewHolder = (RouteViewHolder) baseViewHolder;
        ItemVariantAviaFilterRouteBinding messageOrBuilder = (ItemVariantAviaFilterRouteBinding) baseViewHolder.getBinding();
        // joinToString over a one-element list with a negative limit does not truncate, so the
        // heading is just the city's string form.
        messageOrBuilder.toCityView.setText(CollectionsKt.joinToString(CollectionsKt.listOf(this.points.getCity()), " ", "", "", -1, "...", null));

        Iterable<Airport> availableAirports = this.points.getAvailableAirports();
        // Presized to the available airport count; collectionSizeOrDefault falls back to 10 when
        // the iterable has no known size.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(availableAirports, 10));
        for (Airport airport : availableAirports) {
            Iterable list2;
            AviaDetailedFilter.AirportFlightDetails airportFlightDetails = this.flightDetails;
            // A missing flightDetails or price list becomes an empty list, so the search below
            // finds nothing instead of failing.
            if (airportFlightDetails == null || (list2 = airportFlightDetails.getPrice()) == null) {
                list2 = EmptyList.INSTANCE;
            }
            kotlin.Triple airportRouteItem = null;

            // first price entry whose code matches the airport
            for (Object v1 : list2) {
                kotlin.Triple airportRouteItem2 = (kotlin.Triple) v1;
                // The Triple's first element is matched against the airport code, and the first
                // match wins even if later entries share that code.
                if (Intrinsics.areEqual(airportRouteItem2.getFirst(), airport.getCode())) {
                    airportRouteItem = airportRouteItem2;
                    break;
                }
            }

            BigDecimal bigDecimal;
            // No match, or a null third element, gives ZERO, so unpriced airports sort first and
            // show a zero price. Example: airports "AAA" and "BBB" with one entry ("BBB", _, 1200)
            // give the pairs (AAA, 0) and (BBB, 1200).
            if (airportRouteItem == null || (bigDecimal = (BigDecimal) airportRouteItem.getThird()) == null) {
                bigDecimal = BigDecimal.ZERO;
            }
            arrayList.add(new Pair(airport, bigDecimal));
        }

        // Keeps a pair only when its airport code is in airportCodes, reading the field through
        // the enclosing item on each call.
        class SelectedAirportFilter extends Lambda implements Function1 {
            SelectedAirportFilter() {
                super(1);
            }

            @Override
            public Object invoke(Object pair) {
                Intrinsics.checkNotNullParameter(pair, "it");
                return AviaFilterRouteItem.this.airportCodes.contains(((Airport) ((Pair) pair).getFirst()).getCode());
            }
        }
        // The sequence is lazy; nothing is filtered until toList below pulls the items through.
        kotlin.sequences.Sequence iterable = SequencesKt.filter(CollectionsKt.asSequence(arrayList), new SelectedAirportFilter());

        // Turns an (airport, price) pair into a DigestModel carrying the airport id, its name, a
        // formatted price text and the airport itself.
        class AirportDigestMapper extends Lambda implements Function1 {
            AirportDigestMapper() {
                super(1);
            }

            @Override
            public Object invoke(Object value) {
                Pair pair = (Pair) value;
                Intrinsics.checkNotNullParameter(pair, "<name for destructuring parameter 0>");
                Airport airport2 = (Airport) pair.getFirst();
                BigDecimal bigDecimal2 = (BigDecimal) pair.getSecond();
                DigestModel.Companion companion = DigestModel.Companion;
                long id = airport2.getId();
                String airportName = airport2.getAirportName();
                String str2 = AviaFilterRouteItem.this.currencySymbol;
                // The price cannot be null here, because null prices were replaced by ZERO when
                // the pairs were built.
                Intrinsics.checkNotNull(bigDecimal2);
                String format = PriceFormatter.format(bigDecimal2, false);
                // The amount is first placed into the price_range_from_formatted string, and only
                // then combined with the currency symbol.
                String formattedString = ViewUtils.getFormattedString(R.string.price_range_from_formatted, format);
                Intrinsics.checkNotNullParameter(str2, "currencySymbol");
                // For "$" the symbol goes in front of the text with no space; any other symbol
                // goes after it through price_formatted.
                if (Intrinsics.areEqual(str2, "$"))
                    formattedString = ViewUtils.getFormattedString(R.string.price_formatted_no_white_space, str2, formattedString);
                else
                    formattedString = ViewUtils.getFormattedString(R.string.price_formatted, formattedString, str2);

                return new DigestModel(id, airportName, null, formattedString, true, airport2, null, null, 196, null);
            }
        }

        // The order matters: sorting by price before distinctBy on the airport keeps the cheapest
        // pair for a repeated airport. The sort is stable, so equal prices keep the
        // available-airports order. Example: (A, 300), (B, 100), (A, 100) sorts to B, A at 100, A
        // at 300, and distinctBy leaves B and then A at 100.
        List digestItems = SequencesKt.toList(
                SequencesKt.map(
                        SequencesKt.map(
                                SequencesKt.distinctBy(
                                        SequencesKt.sortedWith(iterable, new PriceComparator<>()),
                                        AirportExtractor.instance
                                ),
                                new AirportDigestMapper()
                        ),
                        DigestItemMapper.instance
                )
        );

        ((IItemAdapter) (IItemAdapter) routeViewHolder.airportsItemAdapter.getState(RouteViewHolder.propertyRefs[0])).setNewList(digestItems, false);
        // Selection is applied after the new list is set, so the identifiers refer to the items
        // just added.
        SelectExtension selectExtension = SelectExtensionKt.getSelectExtension(routeViewHolder.getAirportsFastAdapter2());
        Iterable<Airport> iterable2 = this.points.getSelectedAirports();
        // Collects the ids of the points' selected airports; toSet merges duplicate ids.
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
        Iterator<Airport> it3 = iterable2.iterator();

        while (it3.hasNext()) {
            arrayList3.add(Long.valueOf(it3.next().getId()));
        }
        selectExtension.selectByIdentifiers(CollectionsKt.toSet(arrayList3), false, false);
        AppCompatImageView appCompatImageView = messageOrBuilder.clearButton;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "btnAviaFilterCityClear");
        // The clear button is visible only when the select extension reports at least one
        // selection after the restore above.
        UiUtils.setVisible(appCompatImageView, CollectionsKt.any(SelectExtensionKt.getSelectExtension(routeViewHolder.getAirportsFastAdapter2()).getSelections()));
    }

    public static final class RouteViewHolder extends BindingViewHolder<ItemVariantAviaFilterRouteBinding> {

        public final EventHolder airportsItemAdapter = new EventHolder<>();
        public final AppCompatImageView clearButton;
        public final InterceptorChain airportsFastAdapter;
        /**
         * Index 0 keys airportsItemAdapter and index 1 keys airportsFastAdapter; the getState and
         * getChain calls depend on this order.
         */
        public static final KProperty[] propertyRefs = {
                ReflectKt.createProperty(
                        RouteViewHolder.class,
                        "airportsItemAdapter",
                        "getAirportsItemAdapter$app_release()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"
                ),
                ReflectKt.createProperty(
                        RouteViewHolder.class,
                        "airportsFastAdapter",
                        "getAirportsFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"
                )
        };

        /**
         * Selection is configured before the adapter is attached: multi-select, deselection
         * allowed, and selection applied through item updates.
         */
        public RouteViewHolder(ItemVariantAviaFilterRouteBinding messageOrBuilder) {
            super(messageOrBuilder);
            Intrinsics.checkNotNullParameter(messageOrBuilder, "vb");
            this.airportsFastAdapter = new InterceptorChain<>(new SegmentListProvider(this));
            AppCompatImageView appCompatImageView = messageOrBuilder.clearButton;
            Intrinsics.checkNotNullExpressionValue(appCompatImageView, "btnAviaFilterCityClear");
            this.clearButton = appCompatImageView;
            SelectExtension selectExtension = SelectExtensionKt.getSelectExtension(getAirportsFastAdapter2());
            selectExtension.setSelectable(true);
            selectExtension.setMultiSelect(true);
            selectExtension.setAllowDeselection(true);
            selectExtension.setSelectWithItemUpdate(true);
            RecyclerView recyclerView = messageOrBuilder.airportListView;
            recyclerView.setAdapter(getAirportsFastAdapter2());
            // Spacing is added only when the list has no decoration yet, so it is never applied
            // twice to the same list.
            if (recyclerView.getItemDecorationCount() == 0) {
                Context context = BindingContext.getContext(messageOrBuilder);
                recyclerView.addItemDecoration(new SpacingItemDecoration(context, R.dimen.baseline_grid, -1));
            }
        }

        /**
         * Resolves the FastAdapter from airportsFastAdapter using the second property reference;
         * both the constructor and bindView go through this method.
         */
        public final FastAdapter<DigestItem> getAirportsFastAdapter2() {
            return this.airportsFastAdapter.getChain(propertyRefs[1]);
        }
    }
}
