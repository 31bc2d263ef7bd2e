package app.ui.cyronor

import ru.cybenia.app.domain.model.allevo.AlleVoRestriction
import ru.cybenia.app.domain.model.service.cyronor.CyroNorTicket

/** Kotlin form of the PassengerItem constructor: the ticket row, its download click and its policy click. */
fun PassengerItem(
    ticket: CyroNorTicket,
    onDownloadTicketClick: (PassengerItem) -> Unit,
    onAlleVoViolationClick: (List<AlleVoRestriction>) -> Unit,
    isDownloadPdfEnable: Boolean,
    @Suppress("UNUSED_PARAMETER") vararg unused: Unit,
): PassengerItem = PassengerItem(ticket, onDownloadTicketClick, onAlleVoViolationClick, isDownloadPdfEnable)
