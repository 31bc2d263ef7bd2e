package app.hotel.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.v_2;
import androidx.activity.z_2;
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

import bd.p_2;

import cd.k_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jd.l_2;

import oc.o_2;

import pc.m_2;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.variant.hotel.HotelRoom;
import ru.cybenia.app.res.view.CustomMaterialTextView;

public final class HotelRoomEditItem extends wa.c_2 {

    public static final l_2[] properties = {
            ReflectKt.property(HotelRoomEditItem.class, "currencySymbol",
                    "getCurrencySymbol()Ljava/lang/String;"),
            ReflectKt.property(HotelRoomEditItem.class, "fastItemAdapter",
                    "getFastItemAdapter()Lcom/mikepenz/fastadapter/adapters/FastItemAdapter;")};
    public final HotelRoom room;
    public final boolean editable;
    public final p_2<Long, PassengerEditItem, o_2> onPassengerChange;
    public final bd.l_2<PassengerEditItem, o_2> onPassengerSelect;
    public final bd.l_2<Passenger, o_2> onPassengerRemove;
    public final z_2 currencySymbolHolder;
    public final int typeId = R.id.hotel_room_edit_item;
    public final AnalyticsHolder adapterHolder;

    public HotelRoomEditItem(
            final List<Passenger> passengers, final HotelRoom room, final boolean editable,
            final p_2<? super Long, ? super PassengerEditItem, o_2> onPassengerChange,
            final bd.l_2<? super PassengerEditItem, o_2> onPassengerSelect,
            final bd.l_2<? super Passenger, o_2> onPassengerRemove) {
        super(passengers);
        k_2.g(passengers, "passenger");
        this.room = room;
        this.editable = editable;
        this.onPassengerChange = (p_2<Long, PassengerEditItem, o_2>) onPassengerChange;
        this.onPassengerSelect = (bd.l_2<PassengerEditItem, o_2>) onPassengerSelect;
        this.onPassengerRemove = (bd.l_2<Passenger, o_2>) onPassengerRemove;
        this.currencySymbolHolder = new z_2();
        this.adapterHolder = new AnalyticsHolder<>();
    }

    @Override
    public final void p(final s1.a_2 viewBinding, final List payloads) {
        final HotelRoomEditBinding binding = (HotelRoomEditBinding) viewBinding;
        k_2.g(binding, "binding");
        k_2.g(payloads, "payloads");
        super.p(binding, payloads);
        final RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setAdapter(adapterHolder.getState(properties[1]));
        final SpacingItemDecoration itemDecoration = new SpacingItemDecoration(
                BindingContext.getContext(binding),
                R.dimen.baseline_grid_10dp, -1);
        recyclerView.g(itemDecoration);
        final Iterable passengers = (Iterable) this.u;
        final ArrayList result = new ArrayList<>(m_2.S(passengers));
        final Iterator iterator = passengers.iterator();

        while (iterator.hasNext()) {
            final Passenger passenger = (Passenger) iterator.next();
            result.add(new PassengerEditItem(
                    passenger, null, null, editable,
                    onPassengerChange, onPassengerSelect, onPassengerRemove,
                    R.color.bgAlternative, 6));
        }
        ua.k_2.a_2.a(adapterHolder.getState(properties[1]), result, false, 2, null);
        binding.roomName.setText(room.getName());
        final TextView priceView = binding.priceView;
        final String currencySymbol = currencySymbolHolder.m(this, properties[0]);
        final String price = PriceFormatter.format(room.getRecommendedPrice(), false);
        k_2.g(currencySymbol, "currencySymbol");
        priceView.setText(k_2.b(currencySymbol, "$") ? ViewUtils.getString(R.string.price_formatted_no_white_space, currencySymbol, price) : ViewUtils.getString(R.string.price_formatted, price, currencySymbol));
    }

    @Override
    public final s1.a_2 r(final LayoutInflater layoutInflater, final ViewGroup container) {
        final View view = layoutInflater.inflate(R.layout.item_hotel_room_edit, container, false);
        int id = R.id.barrier;
        final Barrier barrier = (Barrier) v_2.j(view, R.id.barrier);
        if (barrier != null) {
            id = R.id.guideBottom;
            final Guideline guideBottom = (Guideline) v_2.j(view, R.id.guideBottom);
            if (guideBottom != null) {
                id = R.id.guideEnd;
                final Guideline guideEnd = (Guideline) v_2.j(view, R.id.guideEnd);
                if (guideEnd != null) {
                    id = R.id.guideStart;
                    final Guideline guideStart = (Guideline) v_2.j(view, R.id.guideStart);
                    if (guideStart != null) {
                        id = R.id.guideTop;
                        final Guideline guideTop = (Guideline) v_2.j(view, R.id.guideTop);
                        if (guideTop != null) {
                            id = R.id.iconView;
                            final AppCompatImageView iconView = (AppCompatImageView) v_2.j(view, R.id.iconView);
                            if (iconView != null) {
                                id = R.id.priceView;
                                final CustomMaterialTextView priceView = (CustomMaterialTextView) v_2.j(view, R.id.priceView);
                                if (priceView != null) {
                                    id = R.id.recyclerView;
                                    final RecyclerView recyclerView = (RecyclerView) v_2.j(view, R.id.recyclerView);
                                    if (recyclerView != null) {
                                        id = R.id.roomName;
                                        final CustomMaterialTextView roomName = (CustomMaterialTextView) v_2.j(view, R.id.roomName);
                                        if (roomName != null) {
                                            id = R.id.separator;
                                            final View separator = v_2.j(view, R.id.separator);
                                            if (separator != null) {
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
