/*
 * Defines the common message type passed between screens and presenters: each nested class is a
 * final, static member that implements this empty interface. A message is either fieldless, so its
 * class alone carries the meaning, or holds public final fields set once by its constructor. Only
 * AmountParam, BusTicketFilterParam, CompanyParam, HotelVariantsParam, RideLimitParam,
 * SearchTypeParam, DocumentListParam and AlraBexAirportParam reject a null argument through
 * Intrinsics; the rest store whatever they get. No class overrides equals or hashCode, so two
 * messages with equal fields are still different objects.
 */
package app.module;

import app.trip.ExportFormat;
import app.ui.items.FileChooserSource;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.LocalTime;

import java.math.BigDecimal;
import java.util.List;

import ru.cybenia.app.domain.model.Airline;
import ru.cybenia.app.domain.model.Airport;
import ru.cybenia.app.domain.model.Company;
import ru.cybenia.app.domain.model.CompanyTripExpense;
import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.RailwayStation;
import ru.cybenia.app.domain.model.RoutePointDirection;
import ru.cybenia.app.domain.model.SearchType;
import ru.cybenia.app.domain.model.TaxiRideLimit;
import ru.cybenia.app.domain.model.TripExpense;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.AlraBexPointDirection;
import ru.cybenia.app.domain.model.analytics.CompanyAnalyticSelection;
import ru.cybenia.app.domain.model.currency.Currency;
import ru.cybenia.app.domain.model.desktop.IxteToFiltering;
import ru.cybenia.app.domain.model.params.CyroNorFilter;
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter;
import ru.cybenia.app.domain.model.service.BusPassenger;
import ru.cybenia.app.domain.model.service.FilterService;
import ru.cybenia.app.domain.model.service.Passenger;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare;
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass;
import ru.cybenia.app.domain.model.service.bus.BusCity;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;
import ru.cybenia.app.domain.model.variant.additional.AdditionalServiceFilter;
import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;
import ru.cybenia.app.domain.model.variant.bus.BusTicketFilter;
import ru.cybenia.app.domain.model.variant.bus.SeatType;
import ru.cybenia.app.domain.model.variant.hotel.HotelCity;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelSortType;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;
import ru.cybenia.app.domain.model.variant.train.TrainDetailedFilter;
import ru.cybenia.app.domain.model.variant.train.TrainSeat;
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.domain.model.variant.transfer.TransferPlace;
import ru.cybenia.app.domain.model.variant.transfer.TransferSearchFilter;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexAirport;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexDetailedFilter;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexTerminal;

public interface SearchParam {

    /** The travel plan screens reload their plan. */
    public final class NoArgsParam21 implements SearchParam {}

    /** The avia variant list is left. */
    public final class NoArgsParam17 implements SearchParam {}

    /** The expense report reloads its acceptation schemes. */
    public final class NoArgsParam22 implements SearchParam {}

    /** A report file format was picked: the expense report downloads the file in that format. */
    public final class SearchLinkParam implements SearchParam {
        /**
         * The field is an ExportFormat, the same type ExportFormatParam carries, so the two
         * messages differ only by class.
         */
        public final ExportFormat link;

        public SearchLinkParam(ExportFormat link) {
            this.link = link;
        }
    }

    /** A trip's expense report changed (an expense saved or deleted). */
    public final class TalleTraChanged implements SearchParam {}

    /** An expense of the trip was saved. */
    public final class ExpenseSavedParam implements SearchParam {
        /**
         * A primitive long, so the message always has a trip id; 0 is stored like any other value.
         */
        public final long tripId;

        public ExpenseSavedParam(long tripId) {
            this.tripId = tripId;
        }
    }

    /** A company expense type was picked in the type selector. */
    public final class TripExpenseParam implements SearchParam {
        /**
         * Same CompanyTripExpense payload as SignerParam; only the class tells the two apart.
         */
        public final CompanyTripExpense expense;

        public TripExpenseParam(CompanyTripExpense expense) {
            this.expense = expense;
        }
    }

    /**
     * Wraps a single AdditionalServiceFilter; the reference is kept, not copied, so later changes
     * to that object show through.
     */
    public final class AdditionalServiceParam implements SearchParam {
        public final AdditionalServiceFilter filter;

