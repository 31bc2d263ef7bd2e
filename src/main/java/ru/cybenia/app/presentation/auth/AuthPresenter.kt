/*
 * Drives the login screen by checking the entered fields, running the login use case and steering
 * the view through the result. On success it first runs two follow-up use cases, then re-enables
 * input, publishes a logged-in event and starts the main-screen routine alongside two further
 * calls. The startup auth check, biometric success and password reset are handed to routine
 * objects that receive this presenter. Every coroutine runs in presenterScope.
 */
package ru.cybenia.app.presentation.auth

import android.os.Build
import app.auth.LoginCodeSubmitFlow
import app.auth.LoginCredentialsFlow
import app.auth.LoginStateFlow
import app.auth.LoginUseCase
import app.auth.coroutines.BiometricAuthSuccessRoutine
import app.auth.coroutines.CheckAuthRoutine
import app.auth.coroutines.OpenMainScreenRoutine
import app.auth.coroutines.ResetPasswordRoutine
import either.Either
import app.error.ErrorReporter
import app.events.EventBus
import kotlinx.coroutines.launch
import message.SystemMessageSender
import app.module.SearchParam
import moxy.InjectViewState
import moxy.presenterScope
import notification.FetchProfileUseCase
import notification.FetchUserUseCase
import org.koin.core.component.inject
import ru.cybenia.app.domain.global.NetException
import ru.cybenia.app.domain.model.params.LoginParams
import ru.cybenia.app.global.presentation.BasePresenter
import ru.cybenia.app.ui.fragment.auth.AuthFragment

@InjectViewState
class AuthPresenter : BasePresenter<AuthView>() {

    private val loginUseCase: LoginUseCase by inject()

    val authRepository: LoginStateFlow by inject()

    /**
     * Unlike the neighbouring fields, this holds the Lazy wrapper itself rather than delegating to
     * it, so the instance is reached through value.
     */
    val userSettingsUseCase = inject<LoginCodeSubmitFlow>()

    val tokenStorage: LoginCredentialsFlow by inject()

    private val fetchProfileUseCase: FetchProfileUseCase by inject()

    private val fetchUserUseCase: FetchUserUseCase by inject()

    private val analyticsTracker: SystemMessageSender by inject()

    private val errorReporter: ErrorReporter by inject()
    private val eventBus: EventBus by inject()

    /**
     * Setting LOG_IN closes the view and FORGOT_PASSWORD shows the next screen, while any other
     * mode is only stored.
     */
    var currentMode: AuthFragment.Mode = AuthFragment.Mode.LOG_IN
        set(value) {
            field = value
            when (value) {
                AuthFragment.Mode.LOG_IN -> viewState.close()
                AuthFragment.Mode.FORGOT_PASSWORD -> viewState.showNextScreen()
                else -> {}
            }
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch { CheckAuthRoutine(this@AuthPresenter)() }
    }

    fun onBiometricSuccess() {
        presenterScope.launch { BiometricAuthSuccessRoutine(this@AuthPresenter)() }
    }

    fun resetPassword(email: String) {
        presenterScope.launch { ResetPasswordRoutine(this@AuthPresenter, email)() }
    }

    fun login(email: String, password: String) {
        // Clears both error marks so none survives from an earlier attempt. The first flag marks
        // the email and the second the password, so a blank email with a filled password ends as
        // setFlags(true, false).
        viewState.setFlags(false, false)

        when {
            email.isBlank()
                && password.isBlank() -> viewState.setFlags(
                true,
                true
            )

            email.isBlank() -> viewState.setFlags(true, false)
            password.isBlank() -> viewState.setFlags(false, true)
            else -> presenterScope.launch {
                // Blocks input while the request runs. It is re-enabled at the success branch
                // below or in handleLoginError.
                viewState.setAccessAllowed(false)
                val loginParams = LoginParams(
                    login = email,
                    password = password,
                    userAgent =
                    "Android: ${Build.MANUFACTURER} ${Build.MODEL}, sdk${Build.VERSION.SDK_INT} 3.0.13(265)"
                )
                val result = loginUseCase(loginParams)

                // Подписка на push-уведомления только после авторизации
                if (result is Either.Right) {

                    // These two calls only report their failures, so a failure in either still
                    // leaves the login treated as successful below.
                    when (val unsubscribeResult = fetchUserUseCase()) {
                        is Either.Left -> errorReporter.awaitErrorMessage(
                            unsubscribeResult.error,
                            "unsubscribeFromPushUseCase"
                        )
                        is Either.Right -> Unit
                    }
                    when (val subscribeResult = fetchProfileUseCase()) {
                        is Either.Left -> errorReporter.awaitErrorMessage(
                            subscribeResult.error,
                            "subscribeToPushUseCase"
                        )
                        is Either.Right -> Unit
                    }
                }

                when (result) {
                    is Either.Left -> handleLoginError(result.error)
                    is Either.Right -> {
                        viewState.setAccessAllowed(true)
                        eventBus.publish(SearchParam.LoggedInParam())
                        // Navigation gets its own coroutine, so it does not wait on the two calls
                        // launched next, which run one after the other.
                        presenterScope.launch { OpenMainScreenRoutine(this@AuthPresenter)() }
                        presenterScope.launch {
                            tokenStorage()
                            authRepository()
                        }
                    }
                }
            }
        }
    }

    /**
     * Re-enables input first, so the user can retry whatever the error was.
     */
    fun handleLoginError(e: Throwable) {
        viewState.setAccessAllowed(true)

        // Matching is by exact details text in English or Russian, so any other wording or a
        // non-NetException falls through to the general error handler.
        val isIncorrectLogin = e is NetException &&
            (e.details == "Incorrect login" ||
                e.details == "Неправильный логин")
        val isIncorrectPassword = e is NetException &&
            (e.details == "Incorrect password" ||
                e.details == "Неверный пароль")
        when {
            // Either kind of mismatch marks both fields, so the view does not show which one was
            // wrong.
            isIncorrectLogin || isIncorrectPassword -> viewState.setFlags(true, true)
            else -> errorReporter.handleError(
                e,
                "loginUseCase",
                analyticsTracker::sendAlert
            )
        }
    }
}
