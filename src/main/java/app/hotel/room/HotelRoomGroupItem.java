/*
 * Shows one group of hotel rooms as a title above a nested RecyclerView. That list's FastAdapter
 * chains a room adapter and a footer adapter. A group with more than two rooms first shows two
 * rooms, plus a footer whose text gives the number of the rest. A footer click goes to
 * RoomClickHandler, which sets expanded, clears the footer and calls bindRooms again to show every
 * room. Each room is mapped to a HotelRoomItem that carries this group's position, currency symbol
 * and the three click callbacks.
 */
package app.hotel.room;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import kotlin.jvm.functions.Function1;
import kotlin.collections.CollectionsKt;
import androidx.viewbinding.ViewBinding;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemAdapter;
import kotlin.jvm.functions.Function0;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import viewbinding.BindingContext;

import app.binding2.HotelRoomGroupBinding;

import app.core.EventHolder;
import app.core.InterceptorChain;

import app.ui.bottomsheet.ReflectKt;

import app.ui.decoration.SpacingItemDecoration;

import app.ui.items.ListFooterItem;

import kotlin.jvm.functions.Function2;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.google.android.material.textview.MaterialTextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.reflect.KProperty;

import kotlin.Unit;


import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;
import ru.cybenia.app.domain.model.variant.hotel.HotelImage;
import ru.cybenia.app.domain.model.variant.hotel.HotelRoom;
import ru.cybenia.app.domain.model.variant.hotel.HotelRoomGroup;

public final class HotelRoomGroupItem extends AbstractBindingItem {

    public final HotelRoomGroup roomGroup;
    /**
     * Handed to every HotelRoomItem built from this group.
     */
    public final int position;
    public final String currencySymbol;
    public final Function1<List<AlleVoRestriction>, Unit> onRestrictionsClick;
    public final Function2<List<HotelImage>, Integer, Unit> onImagesClick;
    public final Function1<HotelRoom, Unit> onRoomClick;
    public final int viewType = R.id.room_group_item_id;
    /**
     * Only RoomClickHandler sets this to true, and nothing here resets it, so once expanded the
     * group stays expanded across later binds.
     */
    public boolean expanded;
    public final EventHolder roomItemAdapterHolder;
    public final EventHolder footerAdapter;
    /**
     * Built from AdaptersProvider, which lists the room adapter before the footer adapter, so the
     * footer is always drawn below the rooms.
     */
    public final InterceptorChain fastAdapter;
    /**
     * Holds the rooms beyond the first two, filled while collapsed and read back when the group
     * expands.
     */
    public final ArrayList hiddenRooms;

    public HotelRoomGroupItem(
            final HotelRoomGroup room,
            final int position, final String currencySymbol,
            final Function1<? super List<AlleVoRestriction>, Unit> onRestrictionsClick,
            final Function2<? super List<HotelImage>, ? super Integer, Unit> onImagesClick,
            final Function1<? super HotelRoom, Unit> onRoomClick) {
        Intrinsics.checkNotNullParameter(room, "room");
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
        this.roomGroup = room;
        this.position = position;
        this.currencySymbol = currencySymbol;
        this.onRestrictionsClick = (Function1<List<AlleVoRestriction>, Unit>) (Function1) onRestrictionsClick;
        this.onImagesClick = (Function2<List<HotelImage>, Integer, Unit>) (Function2) onImagesClick;
        this.onRoomClick = (Function1<HotelRoom, Unit>) onRoomClick;
        this.roomItemAdapterHolder = new EventHolder<>();
        this.footerAdapter = new EventHolder<>();
        this.fastAdapter = new InterceptorChain<>(new AdaptersProvider());
        this.hiddenRooms = new ArrayList<>();
    }

