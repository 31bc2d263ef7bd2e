/*
 * Reads userSession and pushes a changed flag to the view's waiting-message display on the main
 * thread.
 */
package app.screen

import android.os.Handler
import android.os.Looper
import either.Either
import ru.cybenia.app.presentation.navigation.NavigationPresenter

suspend fun NavigationPresenter.observeWaitingMessages() {
    val result = userSession()
    if (result is Either.Right) {
        val isHasServices = result.value
        // Equal values skip the update, so repeated results don't redraw the view.
        if (serviceLoaded != isHasServices){
            serviceLoaded = isHasServices
            Handler(Looper.getMainLooper()).post { viewState.showWaitingMessages(isHasServices) }
        }
    }
}
