/*
 * Each function forwards to one existing call, renaming it or filling in or reordering its
 * arguments. None keeps state, so they can be called in any order.
 */
package ru.cybenia.app.ui.fragment.variant.additional

import android.content.Context
import app.events.EventBus
import app.module.SearchParam
import app.passenger.items.PassengerItem
import app.ui.decoration.SpacingItemDecoration
import navigation.Screens
import ru.cybenia.app.domain.model.DigestModel
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter
import ru.cybenia.app.global.ui.view.Toolbar
import ru.cybenia.app.ui.fragment.variant.hotel.details.HotelVariantDetailsFragment
import screens.createScreen
import kotlin.reflect.KClass

// Call forms the booking screen uses for the shared bus, toolbar, list and navigation helpers.
fun EventBus.addListener(kClass: KClass<out SearchParam>, listener: EventBus.Listener) = subscribe(kClass, listener)

/**
 * Takes only the listener, so the caller needs no record of the class it passed to addListener.
 */
fun EventBus.removeListener(listener: EventBus.Listener) = unsubscribe(listener)

/**
 * The fourth argument of addIconButton is always null here, so callers give only the icon, its
 * size, its padding and the click action.
 */
fun Toolbar.addIcon(iconRes: Int, iconWidth: Int, iconHeight: Int, iconPadding: Int, onClick: () -> Unit) =
    addIconButton(iconRes, iconWidth, iconHeight, null, iconPadding, onClick)

fun SpacingItemDecoration(context: Context, spacingVertical: Int, direction: Int) =
    SpacingItemDecoration(context, spacingVertical, direction)

/** A passenger row: the initials go in the description. */
fun DigestModel(id: Long, firstLetter: String?, name: String, payload: Any?) =
    DigestModel(id = id, name = name, description = firstLetter, payload = payload)

fun PassengerItem(model: DigestModel, removePassengerCallback: (PassengerItem) -> Unit) = PassengerItem(model, removePassengerCallback)

/**
 * Packs the three ids and the filter as keyed arguments of a HotelVariantDetailsFragment screen.
 * The keys must match the ones that fragment reads, or it sees the values as missing.
 */
fun Screens.hotelDetails(tripId: Long, variantId: Long, requestId: Long, filtering: HotelSearchFilter) =
    HotelVariantDetailsFragment::class.createScreen(
        "trip_id" to tripId, "variant_id" to variantId, "request_id" to requestId, "filtering" to filtering
    )
