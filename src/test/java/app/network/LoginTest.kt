/*
 * Tests login against a stub HTTP server through the app's real Koin modules, AuthGatewayImpl and
 * ApiService. The server and the ApiService are shared by the whole class. Each test gets its own
 * in-memory preferences. One test checks a successful login; the other checks that a wrong
 * password fails with NetException and leaves the user logged out.
 */
package app.network

import android.content.SharedPreferences
import app.api.ApiService
import app.data.gateway.AuthGatewayImpl
import app.di.AppModule
import app.di.CoreModule
import app.prefs2.PreferenceKeys
import backend.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import prefs.PrefsWrapper
import prefs.SecurePrefsWrapper
import ru.cybenia.app.ApiConfig
import ru.cybenia.app.domain.global.NetException
import java.lang.reflect.Proxy

/** Log in over HTTP on loopback through AuthGatewayImpl, the app's Retrofit set-up, ApiService and reply check. */
class LoginTest {
    /**
     * Class-wide state: JUnit 4 needs static BeforeClass and AfterClass methods, hence the
     * companion with JvmStatic.
     */
    companion object {
        private lateinit var server: StubServer
        private lateinit var api: ApiService

        @BeforeClass @JvmStatic
        fun start() {
            server = StubServer.start(0)
            // Set before Koin starts and the ApiService is fetched, so the definitions that read
            // the base URL see the stub's address.
            ApiConfig.baseUrl = server.baseUrl()
            api = startKoin { modules(AppModule.appModule, CoreModule.coreModule) }.koin.get()
        }

        @AfterClass @JvmStatic
        fun stop() {
            // Koin is stopped so that another test class can start it again.
            stopKoin()
            server.stop()
        }

        /** In-memory SharedPreferences standing in for the context's preference files the app's Koin definitions use. */
        fun memoryPrefs(): SharedPreferences {
            // All reads and writes of one preferences object go through this map.
            val map = HashMap<String, Any?>()
            // lateinit is needed because the editor's handler returns the editor itself for
            // chaining before the variable is assigned.
            lateinit var editor: SharedPreferences.Editor
            editor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SharedPreferences.Editor::class.java)) { _, m, a ->
                when {
                    // Each put method stores its value under the key at once, so reads see it
                    // without commit or apply.
                    m.name.startsWith("put") -> editor.also { map[a[0] as String] = a[1] }
                    m.name == "remove" -> editor.also { map.remove(a[0]) }
                    m.name == "clear" -> editor.also { map.clear() }
                    // commit reports success; apply and other void methods fall through to null.
                    m.name == "commit" -> true
                    else -> null
                }
            } as SharedPreferences.Editor
            return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SharedPreferences::class.java)) { _, m, a ->
                when {
                    m.name == "edit" -> editor
                    m.name == "contains" -> map.containsKey(a[0])
                    m.name == "getAll" -> map
                    // A missing key returns the default argument the caller passed, as
                    // SharedPreferences does.
                    m.name.startsWith("get") -> if (map.containsKey(a[0])) map[a[0]] else a[1]
                    else -> null
                }
            } as SharedPreferences
        }
    }

    /**
     * A field, so JUnit's new instance per test starts each test with empty preferences.
     */
    private val prefs = PrefsWrapper(PreferenceKeys(memoryPrefs()))
    /**
     * The secure wrapper gets a separate map from the plain one.
     */
    private val gateway = AuthGatewayImpl(api, prefs, SecurePrefsWrapper(PreferenceKeys(memoryPrefs())))

    @Test
    fun logsIn() {
        runBlocking { gateway.signUp("ivanov@example.com", "secret1", "test") }
        val state = gateway.refreshToken()
        // The id must match the one the stub server returns for this login.
        assertEquals(101L, state.userId)
        assertTrue(state.isLoggedIn)
    }

    @Test
    fun wrongPasswordIsANetException() {
        // runCatching captures the exception thrown out of runBlocking, so the assertions can
        // inspect it.
        val e = runCatching { runBlocking { gateway.signUp("ivanov@example.com", "wrong", "test") } }.exceptionOrNull()
        assertTrue(e is NetException)
        assertEquals("Incorrect password", (e as NetException).details)
        // A failed login must not leave a logged-in state behind.
        assertTrue(!gateway.refreshToken().isLoggedIn)
    }
}
