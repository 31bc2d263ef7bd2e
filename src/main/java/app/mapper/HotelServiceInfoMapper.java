/*
 * Converts the hotel info block of a hotel service payload into HotelService.Info. Plain fields
 * are copied and coordinates are parsed from text. Check-in and check-out times go through
 * DateFunctions.parseLocalTime, and the amenities text is expanded by HotelAmenityListMapper. Each
 * hotel image payload is mapped by HotelImagePayloadMapper, keeping the order of the payload list.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;
import android.net.Uri;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.time.LocalTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.update.DateFunctions;

import ru.cybenia.app.data.network.model.response.payload.service.HotelServicePayload;
import ru.cybenia.app.domain.model.service.hotel.HotelService;

public final class HotelServiceInfoMapper extends Lambda<HotelService.Info> implements Function1<HotelServicePayload.HotelInfo, HotelService.Info> {
    public static final HotelServiceInfoMapper INSTANCE = new HotelServiceInfoMapper();

    @Override
    public final HotelService.Info invoke(HotelServicePayload.HotelInfo response) {
        Intrinsics.checkNotNullParameter(response, "response");
        long id = response.getId();
        String name = response.getName();
        String type = response.getType();
        String description = response.getDescription();
        String country = response.getCountry();
        String city = response.getCity();
        String address = response.getAddress();
        Double latitude = kotlin.text.StringsKt.toDoubleOrNull(response.getLatitude());
        Double longitude = kotlin.text.StringsKt.toDoubleOrNull(response.getLongitude());
        String email = response.getEmail();
        String phone = response.getPhone();
        Uri thumbnail = Uri.parse(response.getThumbnail());
        // Kotlin's check throws if Uri.parse returned null, so the Info always holds a thumbnail
        // Uri.
        Intrinsics.checkNotNullExpressionValue(thumbnail, "parse(...)");
        int starRating = response.getStarRating();
        BigDecimal ratingTotal = new BigDecimal(response.getRatingTotal());
        LocalTime checkInTime = DateFunctions.parseLocalTime(response.getCheckInTime());
        LocalTime checkOutTime = DateFunctions.parseLocalTime(response.getCheckOutTime());
        String amenities = response.getAmenities();
        ResponseMappers responseMappers = ResponseMappers.INSTANCE;
        List amenityList = HotelAmenityListMapper.INSTANCE.invoke(amenities);
        Iterable hotelImages = response.getHotelImages().getHotelImages();
        // A null image list is swapped for the empty list, so the loop below adds nothing and
        // images ends up empty rather than null.
        if (hotelImages == null) {
            hotelImages = EmptyList.INSTANCE;
        }
        HotelImagePayloadMapper hotelImageMapper = HotelImagePayloadMapper.INSTANCE;
        // collectionSizeOrDefault takes the real size when the iterable is a Collection and 10
        // otherwise; the value only presizes the list and does not limit it.
        ArrayList images = new ArrayList(CollectionsKt.collectionSizeOrDefault(hotelImages, 10));
        Iterator it = hotelImages.iterator();
        while (it.hasNext()) {
            images.add(hotelImageMapper.invoke((ru.cybenia.app.data.network.model.response.payload.HotelImagePayload) it.next()));
        }
        return new HotelService.Info(id, name, type, description, country, city, address, latitude, longitude, email, phone, thumbnail, starRating, ratingTotal, checkInTime, checkOutTime, amenityList, images);
    }

    public HotelServiceInfoMapper() {
        super(1);
    }
}