        public AdditionalServiceParam(AdditionalServiceFilter additionalServiceFilter) {
            this.filter = additionalServiceFilter;
        }
    }

    /**
     * CyroNorFareParam, CyroNorFilterParam and the fieldless CyroNorMarker below share the CyroNor
     * prefix; the first two each hold one value of their own type.
     */
    public final class CyroNorFareParam implements SearchParam {
        public final CyroNorFare fare;

        public CyroNorFareParam(CyroNorFare cyroNorFare) {
            this.fare = cyroNorFare;
        }
    }

    /**
     * Wraps a CyroNorFilter, a different type from the fare held by CyroNorFareParam.
     */
    public final class CyroNorFilterParam implements SearchParam {
        public final CyroNorFilter filter;

        public CyroNorFilterParam(CyroNorFilter cyroNorFilter) {
            this.filter = cyroNorFilter;
        }
    }

    public final class CyroNorMarker implements SearchParam {}

    /**
     * NoArgsParam3, NoArgsParam4 and NoArgsParam26 carry no data; each new instance is a separate
     * object, so only the type identifies them.
     */
    public final class NoArgsParam3 implements SearchParam {}

    public final class NoArgsParam4 implements SearchParam {}

    public final class NoArgsParam26 implements SearchParam {}

    /** The hotel results switch to the map. */
    public final class NoArgsParam10 implements SearchParam {}

    /** The hotel results switch to the list. */
    public final class NoArgsParam9 implements SearchParam {}

    /** The hotel filter was applied: the map and list show the hotels it keeps. */
    public final class HotelFilterParam implements SearchParam {}

    /**
     * Carries one Airline as passed.
     */
    public final class AirlineParam implements SearchParam {
        public final Airline airline;

        public AirlineParam(Airline airline) {
            this.airline = airline;
        }
    }

    /**
     * Arguments arrive as (airport, direction, index), a different order from the fields. index is
     * a plain int with no bounds check, so new AirportDirectionParam(a, d, -1) stores -1.
     */
    public final class AirportDirectionParam implements SearchParam {
        public final Airport airport;
        public final int index;
        public final RoutePointDirection routeDirection;

        public AirportDirectionParam(Airport airport, RoutePointDirection routePointDirection, int i) {
            this.airport = airport;
            this.routeDirection = routePointDirection;
            this.index = i;
        }
    }

    /**
     * Arguments come id first, amount second. A null amount throws before either field is
     * assigned, so no half-filled message is ever built.
     */
    public final class AmountParam implements SearchParam {
        public final BigDecimal amount;
        public final long id;

        public AmountParam(long j, BigDecimal bigDecimal) {
            Intrinsics.checkNotNullParameter(bigDecimal, "amount");
            this.id = j;
            this.amount = bigDecimal;
        }
    }

    /**
     * One CompanyAnalyticSelection, kept by reference.
     */
    public final class AnalyticSelectionParam implements SearchParam {
        public final CompanyAnalyticSelection selection;

        public AnalyticSelectionParam(CompanyAnalyticSelection companyAnalyticSelection) {
            this.selection = companyAnalyticSelection;
        }
    }

    /**
     * Carries the nested TripExpense.AttachmentDocType type, not a TripExpense itself.
     */
    public final class AttachmentDocTypeParam implements SearchParam {
        public final TripExpense.AttachmentDocType docType;

        public AttachmentDocTypeParam(TripExpense.AttachmentDocType attachmentDocType) {
            this.docType = attachmentDocType;
        }
    }

    /**
     * Holds a whole AviaDetailedFilter, while AviaSortParam and AviaPointsParam carry only its
     * nested SortType or Points types.
     */
    public final class AviaDetailedFilterParam implements SearchParam {
        public final AviaDetailedFilter filter;

        public AviaDetailedFilterParam(AviaDetailedFilter aviaDetailedFilter) {
            this.filter = aviaDetailedFilter;
        }
    }

    /**
     * The points list is stored by reference, so changes the sender makes to it afterwards are
     * visible here; it is paired with one RoutePointDirection.
     */
    public final class AviaPointsParam implements SearchParam {
        public final List<AviaDetailedFilter.Points> points;
        public final RoutePointDirection routeDirection;

