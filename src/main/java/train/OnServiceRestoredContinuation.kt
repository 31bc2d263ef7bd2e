/*
 * After a one-second pause, it reloads the trip through loadTrip.
 */
package train

import kotlinx.coroutines.delay
import ru.cybenia.app.presentation.service.train.TrainServicePresenter

suspend fun TrainServicePresenter.onServiceRestored() {
    delay(1000)
    loadTrip()
}
