/*
 * Signs a user in with e-mail and password or, in the reset mode, requests a password reset for
 * the typed e-mail. Taps go to the presenter: the toggle button flips presenter.currentMode, and
 * the main button calls logIn, which reads that mode to choose login or resetPassword. The
 * presenter answers through the AuthView callbacks, which set field errors, switch the form
 * between its two layouts and drive the progress bar and the message line. Several callbacks only
 * forward to another one, so editing a target such as showLoginState or setFlags also changes the
 * callbacks that forward to it.
 */
package ru.cybenia.app.ui.fragment.auth

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.ui.bottomsheet.BaseFragment
import biometric2.BiometricLogin
import com.google.android.material.textfield.TextInputLayout
import kotlinx.coroutines.CoroutineScope
import moxy.presenter.InjectPresenter
import moxy.presenterScope
import ru.cybenia.app.R
import ru.cybenia.app.presentation.auth.AuthPresenter
import ru.cybenia.app.presentation.auth.AuthView

/**
 * Log in with e-mail and password, or (FORGOT_PASSWORD) ask for a new password. A successful log in
 * is published by AuthPresenter; AppActivity's presenter then opens the main screen.
 */
open class AuthFragment : BaseFragment(R.layout.fragment_auth), AuthView {

    enum class Mode { LOG_IN, FORGOT_PASSWORD }

    @InjectPresenter
    lateinit var presenter: AuthPresenter

    /**
     * Every getter here looks its view up again on each access. requireView throws
     * IllegalStateException while the fragment has no view, so none of them may be read outside
     * the view's lifetime.
     */
    private val loginLayout get() = requireView().findViewById<TextInputLayout>(R.id.authLoginLayout)
    private val passwordLayout get() = requireView().findViewById<TextInputLayout>(R.id.authPasswordLayout)
    private val loginButton get() = requireView().findViewById<Button>(R.id.authLoginButton)
    private val forgotButton get() = requireView().findViewById<Button>(R.id.authForgotPasswordButton)
    private val biometricButton get() = requireView().findViewById<Button>(R.id.authBiometricButton)
    private val progress get() = requireView().findViewById<ProgressBar>(R.id.authProgressBar)
    private val message get() = requireView().findViewById<TextView>(R.id.authMessageTextView)
    val email: String get() = requireView().findViewById<EditText>(R.id.authLoginEditText).text.toString().trim()
    val password: String get() = requireView().findViewById<EditText>(R.id.authPasswordEditText).text.toString()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loginButton.setOnClickListener { logIn(this) }
        biometricButton.setOnClickListener { authenticateByBiometric(presenter.presenterScope) }
        forgotButton.setOnClickListener {
            // The mode lives on the presenter, not on the fragment; each tap flips it, and logIn
            // reads it on the next main-button tap.
            presenter.currentMode = if (presenter.currentMode == Mode.LOG_IN) Mode.FORGOT_PASSWORD else Mode.LOG_IN
        }
    }

    override fun setFlags(first: Boolean, second: Boolean) {
        // A true flag shows the field's error text, and false sets a null error, which clears it.
        loginLayout.error = if (first) getString(R.string.auth_error_login) else null
        passwordLayout.error = if (second) getString(R.string.auth_error_password) else null
    }

    override fun setAccessAllowed(allowed: Boolean) {
        loginButton.isEnabled = allowed
        progress.isVisible = !allowed
    }

    override fun setButtonEnabled(enabled: Boolean) {
        biometricButton.isVisible = enabled
    }

    override fun enableButton(enabled: Boolean) {
        loginButton.isEnabled = enabled
    }

    override fun enableResetPasswordButton(enabled: Boolean) {
        forgotButton.isEnabled = enabled
    }

    override fun setLoading(loading: Boolean) {
        progress.isVisible = !loading
    }

    override fun showNotification(visible: Boolean, message: String) {
        // The this qualifier is needed because the parameter shadows the property. The text is
        // always set, with the argument formatted into the greeting, even when the line is hidden.
        this.message.isVisible = visible
        this.message.text = getString(R.string.auth_greeting, message)
    }

    override fun showPersonalizedSplash(isNew: Boolean, name: String) = showNotification(true, name)

    override fun showProgress() {
        progress.isVisible = true
    }

    override fun close() = showLoginState()

    override fun showLoginState() {
        passwordLayout.isVisible = true
        loginButton.setText(R.string.auth_log_in)
        forgotButton.setText(R.string.auth_forgot_password)
    }

    override fun showNextScreen() = showForgotPasswordState()

    override fun showForgotPasswordState() {
        // The reset mode needs only the e-mail, which matches logIn: it sends no password in that
        // mode.
        passwordLayout.isVisible = false
        loginButton.setText(R.string.auth_reset_password)
        forgotButton.setText(R.string.auth_back_to_login)
    }

    override fun showEmailSentState() {
        loginLayout.error = null
        message.isVisible = true
        message.setText(R.string.auth_email_sent)
    }

    override fun showEmpty() = loginNotFound()

    override fun loginNotFound() {
        loginLayout.error = getString(R.string.auth_error_login)
    }

    /**
     * The same flag goes to both fields, so they show or clear their errors together.
     */
    override fun showLoginError(isError: Boolean, resetFlag: Boolean) = setFlags(isError, isError)

    override fun hideKeyboard() {
        requireContext().getSystemService(InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    override fun openMainScreen() = showProgress()

    override fun setupBiometricAuth(enabled: Boolean) = Unit

    /** Without biometric hardware or enrolment (as under Robolectric) the form stays for a typed log in. */
    override fun authenticateByBiometric(scope: CoroutineScope) {
        val login = BiometricLogin(this)
        if (login.promptHelper.canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) return
        login.prompt = BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()),
            object : BiometricPrompt.AuthenticationCallback() {
                // Only success is handled; errors, cancelling and rejected attempts fall to the
                // callback's empty defaults and leave the form unchanged.
                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    presenter.onBiometricSuccess()
                }
            })
        // build throws IllegalArgumentException without a negative button text when device
        // credentials are not allowed, hence the cancel label.
        login.prompt?.authenticate(
            BiometricPrompt.PromptInfo.Builder().setTitle(getString(R.string.auth_log_in))
                .setNegativeButtonText(getString(android.R.string.cancel)).build()
        )
    }

    companion object {
        @JvmStatic
        fun logIn(fragment: AuthFragment) {
            if (fragment.presenter.currentMode == Mode.FORGOT_PASSWORD) {
                fragment.presenter.resetPassword(fragment.email)
            } else {
                fragment.presenter.login(fragment.email, fragment.password)
            }
        }
    }
}
