package ru.cybenia.app.ui.fragment.service

import app.ui.cyronor.PassengerItem

/** The row's download-ticket callback. */
val PassengerItem.onDownloadTicketClick: (PassengerItem) -> Unit get() = { onAlleVoClick.invoke(it) }
