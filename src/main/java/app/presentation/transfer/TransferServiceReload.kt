package app.presentation.transfer

import ru.cybenia.app.presentation.service.transfer.TransferServicePresenter

/** After an action on the service: shows success, re-broadcasts the service id and loads the trip again. */
internal fun TransferServicePresenter.reloadOnEvent() = reload()
