/*
 * Gives the train service screen's calls names of its own; each one forwards unchanged to a single
 * member of the error reporter, the view or the message sender.
 */
package train

import app.error.ErrorReporter
import message.SystemMessageSender

suspend fun ErrorReporter.getErrorMessage(error: Throwable, callerName: String): String = awaitErrorMessage(error, callerName)

fun TrainServiceView.showRestoreProgress() = showRestoreServiceProgress()

fun TrainServiceView.hideRestoreProgress() = hideServiceProgress()

fun TrainServiceView.showDownloadProgress() = showDownloadTicketsProgress()

fun TrainServiceView.onTicketsDownloaded(fileName: String) = openZip(fileName)

fun SystemMessageSender.show(res: Int) = showRes(res)
