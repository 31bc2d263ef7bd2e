/*
 * Formats one LocalDateTime with the owning HotelServiceItem's formatter. HotelServiceItem passes
 * it to joinToString to render the check-in and check-out dates of a booking.
 */
package hotel.service.item;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDateTime;

public final class DateFormatAction extends Lambda<String> implements Function1<LocalDateTime, String> {
    public final HotelServiceItem item;

    public DateFormatAction(HotelServiceItem hotelServiceItem) {
        super(1);
        this.item = hotelServiceItem;
    }

    @Override
    public final String invoke(LocalDateTime it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The formatter is read from the item on each call, so both dates use the pattern and
        // locale fixed when that item was built.
        String string = it.format(this.item.dateFormatter);
        Intrinsics.checkNotNullExpressionValue(string, "format(...)");
        return string;
    }
}
