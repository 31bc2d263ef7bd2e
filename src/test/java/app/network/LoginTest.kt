package app.network

import app.api.ApiService
import app.di.AppModule
import app.di.CoreModule
import app.task.CoroutineLauncher
import backend.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import ru.cybenia.app.ApiConfig
import ru.cybenia.app.data.network.model.request.auth.LoginRequest
import ru.cybenia.app.domain.global.NetException

/** Log in over HTTP on loopback through the app's Retrofit set-up, ApiService and reply check. */
class LoginTest {
    companion object {
        private lateinit var server: StubServer
        private lateinit var api: ApiService

        @BeforeClass @JvmStatic
        fun start() {
            server = StubServer.start(0)
            ApiConfig.baseUrl = server.baseUrl()
            api = startKoin { modules(AppModule.appModule, CoreModule.coreModule) }.koin.get()
        }

        @AfterClass @JvmStatic
        fun stop() {
            stopKoin()
            server.stop()
        }
    }

    private fun login(password: String) = runBlocking {
        api.login(LoginRequest(LoginRequest.Params("ivanov@example.com", password, "test"))).also { CoroutineLauncher.checkResponse(it) }
    }

    @Test
    fun logsIn() {
        val session = login("secret1").result!!.session
        assertEquals(101L, session.userId)
        assertTrue(session.sessionId.isNotEmpty())
    }

    @Test
    fun wrongPasswordIsANetException() {
        val e = runCatching { login("wrong") }.exceptionOrNull()
        assertTrue(e is NetException)
        assertEquals("Wrong login or password", (e as NetException).details)
    }
}
