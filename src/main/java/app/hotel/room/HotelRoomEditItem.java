/*
 * Shows one hotel room being edited. The row holds the room name, its recommended price with a
 * currency symbol, and a nested list of passenger edit rows. The model is the passenger list. Each
 * bind turns every passenger into a PassengerEditItem that carries the editable flag and the three
 * passenger callbacks, then replaces the nested adapter's contents with those rows. The nested
 * adapter and the currency symbol come from holder objects queried with the KProperty entries in
 * properties. createBinding checks each required child in order and throws, naming the first one
 * missing.
 */
package app.hotel.room;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.IItemAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import ru.cybenia.app.presentation.CurrencySymbolDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.BindingContext;

import app.binding2.HotelRoomEditBinding;

import app.core.AnalyticsHolder;

import app.passenger.ui.PassengerEditItem;

import app.task.PriceFormatter;
import app.task.ViewUtils;

import app.ui.bottomsheet.ReflectKt;

import app.ui.decoration.SpacingItemDecoration;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.reflect.KProperty;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.variant.hotel.HotelRoom;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class HotelRoomEditItem extends ModelAbstractBindingItem {

    /**
     * Index 0 is used to fetch the currency symbol and index 1 the nested adapter, so the order
     * here must match the indices used in bindView.
     */
    public static final KProperty[] properties = {
            ReflectKt.property(HotelRoomEditItem.class, "currencySymbol",
                    "getCurrencySymbol()Ljava/lang/String;"),
            ReflectKt.property(HotelRoomEditItem.class, "fastItemAdapter",
                    "getFastItemAdapter()Lcom/mikepenz/fastadapter/adapters/FastItemAdapter;")};
    public final HotelRoom room;
    public final boolean editable;
    /**
     * These three callbacks are handed unchanged to each passenger row built in bindView.
     */
    public final Function2<Long, PassengerEditItem, Unit> onPassengerChange;
    public final Function1<PassengerEditItem, Unit> onPassengerSelect;
    public final Function1<Passenger, Unit> onPassengerRemove;
    public final CurrencySymbolDelegate currencySymbolHolder;
    public final int typeId = R.id.hotel_room_edit_item;
    public final AnalyticsHolder adapterHolder;

    public HotelRoomEditItem(
            final List<Passenger> passengers, final HotelRoom room, final boolean editable,
            final Function2<? super Long, ? super PassengerEditItem, Unit> onPassengerChange,
            final Function1<? super PassengerEditItem, Unit> onPassengerSelect,
            final Function1<? super Passenger, Unit> onPassengerRemove) {
        // The passenger list becomes the item's model, which bindView reads back through getModel.
        super(passengers);
        Intrinsics.checkNotNullParameter(passengers, "passenger");
        this.room = room;
        this.editable = editable;
        // The casts drop the wildcard bounds so the callbacks can be stored and passed on as plain
        // typed fields.
        this.onPassengerChange = (Function2<Long, PassengerEditItem, Unit>) onPassengerChange;
        this.onPassengerSelect = (Function1<PassengerEditItem, Unit>) onPassengerSelect;
        this.onPassengerRemove = (Function1<Passenger, Unit>) onPassengerRemove;
        this.currencySymbolHolder = new CurrencySymbolDelegate();
        // Each item owns its own holder, so every room row gets a nested adapter of its own.
        this.adapterHolder = new AnalyticsHolder<>();
    }

    @Override
    public final void bindView(final ViewBinding viewBinding, final List payloads) {
        final HotelRoomEditBinding binding = (HotelRoomEditBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        final RecyclerView recyclerView = binding.recyclerView;
        // The adapter is reattached on every bind because the RecyclerView may come from a
        // recycled row that belonged to another room.
        recyclerView.setAdapter(adapterHolder.getState(properties[1]));
        final SpacingItemDecoration itemDecoration = new SpacingItemDecoration(
                BindingContext.getContext(binding),
                R.dimen.baseline_grid_10dp, -1);
        // The spacing decoration is only added when none exists. Without this check, rebinding a
        // recycled view would stack extra spacing each time. The decoration object is still
        // created on every bind.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        final Iterable passengers = (Iterable) getModel();
        // collectionSizeOrDefault gives the list's size for a Collection and 10 otherwise, so for
        // three passengers the list starts with room for three.
        final ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(passengers, 10));
        final Iterator iterator = passengers.iterator();

        while (iterator.hasNext()) {
            final Passenger passenger = (Passenger) iterator.next();
            result.add(new PassengerEditItem(
                    passenger, null, null, editable,
                    onPassengerChange, onPassengerSelect, onPassengerRemove,
                    R.color.bgAlternative, 6));
        }
        ((IItemAdapter) adapterHolder.getState(properties[1])).setNewList(result, false);
        binding.roomName.setText(room.getName());
        final TextView priceView = binding.priceView;
        final String currencySymbol = currencySymbolHolder.getValue(this, properties[0]);
        final String price = PriceFormatter.format(room.getRecommendedPrice(), false);
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
        // For "$" the no-whitespace format is used with the symbol passed first. Every other
        // symbol uses the regular format with the price first and the symbol second.
        priceView.setText(Intrinsics.areEqual(currencySymbol, "$") ? ViewUtils.getString(R.string.price_formatted_no_white_space, currencySymbol, price) : ViewUtils.getString(R.string.price_formatted, price, currencySymbol));
    }

    @Override
    public final ViewBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup container) {
        final View view = layoutInflater.inflate(R.layout.item_hotel_room_edit, container, false);
        // id always names the view currently being looked up, so the exception reports the first
        // missing child.
        int id = R.id.barrier;
        final Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
        if (barrier != null) {
            id = R.id.guideBottom;
            final Guideline guideBottom = (Guideline) ViewBindings.findChildViewById(view, R.id.guideBottom);
            if (guideBottom != null) {
                id = R.id.guideEnd;
                final Guideline guideEnd = (Guideline) ViewBindings.findChildViewById(view, R.id.guideEnd);
                if (guideEnd != null) {
                    id = R.id.guideStart;
                    final Guideline guideStart = (Guideline) ViewBindings.findChildViewById(view, R.id.guideStart);
                    if (guideStart != null) {
                        id = R.id.guideTop;
                        final Guideline guideTop = (Guideline) ViewBindings.findChildViewById(view, R.id.guideTop);
                        if (guideTop != null) {
                            id = R.id.iconView;
                            final AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iconView);
                            if (iconView != null) {
                                id = R.id.priceView;
                                final CustomMaterialTextView priceView = (CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.priceView);
                                if (priceView != null) {
                                    id = R.id.recyclerView;
                                    final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                    if (recyclerView != null) {
                                        id = R.id.roomName;
                                        final CustomMaterialTextView roomName = (CustomMaterialTextView) ViewBindings.findChildViewById(view, R.id.roomName);
                                        if (roomName != null) {
                                            id = R.id.separator;
                                            final View separator = ViewBindings.findChildViewById(view, R.id.separator);
                                            if (separator != null) {
                                                // Only the price, the list and the room name are
                                                // kept in the binding. The barrier, guidelines, icon
                                                // and separator are only required to exist.
                                                return new HotelRoomEditBinding((ConstraintLayout) view, priceView, recyclerView, roomName);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getType() {
        return typeId;
    }
}
