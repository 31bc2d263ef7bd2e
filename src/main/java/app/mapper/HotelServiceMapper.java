/*
 * Maps a full hotel service payload into a HotelService. Dates and times are parsed through
 * DateFunctions, and money values pass through roundToTwoDecimals. The hotel info block goes to
 * ServiceMappers.hotelServiceInfoMapper, and the alleVo restrictions and actions lists are mapped
 * item by item. The cancellable flag computed first decides both whether the cancellation deadline
 * is parsed and the room's cancellation flag.
 */
package app.mapper;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDateTime;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.flow.KotlinExtensionsKt;
import app.update.DateFunctions;

import ru.cybenia.app.data.network.model.response.payload.service.HotelServicePayload;
import ru.cybenia.app.data.network.model.response.payload.service.ServiceActionPayload;
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.hotel.HotelService;
import ru.cybenia.app.domain.model.allevo.Acceptation;
import ru.cybenia.app.domain.model.allevo.AcceptationState;

public final class HotelServiceMapper extends Lambda<HotelService> implements Function1<HotelServicePayload, HotelService> {
    public static final HotelServiceMapper INSTANCE = new HotelServiceMapper();

    @Override
    public final HotelService invoke(HotelServicePayload response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // A zero timestamp means that no cancellation deadline is set
        boolean cancellable = !Intrinsics.areEqual(response.getCancelLastDate(), "0000-00-00 00:00:00");
        long id = response.getId();
        long serviceId = response.getServiceId();
        LocalDateTime date = DateFunctions.parseLocalDateTime(response.getDate(), false);
        long hotelId = response.getHotelId();
        // Check-in joins a separate date text and time text into one LocalDateTime, so both parts
        // must parse; check-out on the next line is built the same way.
        LocalDateTime checkIn = DateFunctions.parseLocalDate(response.getCheckInDate(), false).atTime(DateFunctions.parseLocalTime(response.getCheckInTime()));
        LocalDateTime checkOut = DateFunctions.parseLocalDate(response.getCheckOutDate(), false).atTime(DateFunctions.parseLocalTime(response.getCheckOutTime()));
        // Parsing is skipped for the zero timestamp, so cancelLastDate is null exactly when
        // cancellable is false.
        LocalDateTime cancelLastDate = cancellable ? DateFunctions.parseLocalDateTime(response.getCancelLastDate(), false) : null;
        BigDecimal price = KotlinExtensionsKt.roundToTwoDecimals(response.getPrice());
        BigDecimal serviceFee = KotlinExtensionsKt.roundToTwoDecimals(response.getFee());
        double fee = response.getFee();
        // Here returnFee holds fee plus the payload's return fee, not the return fee alone.
        double returnFee = fee + response.getReturnFee();
        // The penalty includes both fees: payload penalty 100.0, fee 15.0 and return fee 5.0 give
        // returnFee 20.0, and the penalty is roundToTwoDecimals(120.0).
        BigDecimal penalty = KotlinExtensionsKt.roundToTwoDecimals(response.getPenalty() + returnFee);
        ServiceStatus status = ServiceStatus.Companion.get(response.getStatus());
        String providerName = response.getProviderName();
        HotelServicePayload.HotelInfo hotelMultiInfo = response.getHotelMultiInfo();
        HotelService.Info info = (HotelService.Info) ServiceMappers.hotelServiceInfoMapper.invoke(hotelMultiInfo);
        // The meal flag is true when the meal description is not blank, and nullIfBlank supplies
        // its text. The cancellation flag repeats the zero-timestamp test used for cancellable, so
        // the two always agree.
        HotelService.Room room = new HotelService.Room(response.getRoomName(), response.getRoomDescription(), !StringsKt.isBlank(response.getMealDescription()), KotlinExtensionsKt.nullIfBlank(response.getMealDescription()), !Intrinsics.areEqual(response.getCancelLastDate(), "0000-00-00 00:00:00"), response.getCancellationPolicy());
        AcceptationState state = AcceptationState.Companion.fromCode(response.getServiceAccept(), true);
        // Only the state comes from the payload; the other Acceptation fields are fixed at false,
        // null, null and an empty list.
        Acceptation acceptation = new Acceptation(state, false, null, null, CollectionsKt.emptyList());
        Iterable alleVo = response.getAlleVo();
        // A null alleVo list becomes empty, giving a HotelService with no restrictions.
        if (alleVo == null) {
            alleVo = EmptyList.INSTANCE;
        }
        AlleVoMappers alleVoMappers = AlleVoMappers.INSTANCE;
        AlleVoRestrictionMapper alleVoRestrictionMapper = AlleVoMappers.alleVoRestrictionMapper;
        ArrayList alleVoRestrictions = new ArrayList(CollectionsKt.collectionSizeOrDefault(alleVo, 10));
        for (Object item : alleVo) {
            alleVoRestrictions.add(alleVoRestrictionMapper.invoke(item));
        }
        // Unlike alleVo, actions is iterated with no empty-list fallback, so the payload must
        // supply a list.
        Iterable<ServiceActionPayload> actions = response.getActions();
        ServiceActionMapper serviceActionMapper = ServiceMappers.serviceActionMapper;
        ArrayList serviceActions = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
        for (ServiceActionPayload action : actions) {
            serviceActions.add(serviceActionMapper.invoke(action));
        }
        ServiceApprovalStatus approvalStatus = ServiceApprovalStatus.Companion.get(response.getServiceApprovalStatus());
        Intrinsics.checkNotNull(checkIn);
        Intrinsics.checkNotNull(checkOut);
        // Arguments are positional: serviceId comes before id here, and the list after info is
        // always empty.
        return new HotelService(serviceId, id, hotelId, status, date, cancelLastDate, cancellable, checkIn, checkOut, price, serviceFee, penalty, providerName, info, room, CollectionsKt.emptyList(), approvalStatus, alleVoRestrictions, acceptation, serviceActions);
    }

    public HotelServiceMapper() {
        super(1);
    }
}