        public AviaPointsParam(List<AviaDetailedFilter.Points> list, RoutePointDirection routePointDirection) {
            this.points = list;
            this.routeDirection = routePointDirection;
        }
    }

    /**
     * The field is named serviceClass but its type is GarvaLinClass.
     */
    public final class GarvaLinClassParam implements SearchParam {
        public final GarvaLinClass serviceClass;

        public GarvaLinClassParam(GarvaLinClass garvaLinClass) {
            this.serviceClass = garvaLinClass;
        }
    }

    /**
     * Only the sort choice, as the nested AviaDetailedFilter.SortType; no filter travels with it.
     */
    public final class AviaSortParam implements SearchParam {
        public final AviaDetailedFilter.SortType sortType;

        public AviaSortParam(AviaDetailedFilter.SortType sortType) {
            this.sortType = sortType;
        }
    }

    /**
     * AviaTicketFilterParam and AviaTicketFilterParam2 have the same single AviaTicketFilter field
     * and constructor, so nothing but the class separates them.
     */
    public final class AviaTicketFilterParam implements SearchParam {
        public final AviaTicketFilter filter;

        public AviaTicketFilterParam(AviaTicketFilter aviaTicketFilter) {
            this.filter = aviaTicketFilter;
        }
    }

    public final class AviaTicketFilterParam2 implements SearchParam {
        public final AviaTicketFilter filter;

        public AviaTicketFilterParam2(AviaTicketFilter aviaTicketFilter) {
            this.filter = aviaTicketFilter;
        }
    }

    /**
     * Pairs a BusCity with a RoutePointDirection, the same pairing RailwayDirectionParam and
     * TransferDirectionParam use for their own point types.
     */
    public final class BusCityDirectionParam implements SearchParam {
        public final BusCity city;
        public final RoutePointDirection routeDirection;

        public BusCityDirectionParam(BusCity busCity, RoutePointDirection routePointDirection) {
            this.city = busCity;
            this.routeDirection = routePointDirection;
        }
    }

    /**
     * Order id first, then the passenger list, which is kept by reference and may be empty.
     */
    public final class BusPassengersParam implements SearchParam {
        public final long orderId;
        public final List<BusPassenger> passengers;

        public BusPassengersParam(long j, List<BusPassenger> list) {
            this.orderId = j;
            this.passengers = list;
        }
    }

    /**
     * Fieldless, unlike BusPassengersParam, so it carries no order id or list.
     */
    public final class BusPassengersMarker implements SearchParam {}

    /**
     * The primitive order id is always present; the seat is a nested SeatType.Seat value.
     */
    public final class BusSeatParam implements SearchParam {
        public final long orderId;
        public final SeatType.Seat seat;

        public BusSeatParam(long j, SeatType.Seat seat) {
            this.orderId = j;
            this.seat = seat;
        }
    }

    public final class BusTicketFilterParam implements SearchParam {
        public final BusTicketFilter filter;

        public BusTicketFilterParam(BusTicketFilter busTicketFilter) {
            // A null filter throws, and the exception names the argument 'filtering' rather than
            // the field name filter.
            Intrinsics.checkNotNullParameter(busTicketFilter, "filtering");
            this.filter = busTicketFilter;
        }
    }

    public final class CompanyParam implements SearchParam {
        public final Company company;

        public CompanyParam(Company company) {
            // Throws on a null company, so a built CompanyParam always holds one.
            Intrinsics.checkNotNullParameter(company, "company");
            this.company = company;
        }
    }

    /**
     * CurrencyMarker and CurrencySignal have no fields; CurrencyParam is the one that carries a
     * Currency.
     */
    public final class CurrencyMarker implements SearchParam {}

    public final class CurrencySignal implements SearchParam {}

    /**
     * ProfileSignal and ProfileMarker are fieldless; UserProfileParam below carries the profile
     * itself.
     */
    public final class ProfileSignal implements SearchParam {}

    public final class ProfileMarker implements SearchParam {}

