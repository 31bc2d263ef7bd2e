/*
 * Starts the countdown of the passed progress view; visible only inside this file.
 */
package ru.cybenia.app.ui.fragment.trips.details

import ru.cybenia.app.global.ui.view.BookingProgressView

private suspend fun aviaTrackSubscribeProgress(it: BookingProgressView) {
    it.startCountDown()
}