    @Override
    public final void bindView(final ViewBinding viewBinding, final List list) {
        final HotelRoomGroupBinding binding = (HotelRoomGroupBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(binding, list);
        binding.titleView.setText(roomGroup.getGroupName());
        // The rooms are filled before the adapter is attached, so the list shows current content
        // as soon as it is set.
        bindRooms(binding);
        final RecyclerView recyclerView = binding.recyclerView;
        final FastAdapter fastAdapter = this.fastAdapter.getState(properties[2]);
        // A new listener is installed on every bind, tied to the binding now on screen, so a
        // footer click rebinds the view that is actually visible.
        fastAdapter.setOnClickListener(new RoomClickHandler(this, binding));
        recyclerView.setAdapter(fastAdapter);
        final SpacingItemDecoration itemDecoration = new SpacingItemDecoration(BindingContext.getContext(binding), R.dimen.baseline_grid, -1);
        // Added once, so rebinding a recycled view does not pile up spacing.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    @Override
    public final ViewBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        final View view = layoutInflater.inflate(R.layout.item_variant_hotel_room_group, viewGroup, false);
        // id names the view being looked up, so the exception reports the first missing child.
        int id = R.id.recyclerView;
        final RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.titleView;
            final MaterialTextView titleView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.titleView);
            if (titleView != null) {
                return new HotelRoomGroupBinding((RelativeLayout) view, recyclerView, titleView);
            }
        }
        final String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * Fills the room adapter from roomGroup.getRooms(), and while collapsed also fills the footer.
     * bindView calls it, and RoomClickHandler calls it again after a footer click.
     */
    public final void bindRooms(final HotelRoomGroupBinding binding) {
        final RoomMapper roomMapper = new RoomMapper();

        // With more than two rooms only the first two are shown until the footer is clicked
        if (roomGroup.getRooms().size() > 2) {
            if (!expanded) {
                // With rooms A, B, C, D this shows A and B, and C and D go to hiddenRooms.
                final List headerChild = CollectionsKt.take(roomGroup.getRooms(), 2);
                final ArrayList remainingRooms = new ArrayList<>();
                for (final HotelRoom room : roomGroup.getRooms()) {
                    // contains compares with equals, so a later room equal to one of the first two
                    // is also left out of hiddenRooms.
                    if (!headerChild.contains(room)) {
                        remainingRooms.add(room);
                    }
                }
                // The list is cleared first so repeated collapsed binds do not collect duplicates.
                hiddenRooms.clear();
                hiddenRooms.addAll(remainingRooms);
                final ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(headerChild, 10));
                final Iterator iterator = headerChild.iterator();
                while (iterator.hasNext()) {
                    result.add(roomMapper.invoke(iterator.next()));
                }
                ((IItemAdapter) getRoomItemAdapter()).setNewList(result, false);
                // The plural is chosen by the number of hidden rooms, so five rooms give the text
                // for 3. It is then lowercased with Locale.ROOT.
                final String quantityString = BindingContext.getContext(binding).getResources().getQuantityString(R.plurals.room_tariff, roomGroup.getRooms().size() - 2, Integer.valueOf(roomGroup.getRooms().size() - 2));
                Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
                final String text = quantityString.toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(text, "toLowerCase(...)");
                final List listItems = CollectionsKt.listOf(new ListFooterItem(text));

                ((IItemAdapter) footerAdapter.getState(properties[1])).setNewList(listItems, false);
            } else {
                // The first two rooms are followed by hiddenRooms. This relies on an earlier
                // collapsed bind having filled hiddenRooms; otherwise only two rooms would show.
                final ArrayList shownRooms = new ArrayList<>(CollectionsKt.take(roomGroup.getRooms(), 2));
                shownRooms.addAll(hiddenRooms);
                final ArrayList expandedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shownRooms, 10));
                final Iterator iterator = shownRooms.iterator();
                while (iterator.hasNext()) {
                    expandedItems.add(roomMapper.invoke(iterator.next()));
                }
                ((IItemAdapter) getRoomItemAdapter()).setNewList(expandedItems, false);
            }
        } else {
            // Two or fewer rooms are all shown and the footer adapter is not touched.
            final Iterable rooms = roomGroup.getRooms();
            final ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(rooms, 10));
            final Iterator iterator = rooms.iterator();
            while (iterator.hasNext()) {
                items.add(roomMapper.invoke(iterator.next()));
            }
            ((IItemAdapter) getRoomItemAdapter()).setNewList(items, false);
        }
    }

    @Override
    public final int getType() {
        return viewType;
    }

    /**
     * Index 0 is the room adapter, 1 the footer adapter and 2 the combined FastAdapter. These
     * indices are used in this class and in RoomClickHandler, so the order must not change.
     */
    public static final KProperty[] properties = {
            ReflectKt.property(HotelRoomGroupItem.class, "roomItemAdapter",
                    "getRoomItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(HotelRoomGroupItem.class, "listFooterItemAdapter",
                    "getListFooterItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.property(HotelRoomGroupItem.class, "fastAdapter",
                    "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")};

    /**
     * Turns one HotelRoom into a HotelRoomItem using this group's settings. bindRooms creates one
     * per call.
     */
    final class RoomMapper extends Lambda implements Function1 {

        public RoomMapper() {
            super(1);
        }

        @Override
        public final HotelRoomItem invoke(final Object item) {
            Intrinsics.checkNotNullParameter((HotelRoom) item, "roomItem");
            final int position = HotelRoomGroupItem.this.position;
            final String currencySymbol = HotelRoomGroupItem.this.currencySymbol;
            // Unlike the other arguments, the restrictions come from the room itself rather than
            // from the group.
            final List<AlleVoRestriction> alleVoRestrictions = ((HotelRoom) item).getAlleVoRestrictions();
            final Function1<List<AlleVoRestriction>, Unit> onRestrictionsClick = HotelRoomGroupItem.this.onRestrictionsClick;
            final Function1<HotelRoom, Unit> onRoomClick = HotelRoomGroupItem.this.onRoomClick;
            final Function2<List<HotelImage>, Integer, Unit> onImagesClick = HotelRoomGroupItem.this.onImagesClick;

            return new HotelRoomItem(
                    (HotelRoom) item, position, alleVoRestrictions, currencySymbol,
                    onRestrictionsClick, onRoomClick, onImagesClick);
        }
    }

    final class AdaptersProvider extends Lambda implements Function0 {

        AdaptersProvider() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The room adapter comes first and the footer second, and that order fixes where the
            // footer sits in the combined list.
            return CollectionsKt.listOf(
                    new ItemAdapter[]{getRoomItemAdapter(), footerAdapter.getState(properties[1])});
        }
    }

    public final ItemAdapter<HotelRoomItem> getRoomItemAdapter() {
        return this.roomItemAdapterHolder.getState(properties[0]);
    }
}
