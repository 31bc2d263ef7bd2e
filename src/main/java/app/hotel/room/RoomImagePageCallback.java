/*
 * Keeps a room card's image counter in step with its pager. The zero-based selected page shows as
 * pos + 1 out of the image adapter's item count, so page 0 of 4 reads as 1 of 4.
 */
package app.hotel.room;

import androidx.viewpager2.widget.ViewPager2;

import app.binding2.RoomItemBinding;
import app.task.ViewUtils;

import ru.cybenia.app.R;

public final class RoomImagePageCallback extends ViewPager2.OnPageChangeCallback {
    public final RoomItemBinding binding;

    public final HotelRoomItem roomItem;

    @Override
    public void onPageSelected(int pos) {
        this.binding.serviceImagesIndicatorView.setText(ViewUtils.getFormattedString(
                R.string.service_hotel_picture_indicator, pos + 1,
                this.roomItem.imageItemAdapter.getState(HotelRoomItem.PROPERTIES[0]).getAdapterItemCount()));
    }

    public RoomImagePageCallback(RoomItemBinding binding, HotelRoomItem roomItem) {
        super();
        this.binding = binding;
        this.roomItem = roomItem;
    }
}
