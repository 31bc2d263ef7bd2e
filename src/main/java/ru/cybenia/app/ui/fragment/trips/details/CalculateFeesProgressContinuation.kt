/*
 * Private helper that triggers startCountDown on the supplied booking progress view.
 */
package ru.cybenia.app.ui.fragment.trips.details

import ru.cybenia.app.global.ui.view.BookingProgressView

private suspend fun calculateFeesProgress(it: BookingProgressView) {
    it.startCountDown()
}
