package ru.cybenia.app.ui.fragment.trips.details

import ru.cybenia.app.global.ui.view.BookingProgressView

class TripDetailsFragment {
    class RestoreProgressCoroutine(
        private val view: BookingProgressView
    ) {
        /**
         * Only restarts the countdown on the view passed in at construction.
         */
        suspend fun run() {
            view.startCountDown()
        }
    }
}
