package ru.cybenia.app

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.navigation4.AppFragmentNavigator
import app.navigation4.AppRouter
import app.navigation4.FragmentScreenKt.fragmentScreen
import app.ui.splash.SplashFragmentViewModel
import backend.StubServer
import com.github.terrakok.cicerone.NavigatorHolder
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import prefs.PrefsWrapper
import java.util.concurrent.TimeUnit

/** What every jobs test shares: the stand-in backend, the program's root screen, log in, waiting, and a recording view. */
@RunWith(RobolectricTestRunner::class)
abstract class JobsTestBase {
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

    protected fun await(condition: () -> Boolean): Boolean {
        repeat(150) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    protected fun start(): Host = Robolectric.buildActivity(Host::class.java).setup().get().also {
        assertTrue("log-in form", await { it.findViewById<View>(R.id.authLoginButton)?.isShown == true })
    }

    protected fun Host.logIn(login: String, password: String) {
        findViewById<EditText>(R.id.authLoginEditText).setText(login)
        findViewById<EditText>(R.id.authPasswordEditText).setText(password)
        findViewById<View>(R.id.authLoginButton).performClick()
    }

    protected val prefs get() = GlobalContext.get().get<PrefsWrapper>()

    /** Starts the program and logs in as one of the stand-in backend's users. */
    protected fun loggedIn(login: String = "ivanov@example.com", password: String = "secret1"): Host = start().also {
        it.logIn(login, password)
        assertTrue(await { prefs.sessionIdPref().get() != null })
    }

    /** A view that records the commands its presenter gives it. */
    protected fun <T> recorder(type: Class<T>, calls: MutableMap<String, Array<Any?>?>): T =
        type.cast(java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(type)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args!![0]
                "toString" -> type.simpleName
                else -> { calls[method.name] = args; null }
            }
        })

}
