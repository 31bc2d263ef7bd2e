/*
 * Intercepts navigation in the seat-map web page to read the passengers' chosen seats. A URL
 * containing "?result" is parsed into seat numbers, checked against the passenger count and turned
 * into a carriage holding only those seats, which goes to the presenter's view state. An "/error"
 * URL or a main-frame load failure reopens the seats screen, and all other URLs load normally.
 */
package app.train

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.Passenger
import ru.cybenia.app.domain.model.variant.train.TrainSeat
import ru.cybenia.app.presentation.variant.train.seats.TrainSeatsWebPresenter
import ru.cybenia.app.ui.fragment.variant.train.seats.TrainSeatsWebFragment

class TrainSeatsWebViewClient(
    val fragment: TrainSeatsWebFragment
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(wView: WebView, url: String): Boolean {
        if (url.contains("?result")) {
            // Seat numbers come from the decoded query value: "[4, 9]" gives [4, 9], "[]" gives an
            // empty list, and a non-numeric entry throws NumberFormatException.
            val result = Uri.parse(url).getQueryParameter("result")
            if (result != null) {
                // The page reports the chosen seat numbers as "[1,2,3]"
                val seatNumbers = result.removeSurrounding("[", "]")
                    .trim()
                    .split(",")
                    .filter { it.isNotBlank() }.map { it.trim().toInt() }
                val presenter: TrainSeatsWebPresenter = fragment.presenter
                val passengers: List<Passenger> = presenter.bookingParams.passengers!!
                if (passengers.size <= 4) {
                    // With 2 passengers, "[5]" is too few, while "[5,6,7]" goes through and keeps
                    // all three seats.
                    if (seatNumbers.size < presenter.bookingParams.passengers!!.size) {
                        presenter.notifier.showMessage(R.string.message_train_seats_too_few)
                    } else {
                        val carriage = presenter.carriage
                        // Keep only the seats picked on the page
                        val selectedSeats = presenter.carriage.seats.filter { seat: TrainSeat ->
                            seatNumbers.contains(seat.number)
                        }
                        // Numbers that match no seat in the carriage are dropped without a
                        // message.
                        presenter.viewState.onSeatsSelected(carriage.copy(seats = selectedSeats))
                    }
                } else {
                    presenter.notifier.showMessage(R.string.message_train_seats_too_many)
                }
            }
        } else {
            if (!url.contains("/error")) {
                // Returning false lets the WebView load the URL itself.
                return false
            }
            TrainSeatsWebFragment.openSeatsScreen(fragment)
        }

        // True stops the WebView from navigating to result and error URLs, including a "?result"
        // URL with no result value, which then does nothing.
        return true
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }

    /**
     * A failed main-page load ends selection the same way as an "/error" URL, through submitSeatSelection.
     */
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        if (request.isForMainFrame) TrainSeatsWebFragment.openSeatsScreen(fragment)
    }
}

/** The seat page's reads of the presenter: the search filter and the message sender. */
private val TrainSeatsWebPresenter.bookingParams get() = getFilter()
private val TrainSeatsWebPresenter.notifier get() = getService()
private fun trains.seats.SeatsFilteredView.onSeatsSelected(carriage: ru.cybenia.app.domain.model.variant.train.TrainCarriage) = onSeatsFiltered(carriage)