    /**
     * Same UserProfile payload as EmployeeParam; only the class separates them.
     */
    public final class UserProfileParam implements SearchParam {
        public final UserProfile profile;

        public UserProfileParam(UserProfile userProfile) {
            this.profile = userProfile;
        }
    }

    public final class CurrencyParam implements SearchParam {
        public final Currency currency;

        public CurrencyParam(Currency currency) {
            this.currency = currency;
        }
    }

    /**
     * Arguments are (date, count). count is an int with no range check, so 0 or a negative count
     * is stored as given.
     */
    public final class DateParam implements SearchParam {
        public final int count;
        public final LocalDate date;

        public DateParam(LocalDate localDate, int i) {
            this.date = localDate;
            this.count = i;
        }
    }

    /**
     * Holds the same FilterService type as FilterSelected; the two differ only by class and field
     * name.
     */
    public final class FilterServiceParam implements SearchParam {
        public final FilterService filterService;

        public FilterServiceParam(FilterService filterService) {
            this.filterService = filterService;
        }
    }

    /**
     * Wraps one IxteToFiltering in a field named filtering.
     */
    public final class IxteToFilterParam implements SearchParam {
        public final IxteToFiltering filtering;

        public IxteToFilterParam(IxteToFiltering ixteToFiltering) {
            this.filtering = ixteToFiltering;
        }
    }

    /**
     * The chosen HotelCity; HotelCityMarker after it carries no city.
     */
    public final class HotelCityParam implements SearchParam {
        public final HotelCity city;

        public HotelCityParam(HotelCity hotelCity) {
            this.city = hotelCity;
        }
    }

    /**
     * HotelCityMarker, HotelMarker, HotelSignal and HotelTrigger are fieldless: four classes told
     * apart only by type.
     */
    public final class HotelCityMarker implements SearchParam {}

    public final class HotelMarker implements SearchParam {}

    public final class HotelSignal implements SearchParam {}

    public final class HotelTrigger implements SearchParam {}

    /**
     * Hotel id as a primitive long.
     */
    public final class HotelIdParam implements SearchParam {
        public final long hotelId;

        public HotelIdParam(long j) {
            this.hotelId = j;
        }
    }

    public final class HotelSearchParam implements SearchParam {
        public final HotelSearchFilter filter;

        public HotelSearchParam(HotelSearchFilter hotelSearchFilter) {
            this.filter = hotelSearchFilter;
        }
    }

    /**
     * Takes the filter first, then the query. The query is not checked, so null or empty text is
     * kept, and the filter is the same type HotelSearchParam holds.
     */
    public final class HotelSearchTextParam implements SearchParam {
        public final HotelSearchFilter filter;
        public final String query;

        public HotelSearchTextParam(HotelSearchFilter hotelSearchFilter, String str) {
            this.filter = hotelSearchFilter;
            this.query = str;
        }
    }

    /**
     * Only the sort type, with no filter attached.
     */
    public final class HotelSortParam implements SearchParam {
        public final HotelSortType sortType;

        public HotelSortParam(HotelSortType hotelSortType) {
            this.sortType = hotelSortType;
        }
    }

    public final class HotelVariantsParam implements SearchParam {
        public final List<HotelVariant> variants;

        public HotelVariantsParam(List<HotelVariant> list) {
            // A null list throws, naming the argument 'variantList'; an empty list passes and is
            // stored.
            Intrinsics.checkNotNullParameter(list, "variantList");
            this.variants = list;
        }
    }

    /**
     * IdParam, ItemIdParam, LongIdParam and OrderIdParam each hold one primitive long and nothing
     * else; which kind of id it is comes only from the class.
     */
    public final class IdParam implements SearchParam {
        public final long id;

        public IdParam(long j) {
            this.id = j;
        }
    }

    /**
     * No bounds check: -1 or an index past the end of a list is stored unchanged.
     */
    public final class IndexParam implements SearchParam {
        public final int index;

        public IndexParam(int i) {
            this.index = i;
        }
    }

    public final class ItemIdParam implements SearchParam {
        public final long itemId;

        public ItemIdParam(long j) {
            this.itemId = j;
        }
    }

    /**
     * The field is named page but holds a FileChooserSource.
     */
    public final class PageParam implements SearchParam {
        public final FileChooserSource page;

