/*
 * Reduces hotel variants to the cheapest one per hotel id, then narrows and orders that list with
 * the detailed filter. filterAndSort first keeps the cheapest variant per id and drops names that
 * do not match the search query. It then sorts by the chosen HotelSortType and applies
 * price/distance, star, amenity and additional-service filters, in that order. All of this runs
 * over a lazy Kotlin Sequence that is evaluated only by the final toList. distanceKm measures from
 * the search filter's city. DistanceComparator and PriceDistanceFilter both receive this
 * processor.
 */
package app.hotel.variantlist;

import android.location.Location;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import ru.cybenia.app.domain.model.variant.hotel.HotelCity;
import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelSortType;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;

public final class HotelVariantProcessor {

    public final HotelDetailedFilter filters;
    public final HotelSearchFilter searchFilter;

    /**
     * Only filters is passed to Intrinsics.checkNotNullParameter; searchFilter is stored as given, but distanceKm
     * reads its city.
     */
    public HotelVariantProcessor(HotelDetailedFilter hotelDetailedFilter, HotelSearchFilter hotelSearchFilter) {
        Intrinsics.checkNotNullParameter(hotelDetailedFilter, "filters");
        this.filters = hotelDetailedFilter;
        this.searchFilter = hotelSearchFilter;
    }

    /**
     * Static helper that takes the processor explicitly. It returns whole kilometres between the
     * search city and the given point. getCity is read once per coordinate, and checkNotNull
     * throws if either read returns null.
     */
    public static final long distanceKm(HotelVariantProcessor hotelVariantProcessor, double latitude, double longitude) {
        Location location = new Location("");
        HotelCity city = hotelVariantProcessor.searchFilter.getCity();
        Intrinsics.checkNotNull(city);
        location.setLatitude(city.getLatitude());
        HotelCity cityAgain = hotelVariantProcessor.searchFilter.getCity();
        Intrinsics.checkNotNull(cityAgain);
        location.setLongitude(cityAgain.getLongitude());
        Location target = new Location("");
        target.setLatitude(latitude);
        target.setLongitude(longitude);
        // distanceTo returns metres as a float; dividing by 1000 and casting to long truncates. So
        // 1999 m gives 1 and anything under 1000 m gives 0.
        return (long) (target.distanceTo(location) / 1000);
    }

    /**
     * Groups variants by getId in a LinkedHashMap, so groups keep the order in which each id first
     * appears. It then keeps the lowest getTotalPrice in each group. A candidate replaces the
     * current cheapest only when the current price is strictly greater (compareTo > 0), so on a
     * tie the earlier variant stays. Example: A(100), B(50), A(80) gives [A(80), B(50)]. A group
     * with one variant never reads its price. Any price that is compared must be non-null or
     * checkNotNull throws. Empty input gives an empty list.
     */
    public final List<HotelVariant> cheapestPerHotel(List<HotelVariant> list) {
        Map byId = new LinkedHashMap();
        for (HotelVariant hotelVariant : list) {
            Long id = hotelVariant.getId();
            Object group = byId.get(id);
            if (group == null) {
                group = new ArrayList();
                byId.put(id, group);
            }
            ((List) group).add(hotelVariant);
        }
        Iterable values = byId.values();
        ArrayList result = new ArrayList();
        Iterator groups = values.iterator();
        while (groups.hasNext()) {
            Iterator iterator = ((List) groups.next()).iterator();
            Object cheapest = null;
            if (iterator.hasNext()) {
                cheapest = iterator.next();
                if (iterator.hasNext()) {
                    HotelVariant first = (HotelVariant) cheapest;
                    Comparable totalPrice = first.getTotalPrice();
                    Intrinsics.checkNotNull(totalPrice);
                    do {
                        Object candidate = iterator.next();
                        HotelVariant candidateVariant = (HotelVariant) candidate;
                        Comparable candidatePrice = candidateVariant.getTotalPrice();
                        Intrinsics.checkNotNull(candidatePrice);
                        if (totalPrice.compareTo(candidatePrice) > 0) {
                            cheapest = candidate;
                            totalPrice = candidatePrice;
                        }
                    } while (iterator.hasNext());
                }
            }
            HotelVariant variant = (HotelVariant) cheapest;
            if (variant != null) {
                result.add(variant);
            }
        }
        return result;
    }

    /**
     * Runs the full pipeline; a list with no variants yields an empty list. The sort comes before
     * the filters, and the filters only drop elements, so the chosen order carries through to the
     * result.
     */
    public final List<HotelVariant> filterAndSort(List<HotelVariant> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Sequence sequence = CollectionsKt.asSequence(cheapestPerHotel(list));
        String searchQuery = this.filters.getSearchQuery();
        // A blank search query lets every variant through; see VariantNameFilter.
        Sequence filtered = SequencesKt.filter(sequence, new VariantNameFilter(searchQuery));
        HotelDetailedFilter detailedFilter = this.filters;
        if (detailedFilter != null) {
            HotelSortType hotelSortType = detailedFilter.getHotelSortType();
            // Any sort type not listed keeps the cheapestPerHotel order, which is the first
            // appearance of each hotel id. If getHotelSortType returned null, switching on it
            // would throw NullPointerException.
            switch (hotelSortType) {
                case PRICE_DESC:
                    filtered = SequencesKt.sortedWith(filtered, new PriceDescComparator());
                    break;
                case PRICE_ASC:
                    filtered = SequencesKt.sortedWith(filtered, new PriceAscComparator());
                    break;
                case DISTANCE:
                    filtered = SequencesKt.sortedWith(filtered, new DistanceComparator(this));
                    break;
                case RATING:
                    filtered = SequencesKt.sortedWith(filtered, new RatingComparator());
                    break;
                default:
                    break;
            }
            // The filters are chained lazily. Each element is tested by price/distance, then
            // stars, then amenities, then additional services, and the first filter that rejects
            // it stops the remaining checks.
            Sequence priceFiltered = SequencesKt.filter(filtered, new PriceDistanceFilter(detailedFilter, this));
            Sequence starsFiltered = SequencesKt.filter(priceFiltered, new StarsFilter(detailedFilter));
            Sequence amenitiesFiltered = SequencesKt.filter(starsFiltered, new AmenitiesFilter(detailedFilter));
            filtered = SequencesKt.filter(amenitiesFiltered, new AdditionalServicesFilter(detailedFilter));
        }
        // The sort and all filters actually execute here, when the sequence is collected.
        return SequencesKt.toList(filtered);
    }

    /**
     * Returns the cheapest-per-hotel list, with no name filter, sort or detailed filter applied.
     */
    public final List<HotelVariant> copyList(List<HotelVariant> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        return CollectionsKt.toList(cheapestPerHotel(list));
    }
}
