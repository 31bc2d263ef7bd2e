package contract

import transfer.checkout.tasks.BookingView

/** The transfer checkout screen: the booking commands plus the trip cards only the screen shows. */
interface TransferVariantCheckoutView : BookingView {
    fun showTripDigest()

    fun setTripDatesVisible(visible: Boolean)
}