        public PageParam(FileChooserSource source) {
            this.page = source;
        }
    }

    /** Support chat: an event about the open dialog. */
    public final class SupportDialogEvent implements SearchParam {}

    // Trip details: the screen reloads, cancels or opens services on these.
    public final class TripChanged implements SearchParam {}

    /**
     * Fieldless like TripChanged above.
     */
    public final class ServicesChanged implements SearchParam {}

    public final class TimeZoneChanged implements SearchParam {}

    /**
     * ServiceSelected, ServiceChanged, ShowService and AnnulBooking each hold only a serviceId;
     * the class alone separates them.
     */
    public final class ServiceSelected implements SearchParam {
        public final long serviceId;

        public ServiceSelected(long serviceId) {
            this.serviceId = serviceId;
        }
    }

    public final class ServiceChanged implements SearchParam {
        public final long serviceId;

        public ServiceChanged(long serviceId) {
            this.serviceId = serviceId;
        }
    }

    public final class ShowService implements SearchParam {
        public final long serviceId;

        public ShowService(long serviceId) {
            this.serviceId = serviceId;
        }
    }

    public final class AnnulBooking implements SearchParam {
        public final long serviceId;

        public AnnulBooking(long serviceId) {
            this.serviceId = serviceId;
        }
    }

    /**
     * The ticket id list is stored by reference and may be empty; it travels with the service id,
     * which comes first in the constructor.
     */
    public final class CancelTrainTickets implements SearchParam {
        public final long serviceId;
        public final java.util.List<Long> ticketIds;

        public CancelTrainTickets(long serviceId, java.util.List<Long> ticketIds) {
            this.serviceId = serviceId;
            this.ticketIds = ticketIds;
        }
    }

    public final class FilterSelected implements SearchParam {
        public final ru.cybenia.app.domain.model.service.FilterService filter;

        public FilterSelected(ru.cybenia.app.domain.model.service.FilterService filter) {
            this.filter = filter;
        }
    }

    /**
     * The penalty is a BigDecimal with no null, sign or scale check, so 0 or a negative amount is
     * stored as given.
     */
    public final class CancelWithPenalty implements SearchParam {
        public final long serviceId;
        public final java.math.BigDecimal penalty;

        public CancelWithPenalty(long serviceId, java.math.BigDecimal penalty) {
            this.serviceId = serviceId;
            this.penalty = penalty;
        }
    }

    public final class TaxiMarker implements SearchParam {}

    public final class LongIdParam implements SearchParam {
        public final long id;

        public LongIdParam(long j) {
            this.id = j;
        }
    }

    /**
     * Ids keep the order given: new IdPairParam(5, 9) gives firstId 5 and secondId 9.
     */
    public final class IdPairParam implements SearchParam {
        public final long firstId;
        public final long secondId;

        public IdPairParam(long j, long j2) {
            this.firstId = j;
            this.secondId = j2;
        }
    }

    public final class OrderIdParam implements SearchParam {
        public final long orderId;

        public OrderIdParam(long j) {
            this.orderId = j;
        }
    }

    /**
     * One Passenger; PassengerMarker below has no field.
     */
    public final class PassengerParam implements SearchParam {
        public final Passenger passenger;

        public PassengerParam(Passenger passenger) {
            this.passenger = passenger;
        }
    }

    public final class PassengerMarker implements SearchParam {}

    /**
     * Holds a TripPreApproved in a field named trip.
     */
    public final class PreApprovedTripParam implements SearchParam {
        public final TripPreApproved trip;

        public PreApprovedTripParam(TripPreApproved tripPreApproved) {
            this.trip = tripPreApproved;
        }
    }

    /**
     * TripMarker, TripSignal, TripTrigger, TripsChangedParam and TripsRefreshParam all have no
     * fields; only their classes differ.
     */
    public final class TripMarker implements SearchParam {}

    public final class TripSignal implements SearchParam {}

    public final class TripTrigger implements SearchParam {}

    public final class TripsChangedParam implements SearchParam {}

    public final class TripsRefreshParam implements SearchParam {}

