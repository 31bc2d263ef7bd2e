package transfer.checkout.tasks

import message.SystemMessageSender
import org.koin.core.context.GlobalContext
import ru.cybenia.app.R

// The booking job's names for the checkout view's commands.

fun BookingView.showLoading() = showBookingProgress()

fun BookingView.hideLoading() = hideBookingProgress()

fun BookingView.closeScreen() = close()

/** Tells the user the transfer is booked. */
@Suppress("UnusedReceiverParameter")
fun BookingView.showSuccessMessage() = GlobalContext.get().get<SystemMessageSender>().showMessage(R.string.service_action_success)
