package app.hotel.room;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.activity.v_2;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.BindingContext;

import app.binding2.HotelRoomGroupBinding;

import app.core.EventHolder;
import app.core.InterceptorChain;

import app.ui.bottomsheet.ReflectKt;

import app.ui.decoration.SpacingItemDecoration;

import app.ui.items.ListFooterItem;

import bd.p_2;

import app.protobuf.l0_2;

import cd.k_2;
import cd.m_2;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import jd.l_2;

import oc.o_2;

import pc.q_2;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.domain.model.variant.hotel.HotelImage;
import ru.cybenia.app.domain.model.variant.hotel.HotelRoom;
import ru.cybenia.app.domain.model.variant.hotel.HotelRoomGroup;

public final class HotelRoomGroupItem extends wa.a_2 {

    public final HotelRoomGroup roomGroup;
    public final int position;
    public final String currencySymbol;
    public final bd.l_2<List<AlleVoRestriction>, o_2> onRestrictionsClick;
    public final p_2<List<HotelImage>, Integer, o_2> onImagesClick;
    public final bd.l_2<HotelRoom, o_2> onRoomClick;
    public final int viewType = R.id.room_group_item_id;
    public boolean expanded;
    public final EventHolder roomItemAdapterHolder;
    public final EventHolder footerAdapter;
    public final InterceptorChain fastAdapter;
    public final ArrayList hiddenRooms;

    public HotelRoomGroupItem(
            final HotelRoomGroup room,
            final int position, final String currencySymbol,
            final bd.l_2<? super List<AlleVoRestriction>, o_2> onRestrictionsClick,
            final p_2<? super List<HotelImage>, ? super Integer, o_2> onImagesClick,
            final bd.l_2<? super HotelRoom, o_2> onRoomClick) {
        k_2.g(room, "room");
        k_2.g(currencySymbol, "currencySymbol");
        this.roomGroup = room;
        this.position = position;
        this.currencySymbol = currencySymbol;
        this.onRestrictionsClick = (bd.l_2<List<AlleVoRestriction>, o_2>) (bd.l_2) onRestrictionsClick;
        this.onImagesClick = (p_2<List<HotelImage>, Integer, o_2>) (p_2) onImagesClick;
        this.onRoomClick = (bd.l_2<HotelRoom, o_2>) onRoomClick;
        this.roomItemAdapterHolder = new EventHolder<>();
        this.footerAdapter = new EventHolder<>();
        this.fastAdapter = new InterceptorChain<>(new AdaptersProvider());
        this.hiddenRooms = new ArrayList<>();
    }

    @Override
    public final void p(final s1.a_2 viewBinding, final List list) {
        final HotelRoomGroupBinding binding = (HotelRoomGroupBinding) viewBinding;
        k_2.g(binding, "binding");
        k_2.g(list, "payloads");
        super.p(binding, list);
        binding.titleView.setText(roomGroup.getGroupName());
        bindRooms(binding);
        final RecyclerView recyclerView = binding.recyclerView;
        final ua.b_2 fastAdapter = this.fastAdapter.getState(properties[2]);
        fastAdapter.l = new RoomClickHandler(this, binding);
        recyclerView.setAdapter(fastAdapter);
        final SpacingItemDecoration itemDecoration = new SpacingItemDecoration(BindingContext.getContext(binding), R.dimen.baseline_grid, -1);
        recyclerView.g(itemDecoration);
    }