    /**
     * A RailwayStation paired with a RoutePointDirection.
     */
    public final class RailwayDirectionParam implements SearchParam {
        public final RailwayStation station;
        public final RoutePointDirection routeDirection;

        public RailwayDirectionParam(RailwayStation railwayStation, RoutePointDirection routePointDirection) {
            this.station = railwayStation;
            this.routeDirection = routePointDirection;
        }
    }

    /**
     * ReservationMarker, ReservationSignal and ReservationTrigger are fieldless, like the Trip and
     * Hotel groups.
     */
    public final class ReservationMarker implements SearchParam {}

    public final class ReservationSignal implements SearchParam {}

    public final class ReservationTrigger implements SearchParam {}

    /**
     * Reservation id as a primitive long.
     */
    public final class ReservationIdParam implements SearchParam {
        public final long reservationId;

        public ReservationIdParam(long j) {
            this.reservationId = j;
        }
    }

    public final class RideLimitParam implements SearchParam {
        public final TaxiRideLimit rideLimit;

        public RideLimitParam(TaxiRideLimit taxiRideLimit) {
            // Throws on a null limit before assigning, so rideLimit is never null.
            Intrinsics.checkNotNullParameter(taxiRideLimit, "rideLimit");
            this.rideLimit = taxiRideLimit;
        }
    }

    /**
     * Fieldless; SearchTypeParam right after it carries the search type and text.
     */
    public final class SearchMarker implements SearchParam {}

    public final class SearchTypeParam implements SearchParam {
        public final SearchType searchType;
        public final String query;

        /**
         * Only searchType goes through Intrinsics.checkNotNullParameter. query is not checked and may be null or empty.
         */
        public SearchTypeParam(SearchType searchType, String str) {
            Intrinsics.checkNotNullParameter(searchType, "searchType");
            this.searchType = searchType;
            this.query = str;
        }
    }

    /**
     * A single service id plus a list of service ids kept by reference; the constructor does not
     * check that the single id appears in the list.
     */
    public final class ServiceIdsParam implements SearchParam {
        public final long serviceId;
        public final List<Long> serviceIds;

        public ServiceIdsParam(long j, List<Long> list) {
            this.serviceId = j;
            this.serviceIds = list;
        }
    }

    public final class SignerParam implements SearchParam {
        public final CompanyTripExpense expense;

        public SignerParam(CompanyTripExpense companyTripExpense) {
            this.expense = companyTripExpense;
        }
    }

    /**
     * Ticket id as a primitive long.
     */
    public final class TicketIdParam implements SearchParam {
        public final long ticketId;

        public TicketIdParam(long j) {
            this.ticketId = j;
        }
    }

    /**
     * Arguments are (index, time): new TimeParam(0, LocalTime.of(9, 30)) stores index 0 and 09:30.
     */
    public final class TimeParam implements SearchParam {
        public final int index;
        public final LocalTime time;

        public TimeParam(int i, LocalTime localTime) {
            this.index = i;
            this.time = localTime;
        }
    }

    /**
     * The train id comes before the seat id list in the constructor, the reverse of the field
     * order.
     */
    public final class TrainIdsParam implements SearchParam {
        public final List<Long> seatIds;
        public final long trainId;

        public TrainIdsParam(long j, List<Long> list) {
            this.trainId = j;
            this.seatIds = list;
        }
    }

    /**
     * One TrainSeat; TrainMarker after it has no field.
     */
    public final class TrainSeatParam implements SearchParam {
        public final TrainSeat seat;

        public TrainSeatParam(TrainSeat trainSeat) {
            this.seat = trainSeat;
        }
    }

    public final class TrainMarker implements SearchParam {}

    /**
     * TrainTicketFilterParam and TrainDetailedFilterParam wrap two different filter types,
     * TrainTicketFilter and TrainDetailedFilter.
     */
    public final class TrainTicketFilterParam implements SearchParam {
        public final TrainTicketFilter filter;

        public TrainTicketFilterParam(TrainTicketFilter trainTicketFilter) {
            this.filter = trainTicketFilter;
        }
    }

    public final class TrainDetailedFilterParam implements SearchParam {
        public final TrainDetailedFilter filter;

