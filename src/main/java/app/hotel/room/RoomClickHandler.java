package app.hotel.room;

import app.binding2.HotelRoomGroupBinding;

import app.ui.items.ListFooterItem;

import bd.r_2;

import cd.m_2;

import desktop.delegate.ArgumentValidator;

public final class RoomClickHandler extends m_2 implements r_2 {

    public final HotelRoomGroupItem group;
    public final HotelRoomGroupBinding binding;

    @Override
    public final Object H(Object view, Object adapter, Object item, Object position) {
        final ua.c_2 clickedAdapter = (ua.c_2) adapter;
        final ua.j_2 clickedItem = (ua.j_2) item;
        ArgumentValidator.validateArguments((Number) position, clickedAdapter, "<anonymous parameter 1>", clickedItem, "item");
        // A click on the footer reveals the remaining rooms
        if (clickedItem instanceof ListFooterItem) {
            final HotelRoomGroupItem group = this.group;
            group.expanded = true;
            group.footerAdapter.getState(HotelRoomGroupItem.properties[1]).m();
            this.group.bindRooms(binding);
        }
        return Boolean.TRUE;
    }

    public RoomClickHandler(final HotelRoomGroupItem group, final HotelRoomGroupBinding binding) {
        super(4);
        this.group = group;
        this.binding = binding;
    }
}
