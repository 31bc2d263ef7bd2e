package avia.checkout.jobs

import app.error.ErrorReporter
import ru.cybenia.app.presentation.variant.avia.checkout.AviaVariantCheckoutPresenter

/** The checkout's error reporter, for the jobs written as plain functions. */
internal fun errorHandler(p: AviaVariantCheckoutPresenter): ErrorReporter = p.getErrorHandler()

internal fun showBookingError(p: AviaVariantCheckoutPresenter, message: String) = p.showBookingError(message)

/** Loads the countries (for foreign documents), then the passengers' documents. */
internal suspend fun AviaVariantCheckoutPresenter.getCountryList() = getCountryListJob(this)

internal suspend fun AviaVariantCheckoutPresenter.getPreApprovedTrips() = getPreApprovedTripsJob(this)

/** Shows the checkout's progress; [lowerThird] names the overlay's place, which the screen decides itself. */
internal fun AviaCheckoutView.showProgress(lowerThird: Boolean) = showProgress(true)

