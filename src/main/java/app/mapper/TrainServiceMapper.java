/*
 * Maps a train service payload into a TrainService. Booking dates are parsed by DateFunctions,
 * while departure and arrival go through PriceFormatter as UTC. Money values pass through
 * roundToTwoDecimals, and the carriage class, status and approval status are resolved through
 * their companions. The alleVo restrictions and actions are mapped item by item with the shared
 * mappers from AlleVoMappers and ServiceMappers, keeping payload order.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.task.PriceFormatter;
import app.flow.KotlinExtensionsKt;
import app.update.DateFunctions;

import java.time.Duration;
import java.time.LocalDateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ru.cybenia.app.data.network.model.response.payload.service.ServiceActionPayload;
import ru.cybenia.app.data.network.model.response.payload.service.TrainServicePayload;
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.train.CarriageClass;
import ru.cybenia.app.domain.model.service.train.TrainService;
import ru.cybenia.app.domain.model.allevo.Acceptation;
import ru.cybenia.app.domain.model.allevo.AcceptationState;

public final class TrainServiceMapper extends Lambda<TrainService> implements Function1<TrainServicePayload, TrainService> {
    public static final TrainServiceMapper INSTANCE = new TrainServiceMapper();

    @Override
    public final TrainService invoke(TrainServicePayload response) {
        Intrinsics.checkNotNullParameter(response, "response");
        long serviceId = response.getServiceId();
        long trainServiceId = response.getTrainServiceId();
        // The date and the time limit are parsed with no null fallback, unlike the dates in
        // TaxiServiceMapper.
        LocalDateTime date = DateFunctions.parseLocalDateTime(response.getDate(), false);
        LocalDateTime timeLimit = DateFunctions.parseLocalDateTime(response.getTimeLimit(), false);
        String pnr = response.getPnr();
        int car = response.getCar();
        BigDecimal totalCost = KotlinExtensionsKt.roundToTwoDecimals(response.getServiceTotalCost());
        BigDecimal serviceFee = KotlinExtensionsKt.roundToTwoDecimals(response.getFee());
        double fee = response.getFee();
        double returnFee = fee + response.getReturnFee();
        // Same formula as for hotels: penalty 50.0, fee 10.0 and return fee 2.5 give returnFee
        // 12.5, and the penalty is roundToTwoDecimals(62.5).
        BigDecimal penalty = KotlinExtensionsKt.roundToTwoDecimals(response.getPenalty() + returnFee);
        CarriageClass carriageClass = CarriageClass.Companion.get(response.getServiceClass());
        String serviceSubclass = response.getServiceSubclass();
        ServiceStatus status = ServiceStatus.Companion.get(response.getStatus());
        String from = response.getFrom();
        String fromNotLocalized = response.getFromNotLocalized();
        String to = response.getTo();
        String toNotLocalized = response.getToNotLocalized();
        // Departure and arrival are parsed as UTC Date values and then converted with
        // DateFunctions.toLocalDateTime, unlike the other two dates, which are parsed directly.
        LocalDateTime departure = DateFunctions.toLocalDateTime(PriceFormatter.parseUtcDate(response.getDepartureDate()));
        LocalDateTime arrival = DateFunctions.toLocalDateTime(PriceFormatter.parseUtcDate(response.getArrivalDate()));
        Integer arbitrary = response.isArbitrary();
        // A null arbitrary flag counts as false; otherwise isOne decides.
        boolean isArbitrary = arbitrary != null ? KotlinExtensionsKt.isOne(arbitrary) : false;
        // The elapsed time is read as seconds: 5400 gives a Duration of 1 hour 30 minutes.
        Duration duration = Duration.ofSeconds(response.getTimeElapsed());
        String brand = response.getBrand();
        String trainCode = response.getTrainCode();
        AcceptationState state = AcceptationState.Companion.fromCode(response.getServiceAccept(), true);
        Acceptation acceptation = new Acceptation(state, false, null, null, CollectionsKt.emptyList());
        Iterable alleVo = response.getAlleVo();
        List alleVoRestrictions;
        // A null alleVo list goes straight to EmptyList without building an ArrayList, while a
        // present list is mapped item by item.
        if (alleVo != null) {
            AlleVoMappers alleVoMappers = AlleVoMappers.INSTANCE;
            AlleVoRestrictionMapper alleVoRestrictionMapper = AlleVoMappers.alleVoRestrictionMapper;
            ArrayList mappedRestrictions = new ArrayList(CollectionsKt.collectionSizeOrDefault(alleVo, 10));
            for (Object item : alleVo) {
                mappedRestrictions.add(alleVoRestrictionMapper.invoke(item));
            }
            alleVoRestrictions = mappedRestrictions;
        } else {
            alleVoRestrictions = EmptyList.INSTANCE;
        }
        // Like HotelServiceMapper, actions has no empty-list fallback, so the payload must supply
        // a list.
        Iterable<ServiceActionPayload> actions = response.getActions();
        ServiceActionMapper serviceActionMapper = ServiceMappers.serviceActionMapper;
        ArrayList serviceActions = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
        for (ServiceActionPayload action : actions) {
            serviceActions.add(serviceActionMapper.invoke(action));
        }
        ServiceApprovalStatus approvalStatus = ServiceApprovalStatus.Companion.get(response.getServiceApprovalStatus());
        Intrinsics.checkNotNull(duration);
        // Arguments are positional; the list passed between approvalStatus and the restrictions is
        // always empty.
        return new TrainService(serviceId, trainServiceId, date, timeLimit, pnr, car, totalCost, serviceFee, penalty, carriageClass, serviceSubclass, status, from, fromNotLocalized, to, toNotLocalized, departure, arrival, duration, brand, trainCode, isArbitrary, approvalStatus, CollectionsKt.emptyList(), alleVoRestrictions, acceptation, serviceActions);
    }

    public TrainServiceMapper() {
        super(1);
    }
}
