package app.ui.click

import message.SystemMessageSender
import ru.cybenia.app.global.presentation.BasePresenter

/** The click handlers report a failed check through the app's message sender, the one every presenter gets from Koin. */
internal val BasePresenter<*>.errorHandler: SystemMessageSender get() = getKoin().get()

internal fun SystemMessageSender.showError(res: Int) = alertRes(res)

internal fun SystemMessageSender.showError(message: String) = alert(message)
