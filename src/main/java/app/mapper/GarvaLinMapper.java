/*
 * Maps a GarvaLinPayload to a GarvaLin domain object through a shared INSTANCE that keeps no
 * state. invoke walks the flight directions twice: once to build a Direction of Segment objects
 * for each direction, and once to flatten all segments for the lowcost check. It then derives the
 * cancel amount and maps policy entries with AlleVoMappers.alleVoRestrictionMapper and actions
 * with ServiceMappers.serviceActionMapper. It also hands the whole payload to
 * ServiceMappers.aviaTrackStateMapper before assembling the result. Many fields are read here
 * without null fallbacks, so the payload must supply them.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.task.PriceFormatter;
import app.update.DateFunctions;
import app.flow.KotlinExtensionsKt;

import java.time.Duration;
import java.time.LocalDateTime;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import ru.cybenia.app.data.network.model.response.payload.service.GarvaLinPayload;
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus;
import ru.cybenia.app.domain.model.service.ServiceStatus;
import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass;
import ru.cybenia.app.domain.model.allevo.Acceptation;
import ru.cybenia.app.domain.model.allevo.AcceptationState;

/**
 * Builds an GarvaLin from a flight payload. Directions keep their segment grouping, money
 * values are rounded, and several flags get fallbacks.
 */
public final class GarvaLinMapper extends Lambda implements Function1 {
    public static final GarvaLinMapper INSTANCE = new GarvaLinMapper();

