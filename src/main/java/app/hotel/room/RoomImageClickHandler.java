/*
 * Handles taps on the gallery pages of a HotelRoomItem. When the room has images, it passes the
 * full image list and the tapped position to the item's roomImageClickListener. It returns true in
 * every case, reporting the tap as handled.
 */
package app.hotel.room;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;

import hotel.service.item.HotelImageItem;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class RoomImageClickHandler extends Lambda<Boolean>
        implements Function4<View, IAdapter<HotelImageItem>, HotelImageItem, Integer, Boolean> {
    public final HotelRoomItem roomItem;

    @Override
    public final Boolean invoke(View view, IAdapter<HotelImageItem> adapter, HotelImageItem item, Integer position) {
        if (!this.roomItem.room.getRoomImages().isEmpty()) {
            this.roomItem.roomImageClickListener.invoke(this.roomItem.room.getRoomImages(), position);
        }
        return Boolean.TRUE;
    }

    public RoomImageClickHandler(HotelRoomItem roomItem) {
        // Arity 4 matches the Function4 parameters.
        super(4);
        this.roomItem = roomItem;
    }
}
