/*
 * Describes each service kind by a numeric code, icon and name resources, whether it counts as
 * arbitrary, and a passenger capacity. Constructors with fewer arguments delegate to a masked
 * constructor that fills in defaults, and this decides which constants end up arbitrary. The
 * static get and inArbitraryList forward to the Companion, which scans the constants in
 * declaration order. Codes that match nothing resolve to UNKNOWN.
 */
package ru.cybenia.app.domain.model.service;

import kotlin.enums.EnumEntriesKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.jvm.internal.DefaultConstructorMarker;

import ru.cybenia.app.R;

public enum ServiceType {

    /**
     * Only the five-argument entries set a nonzero capacity, with values 7, 6, 7, 4, 4, 4 and 7.
     * Every other constant gets 0.
     */
    AVIA(1, R.drawable.ic_service_avia, R.string.service_avia, false, 7),
    HOTEL(2, R.drawable.ic_service_hotel, R.string.service_hotel, false, 6),
    TRANSFER(3, R.drawable.ic_service_transfer, R.string.service_transfer_title, false, 7),
    TRAIN(4, R.drawable.ic_service_train, R.string.service_train, false, 4),
    AERO_EXPRESS(5, R.drawable.ic_service_cyronor, R.string.service_cyronor, false, 4),
    /**
     * Three-argument entries such as this one end up with isArbitrary true and capacity 0 through
     * mask 24.
     */
    ARBITRARY(6, R.drawable.ic_service_other, R.string.service_arbitrary),
    BUS(7, R.drawable.ic_service_bus, R.string.service_arbitrary, false, 4),
    AVO(8, R.drawable.ic_service_other, R.string.service_arbitrary),
    INSURANCE(9, R.drawable.ic_service_other, R.string.service_arbitrary),
    CUSTOM_AVIA(10, R.drawable.ic_service_other, R.string.service_avia),
    CUSTOM_HOTEL(11, R.drawable.ic_service_other, R.string.service_hotel),
    CUSTOM_TRANSFER(12, R.drawable.ic_service_other, R.string.service_arbitrary),
    CUSTOM_TRAIN(13, R.drawable.ic_service_other, R.string.service_train),
    CUSTOM_OTHER(14, R.drawable.ic_service_other, R.string.service_arbitrary),
    CUSTOM_TRANSFER_RENT(15, R.drawable.ic_service_other, R.string.service_transfer_title),
    CUSTOM_TRANSFER_MEET(16, R.drawable.ic_service_other, R.string.service_arbitrary),
    CUSTOM_TOUR(17, R.drawable.ic_service_other, R.string.service_arbitrary),
    CUSTOM_VISA(18, R.drawable.ic_service_other, R.string.service_arbitrary),
    CUSTOM_VIP_HALL(19, R.drawable.ic_service_other, R.string.service_arbitrary),
    CUSTOM_INSURANCE(20, R.drawable.ic_service_other, R.string.service_arbitrary),
    CONFERENCE_HALL(21, R.drawable.ic_service_other, R.string.service_cyronor),
    CUSTOM_CYRONOR(22, R.drawable.ic_service_other, R.string.service_cyronor),
    CUSTOM_BUSES(23, R.drawable.ic_service_other, R.string.service_cyronor),
    CUSTOM_VISA_INVIT(24, R.drawable.ic_service_other, R.string.service_cyronor),
    FIELD_TRIP(25, R.drawable.ic_service_other, R.string.service_cyronor),
    CAR_RENT(26, R.drawable.ic_service_other, R.string.service_cyronor),
    /**
     * The four-argument form keeps the false passed here and defaults capacity to 0, so
     * YANDEX_TAXI is not arbitrary.
     */
    YANDEX_TAXI(
        27,
        R.drawable.ic_service_transfer,
        R.string.service_yandex_taxi_title,
        false
    ),
    CUSTOM_BUSINESS_TRAVEL_PASS(28, R.drawable.ic_service_other, R.string.service_arbitrary),
    /**
     * Code 29 is not assigned, so get(29) returns UNKNOWN.
     */
    VIP_HALL(30, R.drawable.ic_service_vip_hall, R.string.service_vip_hall, false, 7),
    /**
     * UNKNOWN is built with three arguments and is therefore arbitrary, so inArbitraryList(-99)
     * returns true.
     */
    UNKNOWN(-99, R.drawable.ic_service_other, R.string.service_arbitrary);

