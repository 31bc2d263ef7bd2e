/*
 * Renders one airport as a FastAdapter list row. The title joins the airport name and the country,
 * with the country part tinted; the IATA code is the subtitle; a nested RecyclerView lists the
 * terminals. createBinding inflates and checks the layout, then bindView fills it from the
 * AlraBexAirport model and rebuilds the terminal list on every bind. Each terminal becomes an
 * AlraBexTerminalItem, and a click on one goes through AlraBexTerminalClickAction back to this
 * item's onTerminalClick with both the airport and the terminal. The nested adapter is always read
 * through terminalAdapter.getValue with the single property reference in delegatedProperties.
 */
package app.alrabex;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AnalyticsHolder;

import app.binding2.AlraBexAirportBinding;

import app.ui.bottomsheet.ReflectKt;

import kotlin.jvm.functions.Function2;


import androidx.core.content.res.ResourcesCompat;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import java.util.List;

import kotlin.reflect.KProperty;

import kotlin.Unit;


import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexAirport;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexTerminal;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class AlraBexAirportItem extends ModelAbstractBindingItem {

    /**
     * Seeded from the airport id in the constructor, so the row's identity follows the model;
     * setIdentifier can overwrite it.
     */
    public long identifier;

    /**
     * Fixed resource id returned by getType, which keeps airport rows apart from other view types
     * sharing an adapter.
     */
    public final int itemType;

    /**
     * Receives the airport model and the tapped terminal's model; in this code it is invoked only
     * from AlraBexTerminalClickAction.
     */
    public final Function2<AlraBexAirport, AlraBexTerminal, Unit> onTerminalClick;
    /**
     * Holder the nested terminal adapter is read from; bindView reads it twice, once to wire the
     * listener and attach it, once to replace its list.
     */
    public final AnalyticsHolder terminalAdapter;
    /**
     * One-element array whose entry 0 is the property reference passed to
     * terminalAdapter.getValue; the static initializer fills it before any instance exists.
     */
    public static final KProperty[] delegatedProperties;

    // Binds the airport name, country, IATA code and its terminals
    @Override
    public final void bindView(ViewBinding binding, List payloads) {
        AlraBexAirportBinding airportBinding = (AlraBexAirportBinding) binding;
        super.bindView(airportBinding, payloads);
        TextView titleView = airportBinding.titleView;
        // Name and country are joined with ", " and no item limit (-1), so the "..." marker never
        // applies; e.g. name "Alpha" and country "Land" give "Alpha, Land".
        SpannableString title = SpannableString.valueOf(CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{((AlraBexAirport) getModel())
                .getAirportName(), ((AlraBexAirport) getModel()).getCountryName()}), ", ", "", "", -1, "...", null));
        Resources resources = viewbinding.BindingContext.getResources(airportBinding);
        int color = ResourcesCompat.getColor(resources, R.color.inactiveButton, null);
        // Everything after the airport name is shown in the inactive color
        title.setSpan(new ForegroundColorSpan(color), ((AlraBexAirport) getModel()).getAirportName().length(), title.length(), 18);
        // The span is set before setText so the view receives the tinted string; in the example it
        // runs from index 5, the name's length, to 11, the title's length, covering ", Land".
        titleView.setText(title);
        airportBinding.subtitleView.setText(((AlraBexAirport) getModel()).getAirportCodeIATA());
        RecyclerView recyclerView = airportBinding.recyclerView;
        FastAdapter terminalListAdapter = terminalAdapter.getValue(delegatedProperties[0]);
        // A new listener is set on every bind and wraps this item, so terminal clicks report the
        // airport currently bound to a recycled view.
        terminalListAdapter.setOnClickListener(new AlraBexTerminalClickAction(this));
        recyclerView.setAdapter(terminalListAdapter);
        Iterable listTerminal = ((AlraBexAirport) getModel()).getListTerminal();
        // Only a capacity hint: the terminal count when the list is a Collection, otherwise 10.
        int size = CollectionsKt.collectionSizeOrDefault(listTerminal, 10);
        ArrayList terminalItems = new ArrayList<>(size);
        for (AlraBexTerminal terminal : (Iterable<AlraBexTerminal>) listTerminal) {
            terminalItems.add(new AlraBexTerminalItem(terminal));
        }
        // One AlraBexTerminalItem per terminal, in the airport's order, is handed to the same
        // nested adapter that was set above.
        ((IItemAdapter) terminalAdapter.getValue(delegatedProperties[0])).setNewList(terminalItems, false);
    }

    @Override
    public final long getIdentifier() {
        return identifier;
    }

    @Override
    public final int getType() {
        return itemType;
    }

    // Sets the item identifier
    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }

    // Inflates the item layout and creates its binding
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // id always names the view about to be looked up, so the thrown exception names the first
        // one missing; e.g. a layout with recyclerview but without subtitleView fails with
        // subtitleView's resource name.
        View view = inflater.inflate(R.layout.item_alrabex_airport, parent, false);
        int id = R.id.recyclerview;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
        if (recyclerView != null) {
            id = R.id.subtitleView;
            CustomMaterialTextView subtitleView = (CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.subtitleView);
            if (subtitleView != null) {
                id = R.id.titleView;
                CustomMaterialTextView titleView = (CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.titleView);
                if (titleView != null) {
                    return new AlraBexAirportBinding((ConstraintLayout) view, recyclerView, subtitleView, titleView);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The identifier is read back through getModel, so it needs super to have stored the airport
     * first; two items for the same airport get the same identifier.
     */
    public AlraBexAirportItem(AlraBexAirport alraBexAirport, Function2<? super AlraBexAirport, ? super AlraBexTerminal, Unit> onTerminalClick) {
        super(alraBexAirport);
        this.onTerminalClick = (Function2<AlraBexAirport, AlraBexTerminal, Unit>) onTerminalClick;
        this.identifier = ((AlraBexAirport) getModel()).getAirportId();
        this.itemType = R.id.vip_hall_airport_item_id;
        this.terminalAdapter = new AnalyticsHolder<>();
    }

    static {
        // Built once per class load and shared by every instance; bindView only ever uses index 0.
        delegatedProperties = new KProperty[]{ReflectKt.propertyReference(AlraBexAirportItem.class, "fastItemAdapter",
                "getFastItemAdapter()Lcom/mikepenz/fastadapter/adapters/FastItemAdapter;")};
    }
}