        public TrainDetailedFilterParam(TrainDetailedFilter trainDetailedFilter) {
            this.filter = trainDetailedFilter;
        }
    }

    /**
     * TransferMarker, TransferSignal and TransferTrigger are fieldless.
     */
    public final class TransferMarker implements SearchParam {}

    public final class TransferSearchFilterParam implements SearchParam {
        public final TransferSearchFilter filter;

        public TransferSearchFilterParam(TransferSearchFilter transferSearchFilter) {
            this.filter = transferSearchFilter;
        }
    }

    public final class TransferSignal implements SearchParam {}

    public final class TransferTrigger implements SearchParam {}

    /**
     * A TransferPlace paired with a RoutePointDirection, passed in that order.
     */
    public final class TransferDirectionParam implements SearchParam {
        public final TransferPlace place;
        public final RoutePointDirection routeDirection;

        public TransferDirectionParam(TransferPlace transferPlace, RoutePointDirection routePointDirection) {
            this.place = transferPlace;
            this.routeDirection = routePointDirection;
        }
    }

    /**
     * A single Document; DocumentListParam holds many.
     */
    public final class DocumentParam implements SearchParam {
        public final Document document;

        public DocumentParam(Document document) {
            this.document = document;
        }
    }

    public final class DocumentListParam implements SearchParam {
        public final List<Document> documents;

        public DocumentListParam(List<Document> list) {
            // A null list throws, naming the argument 'list'; an empty list passes.
            Intrinsics.checkNotNullParameter(list, "list");
            this.documents = list;
        }
    }

    /**
     * A caller-chosen boolean, unlike DefaultFlagParam and DefaultTrueParam, whose flag is fixed.
     */
    public final class FlagParam implements SearchParam {
        public final boolean flag;

        public FlagParam(boolean z) {
            this.flag = z;
        }
    }

    /**
     * One Gender value, stored as passed.
     */
    public final class GenderParam implements SearchParam {
        public final Gender gender;

        public GenderParam(Gender gender) {
            this.gender = gender;
        }
    }

    /**
     * An int count with no range check; 0 and negatives are stored.
     */
    public final class CountParam implements SearchParam {
        public final int count;

        public CountParam(int i) {
            this.count = i;
        }
    }

    public final class CountryFlagParam implements SearchParam {
        public final Country country;
        public final boolean flag;

        /**
         * Arguments are (flag, country), the reverse of the field order.
         */
        public CountryFlagParam(boolean z, Country country) {
            this.flag = z;
            this.country = country;
        }
    }

    /**
     * A Country alone, without the flag that CountryFlagParam adds.
     */
    public final class CountryParam implements SearchParam {
        public final Country country;

        public CountryParam(Country country) {
            this.country = country;
        }
    }

    public final class ExportMarker implements SearchParam {}

    /**
     * Same ExportFormat payload as SearchLinkParam; ExportMarker above is fieldless.
     */
    public final class ExportFormatParam implements SearchParam {
        public final ExportFormat format;

        public ExportFormatParam(ExportFormat exportFormat) {
            this.format = exportFormat;
        }
    }

    public final class AlraBexAirportParam implements SearchParam {
        public final AlraBexAirport airport;

        public AlraBexAirportParam(AlraBexAirport alraBexAirport) {
            // A null airport throws, so airport is always set in a built message.
            Intrinsics.checkNotNullParameter(alraBexAirport, "airport");
            this.airport = alraBexAirport;
        }
    }

    /**
     * Uses AlraBexPointDirection rather than the RoutePointDirection the other direction messages
     * carry, and holds no point of its own.
     */
    public final class AlraBexDirectionParam implements SearchParam {
        public final AlraBexPointDirection routeDirection;

        public AlraBexDirectionParam(AlraBexPointDirection alraBexPointDirection) {
            this.routeDirection = alraBexPointDirection;
        }
    }

    /**
     * AlraBexFilterParam, AlraBexTerminalParam and AlraBexTicketParam each wrap one value of their
     * own type; AlraBexTicketParam holds an AlraBexTicketFilter.
     */
    public final class AlraBexFilterParam implements SearchParam {
        public final AlraBexDetailedFilter filter;

