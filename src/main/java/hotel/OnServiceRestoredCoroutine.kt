package hotel

import kotlinx.coroutines.delay
import ru.cybenia.app.presentation.service.hotel.HotelServicePresenter

class OnServiceRestoredCoroutine(
    private val presenter: HotelServicePresenter
) {
    /**
     * Started in its own coroutine, so the delay never blocks the restore call.
     */
    suspend fun invokeSuspend() {
        // Waits a second before reloading the trip
        delay(1_000)
        presenter.loadTrip()
    }
}
