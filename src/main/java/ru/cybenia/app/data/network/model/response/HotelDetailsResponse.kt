/*
 * Describes the JSON body of a hotel-details reply as Gson-mapped Kotlin data classes, with no
 * logic of their own. Deserialization fills HotelDetailsResponse, whose result carries the status
 * fields required by ApiResponse.ApiResult plus the hotel, its grouped room offers and a flat
 * room-info list. Hotel.Rooms.Room and RoomGroup.Room read the same room keys and share the nested
 * OfferData, RoomAdditionalPrices, RoomAdd and RoomExtras types, so changing one of those types
 * changes how both lists parse. RoomImagePayload is used by both room shapes and by the group
 * image list. Each key name comes from a SerializedName annotation or, where there is none, from
 * the Kotlin property name itself.
 */
package ru.cybenia.app.data.network.model.response

import api.ApiResponse
import com.google.gson.annotations.SerializedName
import ru.cybenia.app.data.network.model.response.payload.AlleVoRestrictionPayload

/**
 * Top-level reply. None of id, result and error is annotated, so each reads the JSON key of the
 * same name. result and error satisfy the ApiResponse contract, so other code can read them
 * through the interface.
 */
data class HotelDetailsResponse(
    val id: String,
    override val result: Result,
    override val error: ApiResponse.ApiError?
) : ApiResponse {
    /**
     * Properties without SerializedName take their JSON key from the property name, which is why
     * currency_code, error_code and the others keep snake case and alleVo keeps camel case.
     * Renaming one of them changes the key it reads. An absent list key gives null, not an empty
     * list.
     */
    data class Result(
        override val currency_code: String,
        override val error: String,
        override val locale: String,
        val error_code: String,
        override val result: Boolean,
        val alleVo: List<AlleVoRestrictionPayload>?,
        val hotel: Hotel,
        @SerializedName("room_groups")
        val roomGroups: List<RoomGroup>?,
        @SerializedName("room_info")
        val roomInfo: List<RoomInfo>?
    ) : ApiResponse.ApiResult {
        /**
         * Hotel record. Most keys carry a hotel_ prefix that the property names drop, e.g.
         * hotel_check_in_time becomes checkInTime. images, rating, ratingTotal, ratingVerbose and
         * rooms have no annotation, so they are read from those exact camel-case keys. checkInTime
         * and checkOutTime are declared non-null, but Gson assigns fields reflectively without
         * Kotlin's null checks, so a missing key still leaves null in them. Latitude and longitude
         * arrive as strings and must be parsed before any arithmetic. lowRate is a Float, which
         * holds whole numbers exactly only up to 16,777,216, so 16,777,217 is read as 16,777,216.
         */
        data class Hotel(
            @SerializedName("hotel_id")
            val id: Int?,
            @SerializedName("hotel_name")
            val name: String?,
            @SerializedName("amenities")
            val amenities: Amenities?,
            @SerializedName("amenity_index")
            val amenityIndex: String?,
            @SerializedName("hotel_academservice_active")
            val academServiceActive: Int?,
            @SerializedName("hotel_academservice_id")
            val academServiceId: String?,
            @SerializedName("hotel_bronevik_id")
            val bronevikId: String?,
            @SerializedName("hotel_check_in_time")
            val checkInTime: String,
            @SerializedName("hotel_check_out_time")
            val checkOutTime: String,
            @SerializedName("hotel_city")
            val city: String?,
            @SerializedName("hotel_country")
            val country: String?,
            @SerializedName("hotel_country_code")
            val countryCode: String?,
            @SerializedName("hotel_description")
            val description: String?,
            @SerializedName("hotel_address")
            val address: String?,
            @SerializedName("hotel_email")
            val email: String?,
            @SerializedName("hotel_phone")
            val phone: String?,
            @SerializedName("hotel_kind")
            val kind: String?,
            @SerializedName("hotel_latitude")
            val latitude: String?,
            @SerializedName("hotel_longitude")
            val longitude: String?,
            @SerializedName("hotel_low_rate")
            val lowRate: Float?,
            @SerializedName("hotel_ostrovok_active")
            val ostrovokActive: Int?,
            @SerializedName("hotel_ostrovok_id")
            val ostrovokId: String?,
            @SerializedName("hotel_panda_id")
            val pandaId: String?,
            @SerializedName("hotel_region_id")
            val regionId: Int?,
            @SerializedName("hotel_search_request_date_from")
            val searchRequestDateFrom: String?,
            @SerializedName("hotel_search_request_date_to")
            val searchRequestDateTo: String?,
            @SerializedName("hotel_star_rating")
            val starRating: Int?,
            @SerializedName("hotel_thumbnail")
            val thumbnail: String?,
            @SerializedName("hotel_travel_line_id")
            val travelLineId: String?,
            val images: Images?,
            val rating: Rating?,
            val ratingTotal: Float?,
            val ratingVerbose: String?,
            val rooms: Rooms?,
        ) {
            // Declares no fields, so any JSON object under "rating" parses to an empty instance
            // and its contents are dropped. A non-object value such as a number makes Gson fail
            // with a type mismatch. As a plain class rather than a data class it compares by
            // identity, so two Hotel values parsed from identical JSON with a rating object are
            // not equal.
            class Rating

            // Wraps the list found under the "amenity" key. The expected JSON is therefore an
            // object under "amenities" that holds an array under "amenity", one level deeper than
            // the array itself.
            data class Amenities(
                val amenity: List<Amenity>?
            ) {
                /**
                 * One amenity row. The property hotelAmenitiesGroup_amenityName keeps its
                 * underscore, and all five keys share the hotel_amenities_ prefix.
                 * hotelAmenitiesHotelId repeats the owning hotel's id, which Hotel.id also
                 * carries.
                 */
                data class Amenity(
                    @SerializedName("hotel_amenities_group_amenity_name")
                    val hotelAmenitiesGroup_amenityName: String?,
                    @SerializedName("hotel_amenities_group_name")
                    val hotelAmenitiesGroupName: String?,
                    @SerializedName("hotel_amenities_group_slug")
                    val hotelAmenitiesGroupSlug: String?,
                    @SerializedName("hotel_amenities_hotel_id")
                    val hotelAmenitiesHotelId: Int?,
                    @SerializedName("hotel_amenities_id")
                    val hotelAmenitiesId: Int?
                )
            }

            // Same wrapper pattern as Amenities: an object under "images" that holds an array
            // under "image".
            data class Images(
                val image: List<Image>?
            ) {
                /**
                 * Hotel photo with pixel dimensions. width and height are each nullable
                 * independently of url, so any aspect-ratio calculation must check both. For
                 * example, a 1200 by 800 image gives 1.5 only when neither value is null.
                 */
                data class Image(
                    @SerializedName("hotel_images_height")
                    val height: Int?,
                    @SerializedName("hotel_images_hotel_id")
                    val hotelId: Int?,
                    @SerializedName("hotel_images_id")
                    val imagesId: Int?,
                    @SerializedName("hotel_images_url")
                    val url: String?,
                    @SerializedName("hotel_images_width")
                    val width: Int?
                )
            }

            // An object under "rooms" that holds the array under "room". RoomGroup.rooms is a
            // direct array, but this level adds one more wrapper object.
            data class Rooms(
                val room: List<Room>?
            ) {
                /**
                 * Reads the same keys as RoomGroup.Room, but several property names differ, such
                 * as roomExtras versus extras, roomIsAvailable versus isAvailable and roomName
                 * versus name. roomAmenities is List<Any>, so Gson turns each amenity into a
                 * generic value: objects become LinkedTreeMap, arrays ArrayList and numbers
                 * Double. cancelPenalty, freeCancel and penaltyInfo use camel-case keys, while the
                 * other keys use snake case.
                 */
                data class Room(
                    @SerializedName("account_id")
                    val accountId: Int?,
                    @SerializedName("availability_hash")
                    val availabilityHash: String?,
                    @SerializedName("available_rooms")
                    val availableRooms: Int?,
                    @SerializedName("b2b_recommended_price")
                    val b2bRecommendedPrice: Float?,
                    @SerializedName("cancelPenalty")
                    val cancelPenalty: Float?,
                    @SerializedName("early_checkin_active")
                    val earlyCheckInActive: Boolean?,
                    @SerializedName("early_checkin_price")
                    val earlyCheckInPrice: Float?,
                    @SerializedName("freeCancel")
                    val freeCancel: String?,
                    @SerializedName("free_meal")
                    val freeMeal: String?,
                    @SerializedName("hotel_id")
                    val hotelId: Int?,
                    @SerializedName("is_corporate")
                    val isCorporate: Boolean?,
                    @SerializedName("late_checkout_active")
                    val lateCheckoutActive: Boolean?,
                    @SerializedName("late_checkout_price")
                    val lateCheckoutPrice: Float?,
                    @SerializedName("max_guests")
                    val maxGuests: Int?,
                    @SerializedName("offer_data")
                    val offerData: RoomGroup.Room.OfferData?,
                    @SerializedName("penaltyInfo")
                    val penaltyInfo: String?,
                    @SerializedName("rate_code")
                    val rateCode: String?,
                    @SerializedName("rate_price")
                    val ratePrice: Float?,
                    @SerializedName("request_id")
                    val requestId: Int?,
                    @SerializedName("room_additional_prices")
                    val roomAdditionalPrices: RoomGroup.Room.RoomAdditionalPrices?,
                    @SerializedName("room_adds")
                    val roomAdds: List<RoomGroup.Room.RoomAdd>?,
                    @SerializedName("room_amenities")
                    val roomAmenities: List<Any>?,
                    @SerializedName("room_availability")
                    val roomAvailability: String?,
                    @SerializedName("room_description")
                    val roomDescription: String?,
                    @SerializedName("room_extras")
                    val roomExtras: RoomGroup.Room.RoomExtras?,
                    @SerializedName("room_group_id")
                    val roomGroupId: Int?,
                    @SerializedName("room_id")
                    val roomId: String?,
                    @SerializedName("room_images")
                    val roomImages: List<RoomImagePayload>?,
                    @SerializedName("room_is_available")
                    val roomIsAvailable: Boolean?,
                    @SerializedName("room_meal_descr")
                    val roomMealDescr: String?,
                    @SerializedName("room_name")
                    val roomName: String?,
                    @SerializedName("room_name_id")
                    val roomNameId: String?,
                    @SerializedName("room_provider")
                    val roomProvider: String?,
                    @SerializedName("room_provider_detailed")
                    val roomProviderDetailed: String?,
                    @SerializedName("room_vat_origin_value")
                    val roomVatOriginValue: Float?,
                    @SerializedName("room_vat_type")
                    val roomVatType: Int?,
                    @SerializedName("room_vat_value")
                    val roomVatValue: Float?
                )
            }
        }

        /**
         * One group of rooms keyed by group_code. Here rooms is a plain array under the "rooms"
         * key with no wrapper object. room_images is an object whose list sits under
         * "roomgroupimage".
         */
        data class RoomGroup(
            @SerializedName("group_code")
            val groupCode: String?,
            @SerializedName("group_name")
            val groupName: String?,
            @SerializedName("room_images")
            val roomImages: RoomImages?,
            val rooms: List<Room>?
        ) {
            /**
             * Room offer inside a group. Prices and the two VAT amounts are Floats, and vatType is
             * an Int. offerData, roomAdditionalPrices, extras and the roomAmenities entries use
             * field-less classes. Only their presence survives parsing, plus the number of entries
             * in the case of roomAmenities.
             */
            data class Room(
                @SerializedName("account_id")
                val accountId: Int?,
                @SerializedName("availability_hash")
                val availabilityHash: String?,
                @SerializedName("available_rooms")
                val availableRooms: Int?,
                @SerializedName("b2b_recommended_price")
                val b2bRecommendedPrice: Float?,
                @SerializedName("cancelPenalty")
                val cancelPenalty: Float?,
                @SerializedName("early_checkin_active")
                val earlyCheckInActive: Boolean?,
                @SerializedName("early_checkin_price")
                val earlyCheckInPrice: Float?,
                @SerializedName("freeCancel")
                val freeCancel: String?,
                @SerializedName("free_meal")
                val freeMeal: String?,
                @SerializedName("hotel_id")
                val hotelId: Int?,
                @SerializedName("is_corporate")
                val isCorporate: Boolean?,
                @SerializedName("late_checkout_active")
                val lateCheckoutActive: Boolean?,
                @SerializedName("late_checkout_price")
                val lateCheckoutPrice: Float?,
                @SerializedName("max_guests")
                val maxGuests: Int?,
                @SerializedName("offer_data")
                val offerData: OfferData?,
                @SerializedName("penaltyInfo")
                val penaltyInfo: String?,
                @SerializedName("rate_code")
                val rateCode: String?,
                @SerializedName("rate_price")
                val ratePrice: Float?,
                @SerializedName("request_id")
                val requestId: Int?,
                @SerializedName("room_additional_prices")
                val roomAdditionalPrices: RoomAdditionalPrices?,
                @SerializedName("room_adds")
                val roomAdds: List<RoomAdd>?,
                @SerializedName("room_amenities")
                val roomAmenities: List<RoomAmenity>?,
                @SerializedName("room_availability")
                val roomAvailability: String?,
                @SerializedName("room_description")
                val roomDescription: String?,
                @SerializedName("room_extras")
                val extras: RoomExtras?,
                @SerializedName("room_group_id")
                val roomGroupId: Int?,
                @SerializedName("room_id")
                val roomId: String?,
                @SerializedName("room_images")
                val roomImages: List<RoomImagePayload>?,
                @SerializedName("room_is_available")
                val isAvailable: Boolean?,
                @SerializedName("room_meal_descr")
                val mealDescr: String?,
                @SerializedName("room_name")
                val name: String?,
                @SerializedName("room_name_id")
                val nameId: String?,
                @SerializedName("room_provider")
                val provider: String?,
                @SerializedName("room_provider_detailed")
                val providerDetailed: String?,
                @SerializedName("room_vat_origin_value")
                val vatOriginValue: Float?,
                @SerializedName("room_vat_type")
                val vatType: Int?,
                @SerializedName("room_vat_value")
                val vatValue: Float?
            ) {
                // Field-less like Rating: an object parses to an empty instance and equality is by
                // identity. Whenever it is non-null, the containing Room therefore compares
                // unequal to a fresh parse of the same data. Hotel.Rooms.Room uses this same type.
                class OfferData
                class RoomAdditionalPrices
                // Used only by RoomGroup.Room; Hotel.Rooms.Room keeps its amenities as List<Any>
                // instead.
                class RoomAmenity
                // Shared by RoomGroup.Room.extras and Hotel.Rooms.Room.roomExtras, both read from
                // room_extras.
                class RoomExtras
                // Add-on item whose code, description, title and uid come from keys of the same
                // names. As a data class it compares by value, unlike its field-less siblings.
                // RoomInfo.roomAdds reads the same room_adds key as a String, not as a list of
                // these.
                data class RoomAdd(
                    val code: String?,
                    val description: String?,
                    val title: String?,
                    val uid: Int?
                )
            }

            /**
             * Wrapper around the group image list, which sits under roomgroupimage rather than
             * directly under room_images.
             */
            data class RoomImages(
                @SerializedName("roomgroupimage")
                val roomGroupImage: List<RoomImagePayload>?
            )
        }

        /**
         * Room photo shared by both room shapes and by RoomImages. Ids are Long here, while
         * Images.Image uses Int for similar ids, so an id above 2,147,483,647 fits here but not in
         * those Int fields.
         */
        data class RoomImagePayload(
            @SerializedName("hotel_room_images_id") val imageId: Long?,
            @SerializedName("hotel_room_images_hotel_id") val hotelId: Long?,
            @SerializedName("hotel_room_images_room_group_id") val roomGroupId: Long?,
            @SerializedName("hotel_room_images_url") val url: String?,
            @SerializedName("hotel_room_images_height") val height: Int?,
            @SerializedName("hotel_room_images_width") val width: Int?
        )

        /**
         * Flat per-room summary. Free cancellation comes under free_cancel here but under
         * freeCancel in the room classes, and room_adds is a String here instead of a list. error,
         * meal and result have no annotation, so their keys are exactly those names. additionData
         * is Any?, so a JSON object lands as LinkedTreeMap and a number as Double; for example, 2
         * becomes 2.0.
         */
        data class RoomInfo(
            @SerializedName("account_id")
            val accountId: Int?,
            @SerializedName("addition_data")
            val additionData: Any?,
            @SerializedName("b2b_recommended_price")
            val b2bRecommendedPrice: Float?,
            @SerializedName("free_cancel")
            val freeCancel: String?,
            @SerializedName("has_free_rooms")
            val hasFreeRooms: Boolean?,
            @SerializedName("has_meal")
            val hasMeal: Boolean?,
            @SerializedName("hotel_city")
            val hotelCity: String?,
            @SerializedName("hotel_country")
            val hotelCountry: String?,
            @SerializedName("hotel_name")
            val hotelName: String?,
            @SerializedName("hotel_room_additional_prices")
            val hotelRoomAdditionalPrices: HotelRoomAdditionalPrices?,
            @SerializedName("hotel_search_request_count_adt")
            val hotelSearchRequestCountAdt: Int?,
            @SerializedName("hotel_search_request_date_from")
            val hotelSearchRequestDateFrom: String?,
            @SerializedName("hotel_search_request_date_to")
            val hotelSearchRequestDateTo: String?,
            @SerializedName("hotel_search_result_id")
            val hotelSearchResultId: String?,
            @SerializedName("hotel_search_result_min_price")
            val hotelSearchResultMinPrice: Float?,
            @SerializedName("hotel_star_rating")
            val hotelStarRating: Int?,
            @SerializedName("hotel_travel_line_id")
            val hotelTravelLineId: String?,
            @SerializedName("rate_code")
            val rateCode: String?,
            @SerializedName("rate_price")
            val ratePrice: Float?,
            @SerializedName("room_adds")
            val roomAdds: String?,
            @SerializedName("room_name")
            val roomName: String?,
            @SerializedName("room_name_id")
            val roomNameId: String?,
            @SerializedName("room_provider_details")
            val roomProviderDetails: String?,
            @SerializedName("room_vat_type")
            val roomVatType: Int?,
            @SerializedName("room_vat_value")
            val roomVatValue: Float?,
            @SerializedName("with_vat")
            val withVat: Boolean?,
            val error: String?,
            val meal: String?,
            val result: Boolean?
        ) {
            // Field-less like RoomGroup.Room.RoomAdditionalPrices but a separate type, so a value
            // of one cannot be passed where the other is expected.
            class HotelRoomAdditionalPrices
        }
    }
}