    private static final EnumEntries<ServiceType> ENTRIES = EnumEntriesKt.enumEntries(values());
    public static final Companion Companion = new Companion(null);
    public static ServiceType get(int code) { return Companion.get(code); }
    public static boolean inArbitraryList(int code) { return Companion.inArbitraryList(code); }

    public static EnumEntries<ServiceType> getEntries() {
        return ENTRIES;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ServiceType get(int i) {
            ServiceType serviceType = null;
            // values() returns a new array copy on every lookup.
            for (ServiceType type : ServiceType.values()) {
                if (type.getCode() == i) {
                    serviceType = type;
                    break;
                }
            }
            // For example, get(7) stops at BUS, while a code that matches no constant falls
            // through to UNKNOWN, never null.
            return serviceType == null ? ServiceType.UNKNOWN : serviceType;
        }

        /**
         * Builds a fresh list on each call, holding every constant with isArbitrary set, in
         * declaration order.
         */
        private final List<ServiceType> getArbitraryList() {
            ServiceType[] values = values();
            ArrayList<ServiceType> arrayList = new ArrayList<>();

            for (ServiceType serviceType : values) {
                if (serviceType.isArbitrary()) {
                    arrayList.add(serviceType);
                }
            }

            return arrayList;
        }

        /**
         * Scans that list in order. inArbitraryList(6) is true for ARBITRARY, while
         * inArbitraryList(1) is false because AVIA was built with isArbitrary false.
         */
        public final boolean inArbitraryList(int code) {
            Iterator<ServiceType> it = getArbitraryList().iterator();

            while (true) {
                if (!it.hasNext()) {
                    return false;
                }

                ServiceType next = it.next();
                if (next.getCode() == code) {
                    return true;
                }
            }
        }
    }

    public final int getCode() {
        return this.code;
    }

    public final int getImageRes() {
        return this.imageRes;
    }

    public final int getMaxPassengerCapacity() {
        return this.maxPassengerCapacity;
    }

    public final int getNameRes() {
        return this.nameRes;
    }

    public final boolean isArbitrary() {
        return this.isArbitrary;
    }

    private final int code;
    private final int imageRes;
    private final int maxPassengerCapacity;
    private final int nameRes;
    private final boolean isArbitrary;

    ServiceType(int code, int imageRes, int nameRes) {
        // Mask 24 sets bits 8 and 16, so both defaults apply and the false and 0 passed here are
        // ignored.
        this(code, imageRes, nameRes, false, 0, 24, null);
    }

    ServiceType(int code, int imageRes, int nameRes, boolean isArbitrary) {
        // Mask 16 sets only the capacity bit, so the caller's isArbitrary is kept and capacity
        // becomes 0.
        this(code, imageRes, nameRes, isArbitrary, 0, 16, null);
    }

    ServiceType(int code, int imageRes, int nameRes, boolean isArbitrary, int maxPassengerCapacity) {
        this.code = code;
        this.imageRes = imageRes;
        this.nameRes = nameRes;
        this.isArbitrary = isArbitrary;
        this.maxPassengerCapacity = maxPassengerCapacity;
    }

    // Mask bit 8 makes isArbitrary default to true, bit 16 makes maxPassengerCapacity default to 0.
    ServiceType(int code, int imageRes, int nameRes, boolean isArbitrary, int maxPassengerCapacity, int apt, DefaultConstructorMarker init) {
        // With mask 24, 24 & 8 is 8, giving isArbitrary true, and 24 & 16 is 16, giving capacity
        // 0. The marker argument is not read.
        this(code, imageRes, nameRes, (apt & 8) != 0 ? true : isArbitrary, (apt & 16) != 0 ? 0 : maxPassengerCapacity);
    }
}
