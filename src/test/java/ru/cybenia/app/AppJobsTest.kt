package ru.cybenia.app

import android.app.NotificationManager
import android.content.Intent
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.widget.EditText
import androidx.startup.InitializationProvider
import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import backend.operatorReplyOnTrip
import backend.rows
import com.google.firebase.messaging.RemoteMessage
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import ru.cybenia.app.device.service.NotificationService
import ru.cybenia.app.device.service.PushMessagingService
import ru.cybenia.app.domain.global.NetException
import ru.cybenia.app.ui.AppActivity

/** The start jobs from AppActivity against the stand-in backend: App's Koin, splash to log in, log in to the main screen and its tabs, biometric log in on the next start, push token and notification, wrong password, reset password, session expiry, log out. */
class AppJobsTest : JobsTestBase() {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    @Test
    fun appStartsKoinWithEveryDefinition() {
        val koin = GlobalContext.get()
        app.di.DefinitionModules.modules.flatMap { it.mappings.values }.map { it.beanDefinition }.forEach {
            koin.get<Any>(it.primaryType, it.qualifier, null)
        }
    }

    private fun loginShown(host: AppActivity) = host.findViewById<View>(R.id.authLoginButton)?.isShown == true

    @Test
    fun logInSavesSessionAndOpensTheMainScreenAndItsTabs() {
        val host = loggedIn()
        assertTrue(prefs.sessionIdPref().get()!!.isNotEmpty())
        assertTrue(shown(host).toString(), await { shown(host).take(3) == listOf("RootNavigationFragment", "NavigationFragment", "DesktopFragment") })
        host.findViewById<View>(R.id.navigationTickets).performClick()
        assertTrue(shown(host).toString(), await { "TripsFragment" in shown(host) && "DesktopFragment" !in shown(host) })
        host.findViewById<View>(R.id.navigationMisc).performClick()
        assertTrue(shown(host).toString(), await { "MiscFragment" in shown(host) && "TripsFragment" !in shown(host) })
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

    /** Job 5: "Forgot password?": an unknown login is marked; a known e-mail gets the new-password mail and the screen says so. */
    @Test
    fun resetPasswordMarksAnUnknownLoginAndSaysTheMailWasSent() {
        val host = start()
        tap(R.id.authForgotPasswordButton)
        assertTrue(await { !host.findViewById<View>(R.id.authPasswordLayout).isShown })
        type(R.id.authLoginEditText, "nobody@example.com")
        tap(R.id.authLoginButton)
        val login = view<TextInputLayout>(R.id.authLoginLayout)
        assertTrue(await { login.error != null })
        type(R.id.authLoginEditText, "ivanov@example.com")
        tap(R.id.authLoginButton)
        assertTrue(texts().toString(), await { textShown(host.getString(R.string.auth_email_sent)) })
        assertNull(login.error)
        assertTrue(server.rows("outbox").any { "email" in it && "ivanov@example.com" in it })
    }

    @Test
    fun sessionExpiryClearsTheSession() {
        val host = start()
        host.logIn("petrov@example.com", "secret2")
        assertTrue(await { prefs.sessionIdPref().get() != null })
        var message: String? = null
        GlobalContext.get().get<ErrorReporter>().handleError(NetException(RuntimeException(), 0, "Incorrect session ID"), "test") { message = it }
        assertTrue(await { prefs.sessionIdPref().get() == null && loginShown(host) })
        assertNull(message)
    }

    @Test
    fun logOutFromTheMoreTabReturnsToLogIn() {
        val host = loggedIn("sidorova@example.com", "secret3")
        host.findViewById<View>(R.id.navigationMisc).performClick()
        assertTrue(await { "MiscFragment" in shown(host) })
        GlobalContext.get().get<EventBus>().publish(SearchParam.LogoutRequested())
        assertTrue(shown(host).toString(), await { loginShown(host) })
        assertNull(prefs.sessionIdPref().get())
    }

    @Test
    fun aNotificationTapOpensItsTrip() {
        val host = loggedIn()
        assertTrue(await { "NavigationFragment" in shown(host) })
        activity!!.newIntent(Intent(AppActivity.NOTIFICATION_ACTION).putExtra("type", "AUTH_REQUEST").putExtra("orderId", "5001"))
        assertTrue(shown(host).toString(), await { "TripDetailsFragment" in shown(host) })
    }

    @Test
    fun aNewPushTokenIsBoundToTheSession() {
        loggedIn()
        Robolectric.setupService(PushMessagingService::class.java).onNewToken("device-token-2")
        assertTrue(await { server.rows("pushTokens").any { it.contains("device-token-2") } })
    }

    /** Job 10: the push of a support reply shows its dialog's name as title; its tap opens that trip's chat with the reply. */
    @Test
    fun aNewMessagePushShowsItsDialogAndItsTapOpensTheTripsChat() {
        // Android creates the manifest's start-up provider, which follows the process lifecycle; Robolectric doesn't
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ru.cybenia.app.androidx-startup")
        val host = loggedIn()
        // the app asks for its notification service on resume; Android would start it
        val started = generateSequence { shadowOf(host.application).nextStartedService }.first { it.component?.className == NotificationService::class.java.name }
        Robolectric.buildService(NotificationService::class.java, started).create().startCommand(0, 1)
        val push = server.operatorReplyOnTrip(5001, "The window seat is booked")
        Robolectric.setupService(PushMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app").setData(push).build())
        val notifications = shadowOf(host.getSystemService(NotificationManager::class.java))
        assertTrue(await { notifications.allNotifications.isNotEmpty() })
        val shown = notifications.allNotifications.single()
        assertEquals("Trip #5001" to "The window seat is booked", shadowOf(shown).contentTitle to shadowOf(shown).contentText)
        val tap = shadowOf(shown.contentIntent).savedIntent
        assertEquals("5001", tap.getStringExtra("orderId"))
        activity!!.newIntent(tap)
        assertTrue(shown(host).toString(), await { "SupportDialogFragment" in shown(host) && textShown("The window seat is booked") })
    }

    @Test
    fun theMoreTabShowsTheUsersProfile() {
        loggedIn()
        val calls = mutableMapOf<String, Array<Any?>?>()
        ru.cybenia.app.presentation.misc.MiscPresenter().attachView(recorder(misc.coroutines.MainView::class.java, calls))
        assertTrue(calls.keys.toString(), await { "populateProfile" in calls && "populateRecyclerView" in calls })
        assertEquals(101L, (calls["populateProfile"]!![0] as ru.cybenia.app.domain.model.UserProfile).id)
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

    @Test
    fun onTheNextStartABiometricLogInReplaysTheStoredCredentials() {
        loggedIn("petrov@example.com", "secret2")
        val firstSession = prefs.sessionIdPref().get()
        activity!!.apply { get().finish() }.pause().stop().destroy()
        // The device can authenticate: Robolectric's BiometricPrompt then keeps the session the app starts.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        val host = start()
        assertTrue(await { ShadowBiometricPrompt.getCurrentPrompt() != null && host.findViewById<View>(R.id.authBiometricButton).isShown })
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertTrue(shown(host).toString(), await { "NavigationFragment" in shown(host) })
        assertTrue(prefs.sessionIdPref().get() != firstSession)
    }
}
