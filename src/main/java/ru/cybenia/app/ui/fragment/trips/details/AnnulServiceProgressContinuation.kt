/*
 * File-private helper that calls startCountDown on the given booking progress view.
 */
package ru.cybenia.app.ui.fragment.trips.details

import ru.cybenia.app.global.ui.view.BookingProgressView

private suspend fun annulServiceProgress(it: BookingProgressView) {
    it.startCountDown()
}