    public GarvaLinMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        GarvaLinPayload garvaLinPayload = (GarvaLinPayload) obj;
        Intrinsics.checkNotNullParameter(garvaLinPayload, "response");
        // getFlightInfo() and getDirections() are used without null checks, so the flight info and
        // its direction list must be present.
        List<GarvaLinPayload.FlightDirection> directions = garvaLinPayload.getFlightInfo().getDirections();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(directions, 10));
        for (GarvaLinPayload.FlightDirection flightDirection : directions) {
            List<GarvaLinPayload.FlightSegment> segments = flightDirection.getSegments();
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(segments, 10));
            for (GarvaLinPayload.FlightSegment flightSegment : segments) {
                // Departure and arrival times pass through PriceFormatter.toDate and then
                // DateFunctions.toLocalDateTime. Elapsed time is read as minutes, so 95 becomes a
                // Duration of 1 hour 35 minutes. getBaggageAdt() and getHandBaggageAdt() are
                // called once for each of their fields, so both must be non-null for every
                // segment.
                arrayList2.add(new GarvaLin.Segment(flightSegment.getSegmentId(), flightSegment.getDepartureCityName(), flightSegment.getDepartureAirportName(), flightSegment.getDepartureAirport(), DateFunctions.toLocalDateTime(PriceFormatter.toDate(flightSegment.getDepartureTime())), flightSegment.getArrivalCityName(), flightSegment.getArrivalAirportName(), flightSegment.getArrivalAirport(), DateFunctions.toLocalDateTime(PriceFormatter.toDate(flightSegment.getArrivalTime())), Duration.ofMinutes(flightSegment.getElapsedTime()), flightSegment.getMarketingAirline(), flightSegment.getMarketingAirlineName(), flightSegment.getFlightNumber(), flightSegment.getAircraftName(), GarvaLinClass.Companion.get(flightSegment.getSegmentClass()), flightSegment.getWeightAdtCode(), flightSegment.getWeightAdt(), flightSegment.getWeightChd(), flightSegment.getWeightInf(), new GarvaLin.BaggageAdtUI(flightSegment.getBaggageAdt().getDescription(), flightSegment.getBaggageAdt().isAllowed(), flightSegment.getBaggageAdt().getPieces(), flightSegment.getBaggageAdt().getWeight(), flightSegment.getBaggageAdt().getWeightUnit()), new GarvaLin.HandBaggageAdtUI(flightSegment.getHandBaggageAdt().getDescription(), flightSegment.getHandBaggageAdt().isAllowed(), flightSegment.getHandBaggageAdt().getPieces(), flightSegment.getHandBaggageAdt().getWeight(), flightSegment.getHandBaggageAdt().getWeightUnit()), flightSegment.getValidatingCarrier(), flightSegment.getOperatingCarrier(), flightSegment.getOperatingAirlineName()));
            }
            // One Direction is added per payload direction in the same order, so two directions
            // with 2 and 1 segments give two Direction entries.
            arrayList.add(new GarvaLin.Direction(arrayList2));
        }
        long id = garvaLinPayload.getId();
        long garvaLinId = garvaLinPayload.getGarvaLinId();
        // The booking date follows the same toDate then toLocalDateTime path as the segment times.
        LocalDateTime localDateTime = DateFunctions.toLocalDateTime(PriceFormatter.toDate(garvaLinPayload.getDate()));
        BigDecimal roundToTwoDecimals = KotlinExtensionsKt.roundToTwoDecimals(garvaLinPayload.getTotalCost());
        BigDecimal roundToTwoDecimals2 = KotlinExtensionsKt.roundToTwoDecimals(garvaLinPayload.getFee());
        List<GarvaLinPayload.FlightDirection> directions2 = garvaLinPayload.getFlightInfo().getDirections();
        ArrayList arrayList3 = new ArrayList();
        for (GarvaLinPayload.FlightDirection flightDirection2 : directions2) {
            // arrayList3 ends up holding every segment of every direction in order, so the 2-and-1
            // example above gives 3 entries.
            CollectionsKt.addAll(arrayList3, flightDirection2.getSegments());
        }
        // The service is lowcost as soon as any segment of any direction is flagged so
        boolean z = true;
        boolean z2 = false;
        // With no segments at all the loop is skipped and the lowcost flag stays false.
        if (!arrayList3.isEmpty()) {
            Iterator it = arrayList3.iterator();
            while (it.hasNext()) {
                // isOne decides the flag for each segment, and the loop stops at the first match
                // because one is enough.
                if (KotlinExtensionsKt.isOne(((GarvaLinPayload.FlightSegment) it.next()).isLowcost())) {
                    z2 = true;
                    break;
                }
            }
        }
        Boolean bIsCharter = garvaLinPayload.isCharter();
        // A null charter flag counts as false.
        boolean zBooleanValue = bIsCharter != null ? bIsCharter.booleanValue() : false;
        // A zero cancel amount counts as missing; then fee + return fee + penalty is used instead
        Double cancelAmount = garvaLinPayload.getCancelAmount();
        // z starts true and turns false only for an exact 0.0; a null amount keeps z true and
        // stays null anyway, while 12.5 is kept as is.
        if (cancelAmount != null && cancelAmount.doubleValue() == 0.0d) {
            z = false;
        }
        if (!z) {
            cancelAmount = null;
        }
        Iterable alleVo = garvaLinPayload.getAlleVo();
        List alleVoList;
        // A missing travel policy is replaced by EmptyList.INSTANCE. Present entries are mapped one by one,
        // keeping their order.
        if (alleVo != null) {
            ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(alleVo, 10));
            for (Object policy : alleVo) {
                // Each policy entry is passed to the restriction mapper as an untyped element, so
                // the result list has one entry per payload entry.
                arrayList4.add(AlleVoMappers.alleVoRestrictionMapper.invoke(policy));
            }
            alleVoList = arrayList4;
        } else {
            alleVoList = EmptyList.INSTANCE;
        }
        Iterable actions = garvaLinPayload.getActions();
        // Unlike the policy list, actions are iterated without a null check, so the payload must
        // supply a list, possibly empty.
        ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(actions, 10));
        for (Object action : actions) {
            arrayList5.add(ServiceMappers.serviceActionMapper.invoke((ru.cybenia.app.data.network.model.response.payload.service.ServiceActionPayload) action));
        }
        String serviceGds = garvaLinPayload.getServiceGds();
        // The cancel fallback adds fee, return fee and penalty before rounding, so 100.0 + 50.0 +
        // 25.5 gives 175.5. The route label joins names and codes, giving "Kazan (KZN) - Sochi
        // (AER)". A null brand info yields a GarvaLinBrandInfoUI with all six values null, a null
        // serviceGds is looked up as an empty string, and a null trackSubscribed means false. The
        // Acceptation always starts with false, two nulls and an empty list.
        return new GarvaLin(id, garvaLinId, localDateTime, DateFunctions.parseLocalDateTime(garvaLinPayload.getFlightInfo().getLastTicketDate(), false), roundToTwoDecimals, roundToTwoDecimals2, cancelAmount != null ? KotlinExtensionsKt.roundToTwoDecimals(cancelAmount) : KotlinExtensionsKt.roundToTwoDecimals(garvaLinPayload.getFee() + garvaLinPayload.getReturnFee() + garvaLinPayload.getPenalty()), ServiceStatus.Companion.get(garvaLinPayload.getStatus()), garvaLinPayload.getPnr(), garvaLinPayload.getBookingCode(), garvaLinPayload.getFrom(), garvaLinPayload.getTo(), garvaLinPayload.getFrom() + " (" + garvaLinPayload.getFromCode() + ") - " + garvaLinPayload.getTo() + " (" + garvaLinPayload.getToCode() + ')', garvaLinPayload.getVariantId(), garvaLinPayload.getFlightInfo().getHasLuggage(), garvaLinPayload.getFlightInfo().getTranfersTotal(), GarvaLin.ServiceGds.Companion.get(serviceGds == null ? "" : serviceGds), arrayList, ServiceApprovalStatus.Companion.get(garvaLinPayload.getServiceApprovalStatus()), CollectionsKt.emptyList(), new GarvaLin.GarvaLinBrandInfoUI(garvaLinPayload.getGarvaLinBrandInfo() != null ? garvaLinPayload.getGarvaLinBrandInfo().getBrand() : null, garvaLinPayload.getGarvaLinBrandInfo() != null ? garvaLinPayload.getGarvaLinBrandInfo().getLabel() : null, garvaLinPayload.getGarvaLinBrandInfo() != null ? garvaLinPayload.getGarvaLinBrandInfo().getRefundable() : null, garvaLinPayload.getGarvaLinBrandInfo() != null ? garvaLinPayload.getGarvaLinBrandInfo().getExchangeable() : null, garvaLinPayload.getGarvaLinBrandInfo() != null ? garvaLinPayload.getGarvaLinBrandInfo().getMiles() : null, garvaLinPayload.getGarvaLinBrandInfo() != null ? garvaLinPayload.getGarvaLinBrandInfo().getRulesLink() : null), z2, zBooleanValue, ServiceMappers.aviaTrackStateMapper.invoke(garvaLinPayload), garvaLinPayload.getTrackSubscribed() != null ? garvaLinPayload.getTrackSubscribed().booleanValue() : false, alleVoList, new Acceptation(AcceptationState.Companion.fromCode(garvaLinPayload.getServiceAccept(), true), false, null, null, CollectionsKt.emptyList()), arrayList5);
    }
}
