package ru.cybenia.app

import android.view.View
import android.widget.EditText
import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import ru.cybenia.app.domain.global.NetException

/** The start jobs against the stand-in backend: App's Koin, splash, log in, wrong password, reset password, session expiry, log out. */
class AppJobsTest : JobsTestBase() {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    @Test
    fun appStartsKoinWithEveryDefinition() {
        val koin = GlobalContext.get()
        app.di.DefinitionModules.modules.flatMap { it.mappings.values }.map { it.beanDefinition }.forEach {
            koin.get<Any>(it.primaryType, it.qualifier, null)
        }
    }

    @Test
    fun logInSavesSessionAndOpensMain() {
        val host = start()
        var opened = false
        GlobalContext.get().get<EventBus>().subscribe(SearchParam.NoArgsParam::class) { opened = true }
        host.logIn("ivanov@example.com", "secret1")
        assertTrue(await { opened })
        assertTrue(prefs.sessionIdPref().get()!!.isNotEmpty())
    }

    @Test
    fun wrongPasswordMarksTheFields() {
        val host = start()
        host.logIn("ivanov@example.com", "wrong")
        val layout = host.findViewById<TextInputLayout>(R.id.authPasswordLayout)
        assertTrue(await { layout.error != null })
        assertEquals(host.getString(R.string.auth_error_password), layout.error.toString())
        assertNull(prefs.sessionIdPref().get())
    }

    @Test
    fun resetPasswordOfAnUnknownLoginMarksIt() {
        val host = start()
        host.findViewById<View>(R.id.authForgotPasswordButton).performClick()
        assertTrue(await { !host.findViewById<View>(R.id.authPasswordLayout).isShown })
        host.findViewById<EditText>(R.id.authLoginEditText).setText("nobody@example.com")
        host.findViewById<View>(R.id.authLoginButton).performClick()
        assertTrue(await { host.findViewById<TextInputLayout>(R.id.authLoginLayout).error != null })
    }

    @Test
    fun sessionExpiryClearsTheSession() {
        val host = start()
        host.logIn("petrov@example.com", "secret2")
        assertTrue(await { prefs.sessionIdPref().get() != null })
        var message: String? = null
        GlobalContext.get().get<ErrorReporter>().handleError(NetException(RuntimeException(), 0, "Incorrect session ID"), "test") { message = it }
        assertTrue(await { prefs.sessionIdPref().get() == null })
        assertNull(message)
    }

    @Test
    fun logOutFromTheMoreTabClearsTheSession() {
        val host = start()
        host.logIn("sidorova@example.com", "secret3")
        assertTrue(await { prefs.sessionIdPref().get() != null })
        val calls = mutableMapOf<String, Array<Any?>?>()
        ru.cybenia.app.presentation.misc.MiscPresenter().attachView(recorder(misc.coroutines.MainView::class.java, calls))
        GlobalContext.get().get<EventBus>().publish(SearchParam.LogoutRequested())
        assertTrue(calls.keys.toString(), await { "logout" in calls })
        assertNull(prefs.sessionIdPref().get())
    }

    @Test
    fun desktopShowsTheUsersFutureTrips() {
        loggedIn()
        val calls = mutableMapOf<String, Array<Any?>?>()
        val view = recorder(app.desktop.trips.DesktopTripsView::class.java, calls)
        ru.cybenia.app.presentation.desktop.DesktopPresenter().attachView(view)
        assertTrue(calls.keys.toString(), await { "populateTrips" in calls && "populateRequestCounter" in calls })
        assertTrue((calls["populateTrips"]!![0] as List<*>).isNotEmpty())
    }

    @Test
    fun tripDetailsShowTheTripAndItsServices() {
        loggedIn()
        val desktop = mutableMapOf<String, Array<Any?>?>()
        ru.cybenia.app.presentation.desktop.DesktopPresenter().attachView(recorder(app.desktop.trips.DesktopTripsView::class.java, desktop))
        assertTrue(await { "populateTrips" in desktop })
        val trip = (desktop["populateTrips"]!![0] as List<*>).map { it as ru.cybenia.app.domain.model.desktop.IxteTo }.first()
        val calls = mutableMapOf<String, Array<Any?>?>()
        val presenter = ru.cybenia.app.presentation.trips.details.TripDetailsPresenter()
        presenter.tripId = trip.id
        // Moxy holds its views weakly: the test keeps its view, as the fragment manager keeps the screen.
        val view = recorder(ru.cybenia.app.presentation.trips.details.TripDetailsView::class.java, calls)
        presenter.attachView(view)
        assertTrue(calls.keys.toString(), await { "showTripTitle" in calls && "showServices" in calls })
        assertEquals(trip.name, calls["showTripTitle"]!![0])
    }
}