        public AlraBexFilterParam(AlraBexDetailedFilter alraBexDetailedFilter) {
            this.filter = alraBexDetailedFilter;
        }
    }

    /**
     * AlraBexMarker and AlraBexSignal are both fieldless. Their class is the only difference.
     */
    public final class AlraBexMarker implements SearchParam {}

    public final class AlraBexTerminalParam implements SearchParam {
        public final AlraBexTerminal terminal;

        public AlraBexTerminalParam(AlraBexTerminal alraBexTerminal) {
            this.terminal = alraBexTerminal;
        }
    }

    public final class AlraBexTicketParam implements SearchParam {
        public final AlraBexTicketFilter filter;

        public AlraBexTicketParam(AlraBexTicketFilter alraBexTicketFilter) {
            this.filter = alraBexTicketFilter;
        }
    }

    public final class AlraBexSignal implements SearchParam {}

    /**
     * Its constructor takes no argument and always sets flag to false.
     */
    public final class DefaultFlagParam implements SearchParam {
        public final boolean flag;

        public DefaultFlagParam() {
            this.flag = false;
        }
    }

    /**
     * Its constructor takes no argument and always sets flag to true, the opposite of
     * DefaultFlagParam.
     */
    public final class DefaultTrueParam implements SearchParam {
        public final boolean flag;

        public DefaultTrueParam() {
            this.flag = true;
        }
    }

    /** An event without arguments; several screens publish it (a trip row tap, a search reset, a saved analytics field). */
    public final class NoArgsParam implements SearchParam {}

    /** A log in succeeded: AppPresenter opens the main screen. */
    public final class LoggedInParam implements SearchParam {}

    /**
     * Fieldless despite its name; it carries no service or id.
     */
    public final class ServiceParam implements SearchParam {}

    /** Listened to by the train booking page. */
    public final class NoArgsParam14 implements SearchParam {}

    /** An order was booked: the booking screens close and the trip reloads. */
    public final class NoArgsParam24 implements SearchParam {}

    /** The services of a trip changed: screens that show them reload. */
    public final class ServicesUpdatedParam implements SearchParam {}

    /** The return date of the avia booking screen was cleared. */
    public final class ReturnDateResetParam implements SearchParam {}

    /** A selector on the booking screen closed: the keyboard goes away. */
    public final class HideKeyboardParam implements SearchParam {}

    /** A search of the booking screen found nothing: it shows its no-result state. */
    public final class NoResultParam implements SearchParam {}

    /** An employee picked as a passenger of the booking screen. */
    public final class EmployeeParam implements SearchParam {
        /**
         * The picked employee as a UserProfile, the same type UserProfileParam carries.
         */
        public final UserProfile profile;

        public EmployeeParam(UserProfile profile) {
            this.profile = profile;
        }
    }
    /** An avia ticket exchange request went out to the support dialog. */
    public final class ExchangeParam implements SearchParam {}

    /** Log out confirmed in LogoutDialogFragment: MiscPresenter ends the session. */
    public final class LogoutRequested implements SearchParam {}

    /** The user's documents were saved or deleted: document lists reload. */
    public final class NoArgsParam6 implements SearchParam {}

    /** The user's mile cards were saved or deleted: the mile card list reloads. */
    public final class NoArgsParam12 implements SearchParam {}

    /** The user's profile was saved: screens showing profile data reload. */
    public final class NoArgsParam15 implements SearchParam {}

    /** A transfer search started from the booking screen. */
    public final class TransferParam implements SearchParam {}

    /** A bus search started from the booking screen. */
    public final class BusParam implements SearchParam {}

    /** A VIP hall search started from the booking screen. */
    public final class AlraBexParam implements SearchParam {}

    /** A hotel was picked on the map page: the list presenter opens its details. */
    public final class HotelSelected implements SearchParam {
        /**
         * The picked hotel as one HotelVariant, the element type HotelVariantsParam carries as a
         * list.
         */
        public final HotelVariant hotel;

        public HotelSelected(HotelVariant hotel) {
            this.hotel = hotel;
        }
    }

    /** The train search filter is dropped: the variant list stops searching. */
    public final class ClearTicketFilter implements SearchParam {}
}
