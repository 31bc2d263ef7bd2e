/*
 * Handles a restored service by calling x_2.k with 1000 and then relaunching the presenter's load.
 */
package app.presentation.service

import androidx.activity.x_2
import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter

/**
 * Обработка восстановления услуги
 */
internal class ServiceRestoredJob(private val presenter: BusServiceDetailPresenter) {

    suspend fun invokeSuspend() {
        x_2.k(1000)
        presenter.launchLoad()
    }
}
