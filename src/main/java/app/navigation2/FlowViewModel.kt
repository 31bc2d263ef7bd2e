package app.navigation2

import androidx.lifecycle.ViewModel
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.Screen

/**
 * The navigation of one container (flow): its Cicerone router, whose navigator the container binds
 * while resumed.
 */
open class FlowViewModel : ViewModel() {
    @JvmField val stateLazy: Lazy<Cicerone<Router>> = lazy { Cicerone.create() }

    val router: Router get() = stateLazy.value.router

    /** Opens the screen on top of the current one. */
    fun replaceWith(screen: Screen) = router.navigateTo(screen)

    fun forward(screen: Screen) = router.navigateTo(screen)

    fun navigateTo(screen: Screen) = router.navigateTo(screen)

    fun navigate(screen: Screen) = router.navigateTo(screen)

    /** Puts the screen in place of the current one. */
    fun replaceScreen(screen: Screen) = router.replaceScreen(screen)

    fun navigateBack() = router.exit()

    fun back() = router.exit()

    fun exit() = router.exit()

    fun navigateBackToRoot() = router.backTo(null)
}
