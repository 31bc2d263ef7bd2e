/*
 * File-private wrapper that starts the countdown of the passed booking progress view.
 */
package ru.cybenia.app.ui.fragment.trips.details

import ru.cybenia.app.global.ui.view.BookingProgressView

private suspend fun downloadTicketsProgress(it: BookingProgressView) {
    it.startCountDown()
}
