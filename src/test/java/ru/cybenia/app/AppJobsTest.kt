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
import backend.forgetSessions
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

    /** "Forgot password?": an unknown login is marked; a known e-mail gets the new-password mail and the screen says so. */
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

    /** The backend has forgotten the session: the next screen's call clears it, says so and returns to log in. */
    @Test
    fun sessionExpiryClearsTheSession() {
        val host = loggedIn("petrov@example.com", "secret2")
        // the desktop's own calls land first (else one of them finds the session gone before the user taps)
        val tickets = view<View>(R.id.navigationTickets, settle = true)
        server.forgetSessions()
        tickets.performClick()
        var said = false
        assertTrue(shown(host).toString(), await { said = said || textShown(host.getString(R.string.error_network_session_expired)); said && prefs.sessionIdPref().get() == null && loginShown(host) })
    }

    @Test
    fun logOutFromTheMoreTabReturnsToLogIn() {
        val host = loggedIn("sidorova@example.com", "secret3")
        host.findViewById<View>(R.id.navigationMisc).performClick()
        assertTrue(await { "MiscFragment" in shown(host) })
        // the toolbar's log-out icon, then the dialog's confirmation
        fun buttons(v: View): List<View> = if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { buttons(v.getChildAt(it)) } else listOf(v).filterIsInstance<androidx.appcompat.widget.AppCompatImageButton>()
        buttons(view<android.view.ViewGroup>(R.id.toolbar)).last().performClick()
        tap(R.id.dialogPositiveButton)
        assertTrue(shown(host).toString(), await { loginShown(host) })
        assertNull(prefs.sessionIdPref().get())
    }

    /** A tap on a trip's notification shows that trip's details and its services; the trip's arrow returns to the screen it opened over. */
    @Test
    fun aNotificationTapOpensItsTrip() {
        val host = loggedIn()
        tap(R.id.navigationMisc)
        assertTrue(shown(host).toString(), await { "MiscFragment" in shown(host) && textShown("Ivanov Ivan Ivanovich") })
        activity!!.newIntent(Intent(AppActivity.NOTIFICATION_ACTION).putExtra("type", "AUTH_REQUEST").putExtra("orderId", "5001"))
        assertTrue(shown(host).toString(), await { "TripDetailsFragment" in shown(host) && textShown("Conference in Sochi") })
        assertTrue(await { (view<androidx.recyclerview.widget.RecyclerView>(R.id.tripServices).adapter?.itemCount ?: 0) > 1 })
        // the trip's title bar arrow leaves it for the More tab, as system Back does
        tap(R.id.toolbarBackButton)
        assertTrue(texts().toString(), await { !textShown("Conference in Sochi") && "MiscFragment" in shown(host) && textShown("Ivanov Ivan Ivanovich") })
    }

    @Test
    fun aNewPushTokenIsBoundToTheSession() {
        loggedIn()
        Robolectric.setupService(PushMessagingService::class.java).onNewToken("device-token-2")
        assertTrue(await { server.rows("pushTokens").any { it.contains("device-token-2") } })
    }

    /** The push of a support reply shows its dialog's name as title; its tap opens that trip's chat with the reply. */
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

    /** The desktop lists the user's coming trips and the request categories. */
    @Test
    fun desktopShowsTheUsersFutureTrips() {
        val host = loggedIn()
        assertTrue(texts().toString(), await { textShown("Sochi") && textShown(host.getString(R.string.trip_category_acceptation)) })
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
