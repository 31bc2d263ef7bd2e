/*
 * Builds a HotelRoomer from a roomer payload by copying its four ids and both names and resolving
 * the sex code to a Gender. The remaining fields of the result get fixed values, not payload data.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDate;

import app.flow.KotlinExtensionsKt;

import ru.cybenia.app.data.network.model.response.payload.service.HotelRoomerPayload;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.service.hotel.HotelRoomer;

public final class HotelRoomerMapper extends Lambda<HotelRoomer> implements Function1<HotelRoomerPayload, HotelRoomer> {
    public static final HotelRoomerMapper INSTANCE = new HotelRoomerMapper();

    @Override
    public final HotelRoomer invoke(HotelRoomerPayload response) {
        Intrinsics.checkNotNullParameter(response, "response");
        long id = response.getId();
        long serviceId = response.getServiceId();
        long roomerId = response.getRoomerId();
        long hotelServiceId = response.getHotelServiceId();
        String roomerUserFirstName = response.getRoomerUserFirstName();
        String roomerUserLastName = response.getRoomerUserLastName();
        Gender.Companion companion = Gender.Companion;
        String roomerSex = response.getRoomerSex();
        // A null sex code becomes "" before the lookup, so Gender.Companion.get always receives a
        // non-null string.
        if (roomerSex == null) {
            roomerSex = "";
        }
        Gender gender = companion.get(roomerSex);
        // The date comes from the device clock at mapping time, so mapping the same payload on two
        // different days gives two different dates.
        LocalDate now = LocalDate.now();
        Intrinsics.checkNotNull(now);
        // Arguments are positional: hotelServiceId comes before roomerId here, the reverse of the
        // order they were read in. Both amounts are roundToTwoDecimals(0.0), and the two remaining
        // text slots get "" and null.
        return new HotelRoomer(id, serviceId, hotelServiceId, roomerId, KotlinExtensionsKt.roundToTwoDecimals(0.0d), KotlinExtensionsKt.roundToTwoDecimals(0.0d), "", roomerUserFirstName, null, roomerUserLastName, now, gender);
    }

    public HotelRoomerMapper() {
        super(1);
    }
}