    @Override
    public final s1.a_2 r(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View view = layoutInflater.inflate(R.layout.item_variant_hotel_room_group, viewGroup, false);
        int id = R.id.recyclerView;
        final RecyclerView recyclerView = (RecyclerView) v_2.j(view, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.titleView;
            final MaterialTextView titleView = (MaterialTextView) v_2.j(view, R.id.titleView);
            if (titleView != null) {
                return new HotelRoomGroupBinding((RelativeLayout) view, recyclerView, titleView);
            }
        }
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public final void bindRooms(final HotelRoomGroupBinding binding) {
        final RoomMapper roomMapper = new RoomMapper();

        // With more than two rooms only the first two are shown until the footer is clicked
        if (roomGroup.getRooms().size() > 2) {
            if (!expanded) {
                final List headerChild = q_2.K0(roomGroup.getRooms(), 2);
                final ArrayList remainingRooms = new ArrayList<>();
                for (final HotelRoom room : roomGroup.getRooms()) {
                    if (!headerChild.contains(room)) {
                        remainingRooms.add(room);
                    }
                }
                hiddenRooms.addAll(remainingRooms);
                final ArrayList result = new ArrayList<>(pc.m_2.S(headerChild));
                final Iterator iterator = headerChild.iterator();
                while (iterator.hasNext()) {
                    result.add(roomMapper.invoke(iterator.next()));
                }
                ua.k_2.a_2.a(getRoomItemAdapter(), result, false, 2, null);
                final String quantityString = BindingContext.getContext(binding).getResources().getQuantityString(R.plurals.room_tariff, roomGroup.getRooms().size() - 2, Integer.valueOf(roomGroup.getRooms().size() - 2));
                k_2.f(quantityString, "getQuantityString(...)");
                final String text = quantityString.toLowerCase(Locale.ROOT);
                k_2.f(text, "toLowerCase(...)");
                final List listItems = l0_2.s(new ListFooterItem(text));

                ua.k_2.a_2.a(footerAdapter.getState(properties[1]), listItems, false, 2, null);
            } else {
                final ArrayList expandedItems = new ArrayList<>(pc.m_2.S(hiddenRooms));
                final Iterator iterator = hiddenRooms.iterator();
                while (iterator.hasNext()) {
                    expandedItems.add(roomMapper.invoke(iterator.next()));
                }
                getRoomItemAdapter().a(expandedItems);
            }
        } else {
            final Iterable rooms = roomGroup.getRooms();
            final ArrayList items = new ArrayList<>(pc.m_2.S(rooms));
            final Iterator iterator = rooms.iterator();
            while (iterator.hasNext()) {
                items.add(roomMapper.invoke(iterator.next()));
            }
            ua.k_2.a_2.a(getRoomItemAdapter(), items, false, 2, null);
        }
    }

    @Override
    public final int getType() {
        return viewType;
    }

    public static final l_2[] properties = {
            ReflectKt.property(HotelRoomGroupItem.class, "roomItemAdapter",
                    "getRoomItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(HotelRoomGroupItem.class, "listFooterItemAdapter",
                    "getListFooterItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(HotelRoomGroupItem.class, "fastAdapter",
                    "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};

    final class RoomMapper extends m_2 implements bd.l_2 {

        public RoomMapper() {
            super(1);
        }

        @Override
        public final HotelRoomItem invoke(final Object item) {
            k_2.g((HotelRoom) item, "roomItem");
            final int position = HotelRoomGroupItem.this.position;
            final String currencySymbol = HotelRoomGroupItem.this.currencySymbol;
            final List<AlleVoRestriction> alleVoRestrictions = ((HotelRoom) item).getAlleVoRestrictions();
            final bd.l_2<List<AlleVoRestriction>, o_2> onRestrictionsClick = HotelRoomGroupItem.this.onRestrictionsClick;
            final bd.l_2<HotelRoom, o_2> onRoomClick = HotelRoomGroupItem.this.onRoomClick;
            final p_2<List<HotelImage>, Integer, o_2> onImagesClick = HotelRoomGroupItem.this.onImagesClick;

            return new HotelRoomItem(
                    (HotelRoom) item, position, alleVoRestrictions, currencySymbol,
                    onRestrictionsClick, onRoomClick, onImagesClick);
        }
    }

    final class AdaptersProvider extends m_2 implements bd.a_2 {

        AdaptersProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return l0_2.t(
                    new va.b_2[]{getRoomItemAdapter(), footerAdapter.getState(properties[1])});
        }
    }

    public final va.b_2<HotelRoomItem> getRoomItemAdapter() {
        return this.roomItemAdapterHolder.getState(properties[0]);
    }
}
