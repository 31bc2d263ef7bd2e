/*
 * Triggers startCountDown on the supplied progress view; private to this file.
 */
package ru.cybenia.app.ui.fragment.trips.details

import ru.cybenia.app.global.ui.view.BookingProgressView

private suspend fun issueServiceProgress(it: BookingProgressView) {
    it.startCountDown()
}
