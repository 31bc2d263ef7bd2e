/*
 * Holds the shared, stateless mapper instances in static fields and hands them out through typed
 * accessors, so callers reuse one object per payload type. The two epoch constants are fallback
 * dates for payloads without a date, and AlraBexServiceMapper and ArbitraryServiceMapper read
 * EPOCH_DATE_TIME. Mappers reach sibling mappers by reading fields here, such as
 * serviceActionMapper and photoMapper, during invoke rather than at construction. All fields are
 * set once during class initialization, in declaration order.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;

import java.time.LocalDate;
import java.time.LocalDateTime;

import app.update.DateFunctions;

import ru.cybenia.app.data.network.model.response.payload.service.CyroNorServicePayload;
import ru.cybenia.app.data.network.model.response.payload.service.CyroNorTicketPayload;
import ru.cybenia.app.data.network.model.response.payload.service.ArbitraryCustomerPayload;
import ru.cybenia.app.data.network.model.response.payload.service.ArbitraryServicePayload;
import ru.cybenia.app.data.network.model.response.payload.service.GarvaLinPayload;
import ru.cybenia.app.data.network.model.response.payload.service.AviaTicketPayload;
import ru.cybenia.app.data.network.model.response.payload.service.BusCustomersPayload;
import ru.cybenia.app.data.network.model.response.payload.service.BusServicePayload;
import ru.cybenia.app.data.network.model.response.payload.service.HotelRoomerPayload;
import ru.cybenia.app.data.network.model.response.payload.service.HotelServicePayload;
import ru.cybenia.app.data.network.model.response.payload.service.TaxiCustomerPayload;
import ru.cybenia.app.data.network.model.response.payload.service.TaxiServicePayload;
import ru.cybenia.app.data.network.model.response.payload.service.TrainServicePayload;
import ru.cybenia.app.data.network.model.response.payload.service.TrainTicketPayload;
import ru.cybenia.app.data.network.model.response.payload.service.TransferCustomerPayload;
import ru.cybenia.app.data.network.model.response.payload.service.TransferServicePayload;
import ru.cybenia.app.data.network.model.response.payload.service.AlraBexCustomerPayload;
import ru.cybenia.app.data.network.model.response.payload.service.AlraBexServicePayload;
import ru.cybenia.app.domain.model.service.BusPassenger;
import ru.cybenia.app.domain.model.service.BusService;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorService;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorTicket;
import ru.cybenia.app.domain.model.service.arbitrary.ArbitraryCustomer;
import ru.cybenia.app.domain.model.service.arbitrary.ArbitraryService;
import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.domain.model.service.avia.AviaTicket;
import ru.cybenia.app.domain.model.service.hotel.HotelRoomer;
import ru.cybenia.app.domain.model.service.hotel.HotelService;
import ru.cybenia.app.domain.model.service.taxi.TaxiCustomer;
import ru.cybenia.app.domain.model.service.taxi.TaxiService;
import ru.cybenia.app.domain.model.service.train.TrainService;
import ru.cybenia.app.domain.model.service.train.TrainTicket;
import ru.cybenia.app.domain.model.service.transfer.TransferCustomer;
import ru.cybenia.app.domain.model.service.transfer.TransferService;
import ru.cybenia.app.domain.model.service.alrabex.AlraBexCustomer;
import ru.cybenia.app.domain.model.service.alrabex.AlraBexService;

public final class ServiceMappers {
    /**
     * The accessors below are instance methods, so they are called through this object, while the
     * fields themselves are static.
     */
    public static final ServiceMappers INSTANCE = new ServiceMappers();
    /**
     * Parsed once when the class initializes; an exception from the parser here would make the
     * whole class fail to initialize.
     */
    public static final LocalDate EPOCH_DATE = DateFunctions.parseLocalDate("1970-01-01", false);
    /**
     * Code that tests for the fallback should compare against this constant, since its time part
     * is 01:00:00, not midnight.
     */
    public static final LocalDateTime EPOCH_DATE_TIME = DateFunctions.parseLocalDateTime("1970-01-01 01:00:00", false);
    /**
     * Each field below holds the INSTANCE of its mapper class, so every caller shares the same
     * object.
     */
    public static final GarvaLinMapper garvaLinMapper = GarvaLinMapper.INSTANCE;
    /**
     * This class has no accessor for aviaTrackStateMapper, serviceActionMapper, photoMapper,
     * hotelServiceInfoMapper, the three booking-digest mappers, trainTicketPenaltyMapper or
     * duplicateServiceMapper. Those are reached only as fields.
     */
    public static final AviaTrackStateMapper aviaTrackStateMapper = AviaTrackStateMapper.INSTANCE;
    /**
     * Read directly by the AlraBex, arbitrary and CyroNor service mappers to convert each action
     * payload in their lists.
     */
    public static final ServiceActionMapper serviceActionMapper = ServiceActionMapper.INSTANCE;
    public static final AlraBexCustomerMapper alraBexCustomerMapper = AlraBexCustomerMapper.INSTANCE;
    public static final AlraBexServiceMapper alraBexServiceMapper = AlraBexServiceMapper.INSTANCE;
    /**
     * The field name differs from its type. AlraBexServiceMapper reads it as
     * ServiceMappers.photoMapper.
     */
    public static final AlraBexPhotoMapper photoMapper = AlraBexPhotoMapper.INSTANCE;
    public static final TrainServiceMapper trainServiceMapper = TrainServiceMapper.INSTANCE;
    public static final AviaTicketMapper aviaTicketMapper = AviaTicketMapper.INSTANCE;
    public static final TrainTicketMapper trainTicketMapper = TrainTicketMapper.INSTANCE;
    public static final HotelServiceMapper hotelServiceMapper = HotelServiceMapper.INSTANCE;
    public static final HotelServiceInfoMapper hotelServiceInfoMapper = HotelServiceInfoMapper.INSTANCE;
    public static final HotelRoomerMapper hotelRoomerMapper = HotelRoomerMapper.INSTANCE;
    public static final CyroNorServiceMapper cyroNorServiceMapper = CyroNorServiceMapper.INSTANCE;
    public static final CyroNorTicketMapper cyroNorTicketMapper = CyroNorTicketMapper.INSTANCE;
    public static final ArbitraryServiceMapper arbitraryServiceMapper = ArbitraryServiceMapper.INSTANCE;
    public static final ArbitraryCustomerMapper arbitraryCustomerMapper = ArbitraryCustomerMapper.INSTANCE;
    public static final TrainBookingDigestMapper trainBookingDigestMapper = TrainBookingDigestMapper.INSTANCE;
    public static final TrainTicketPenaltyMapper trainTicketPenaltyMapper = TrainTicketPenaltyMapper.INSTANCE;
    public static final TransferBookingDigestMapper transferBookingDigestMapper = TransferBookingDigestMapper.INSTANCE;
    /**
     * With no typed accessor, code reading this field sees the concrete AviaBookingDigestMapper
     * type.
     */
    public static final AviaBookingDigestMapper aviaBookingDigestMapper = AviaBookingDigestMapper.INSTANCE;
    public static final DuplicateServiceMapper duplicateServiceMapper = DuplicateServiceMapper.INSTANCE;
    public static final BusServiceMapper busServiceMapper = BusServiceMapper.INSTANCE;
    public static final TaxiCustomerMapper taxiCustomerMapper = TaxiCustomerMapper.INSTANCE;
    public static final TaxiServiceMapper taxiServiceMapper = TaxiServiceMapper.INSTANCE;
    public static final BusPassengerMapper busPassengerMapper = BusPassengerMapper.INSTANCE;
    public static final TransferServiceMapper transferServiceMapper = TransferServiceMapper.INSTANCE;
    public static final TransferCustomerMapper transferCustomerMapper = TransferCustomerMapper.INSTANCE;

    /**
     * Each accessor returns its static field typed as Function1 from payload to domain model,
     * hiding the concrete mapper class. The method shares its name with the field, which Java
     * allows because fields and methods live in separate namespaces.
     */
    public final Function1<CyroNorServicePayload, CyroNorService> cyroNorServiceMapper() {
        return cyroNorServiceMapper;
    }

    public final Function1<CyroNorTicketPayload, CyroNorTicket> cyroNorTicketMapper() {
        return cyroNorTicketMapper;
    }

    public final Function1<ArbitraryCustomerPayload, ArbitraryCustomer> arbitraryCustomerMapper() {
        return arbitraryCustomerMapper;
    }

    public final Function1<ArbitraryServicePayload, ArbitraryService> arbitraryServiceMapper() {
        return arbitraryServiceMapper;
    }

    public final Function1<GarvaLinPayload, GarvaLin> garvaLinMapper() {
        return garvaLinMapper;
    }

    public final Function1<AviaTicketPayload, AviaTicket> aviaTicketMapper() {
        return aviaTicketMapper;
    }

    /**
     * Typed to take a BusCustomersPayload and yield one BusPassenger per call.
     */
    public final Function1<BusCustomersPayload, BusPassenger> busPassengerMapper() {
        return busPassengerMapper;
    }

    public final Function1<BusServicePayload, BusService> busServiceMapper() {
        return busServiceMapper;
    }

    public final Function1<HotelRoomerPayload, HotelRoomer> hotelRoomerMapper() {
        return hotelRoomerMapper;
    }

    public final Function1<HotelServicePayload, HotelService> hotelServiceMapper() {
        return hotelServiceMapper;
    }

    public final Function1<TaxiCustomerPayload, TaxiCustomer> taxiCustomerMapper() {
        return taxiCustomerMapper;
    }

    public final Function1<TaxiServicePayload, TaxiService> taxiServiceMapper() {
        return taxiServiceMapper;
    }

    public final Function1<TrainServicePayload, TrainService> trainServiceMapper() {
        return trainServiceMapper;
    }

    public final Function1<TrainTicketPayload, TrainTicket> trainTicketMapper() {
        return trainTicketMapper;
    }

    public final Function1<TransferCustomerPayload, TransferCustomer> transferCustomerMapper() {
        return transferCustomerMapper;
    }

    public final Function1<TransferServicePayload, TransferService> transferServiceMapper() {
        return transferServiceMapper;
    }

    public final Function1<AlraBexCustomerPayload, AlraBexCustomer> alraBexCustomerMapper() {
        return alraBexCustomerMapper;
    }

    /**
     * Returns the same AlraBexServiceMapper.INSTANCE held in the field, typed for
     * AlraBexServicePayload and AlraBexService.
     */
    public final Function1<AlraBexServicePayload, AlraBexService> alraBexServiceMapper() {
        return alraBexServiceMapper;
    }
}
