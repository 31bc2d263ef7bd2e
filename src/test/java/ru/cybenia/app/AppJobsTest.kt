package ru.cybenia.app

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.error.ErrorReporter
import app.events.EventBus
import app.module.SearchParam
import app.navigation4.AppFragmentNavigator
import app.navigation4.AppRouter
import app.navigation4.FragmentScreenKt.fragmentScreen
import app.ui.splash.SplashFragmentViewModel
import backend.StubServer
import com.github.terrakok.cicerone.NavigatorHolder
import com.google.android.material.textfield.TextInputLayout
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import prefs.PrefsWrapper
import ru.cybenia.app.domain.global.NetException
import java.util.concurrent.TimeUnit

/** The start jobs against the stand-in backend: App's Koin, splash, log in, wrong password, reset password, session expiry, log out. */
@RunWith(RobolectricTestRunner::class)
class AppJobsTest {
    /** The root of the program as AppActivity lays it (AppActivity itself waits on the main screen's tabs). */
    class Host : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
            setContentView(R.layout.activity_app)
            GlobalContext.get().get<NavigatorHolder>().setNavigator(AppFragmentNavigator(this, supportFragmentManager))
            GlobalContext.get().get<AppRouter>().newRootScreen(fragmentScreen(SplashFragmentViewModel::class))
        }
    }

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startBackend() {
            server = StubServer.start(0)
            ApiConfig.baseUrl = server.baseUrl()
            System.setProperty("api.base.url", server.baseUrl())
            // Firebase's background start-up may throw under Robolectric; without a default handler Crashlytics ends the JVM.
            Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
            FakeAndroidKeyStore.install()
        }

        @AfterClass @JvmStatic
        fun stopBackend() = server.stop()
    }

    @After
    fun stop() = stopKoin()

    private fun await(condition: () -> Boolean): Boolean {
        repeat(150) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    private fun start(): Host = Robolectric.buildActivity(Host::class.java).setup().get().also {
        assertTrue("log-in form", await { it.findViewById<View>(R.id.authLoginButton)?.isShown == true })
    }

    private fun Host.logIn(login: String, password: String) {
        findViewById<EditText>(R.id.authLoginEditText).setText(login)
        findViewById<EditText>(R.id.authPasswordEditText).setText(password)
        findViewById<View>(R.id.authLoginButton).performClick()
    }

    private val prefs get() = GlobalContext.get().get<PrefsWrapper>()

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

    /** A view that records the commands its presenter gives it. */
    private fun <T> recorder(type: Class<T>, calls: MutableMap<String, Array<Any?>?>): T =
        type.cast(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                "toString" -> type.simpleName
                else -> { calls[method.name] = args; null }
            }
        })

    @Test
    fun desktopShowsTheUsersFutureTrips() {
        val host = start()
        host.logIn("ivanov@example.com", "secret1")
        assertTrue(await { prefs.sessionIdPref().get() != null })
        val calls = mutableMapOf<String, Array<Any?>?>()
        val view = recorder(app.desktop.trips.DesktopTripsView::class.java, calls)
        ru.cybenia.app.presentation.desktop.DesktopPresenter().attachView(view)
        assertTrue(calls.keys.toString(), await { "populateTrips" in calls && "populateRequestCounter" in calls })
        assertTrue((calls["populateTrips"]!![0] as List<*>).isNotEmpty())
    }

    @Test
    fun tripDetailsShowTheTripAndItsServices() {
        val host = start()
        host.logIn("ivanov@example.com", "secret1")
        assertTrue(await { prefs.sessionIdPref().get() != null })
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
