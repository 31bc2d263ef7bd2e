/*
 * Extension aliases that forward other names to members of BusServiceDetailPresenter and
 * BusServiceDetailView, adding no logic.
 */
package app.presentation.service

import ru.cybenia.app.domain.model.service.BusService
import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter

val BusServiceDetailPresenter.busId: Long get() = getBusId()

fun BusServiceDetailView.showProgressDialog(title: Int) = showProgress(title)

fun BusServiceDetailView.onServiceUpdated() = onOrderChanged()

fun BusServiceDetailView.showService(service: BusService) = populateService(service)

/**
 * Both this and hideDownloadProgress forward to the same hideProgress.
 */
fun BusServiceDetailView.hideLoading() = hideProgress()

fun BusServiceDetailView.showDownloadProgress() = showDownloadTicketsProgress()

fun BusServiceDetailView.hideDownloadProgress() = hideProgress()

/**
 * The downloaded file is handed to the view's zip opener by its name.
 */
fun BusServiceDetailView.onFileDownloaded(fileName: String) = openZip(fileName)
