/*
 * Handles clicks in a room group's nested list. A click on the footer marks the group expanded,
 * empties the footer and rebinds the rooms into the given binding, so every room becomes visible.
 * Every click, on a room or on the footer, is reported as handled.
 */
package app.hotel.room;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;
import app.binding2.HotelRoomGroupBinding;

import app.ui.items.ListFooterItem;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import desktop.delegate.ArgumentValidator;

public final class RoomClickHandler extends Lambda implements Function4 {

    public final HotelRoomGroupItem group;
    public final HotelRoomGroupBinding binding;

    @Override
    public final Object invoke(Object view, Object adapter, Object item, Object position) {
        final IAdapter clickedAdapter = (IAdapter) adapter;
        final IItem clickedItem = (IItem) item;
        ArgumentValidator.validateArguments((Number) position, clickedAdapter, "<anonymous parameter 1>", clickedItem, "item");
        // A click on the footer reveals the remaining rooms
        if (clickedItem instanceof ListFooterItem) {
            final HotelRoomGroupItem group = this.group;
            group.expanded = true;
            // The footer is cleared here because bindRooms' expanded branch never touches the
            // footer adapter; without this the footer would stay below the full list.
            group.footerAdapter.getState(HotelRoomGroupItem.properties[1]).clear();
            this.group.bindRooms(binding);
        }
        // TRUE is returned for every item, footer or not, so the adapter treats each click as
        // consumed.
        return Boolean.TRUE;
    }

    public RoomClickHandler(final HotelRoomGroupItem group, final HotelRoomGroupBinding binding) {
        super(4);
        this.group = group;
        this.binding = binding;
    }
}
