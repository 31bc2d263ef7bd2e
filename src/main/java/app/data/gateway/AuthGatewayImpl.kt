/*
 * Implements AuthApi using ApiService and two preference stores. signUp logs in, then fetches the
 * user's profile, and writes session ids, company, role flags, currency and credentials to
 * storage. The other methods either make one network request or only read or reset stored values.
 * Plain prefs hold session and profile data, and the login and password go only to the secure
 * store. refreshToken builds its LoginState only from values that signUp wrote earlier.
 */
package app.data.gateway

import app.api.ApiService
import app.domain.AuthApi
import app.mapper.AuthMappers as ResponseMappers
import preference.stringPreference
import prefs.PrefsWrapper
import prefs.SecurePrefsWrapper
import app.task.CoroutineLauncher
import ru.cybenia.app.data.network.model.request.auth.LoginRequest
import ru.cybenia.app.data.network.model.request.auth.ResetPasswordRequest
import ru.cybenia.app.data.network.model.request.user.GetUserRequest
import ru.cybenia.app.data.network.model.response.LoginResponse
import ru.cybenia.app.data.network.model.response.UserProfileResponse
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.auth.LoginCredentials
import ru.cybenia.app.domain.model.auth.LoginState

class AuthGatewayImpl(
    private val api: ApiService,
    private val prefsWrapper: PrefsWrapper,
    private val securePrefsWrapper: SecurePrefsWrapper
) : AuthApi {

    /**
     * Resets the session id, user id, flag and stored credentials; the company id, companies count
     * and role flags are not reset here.
     */
    override fun clearSession() {
        prefsWrapper.sessionIdPref().reset()
        prefsWrapper.userIdPref().reset()
        prefsWrapper.flagPref().reset()
        securePrefsWrapper.loginPref().reset()
        securePrefsWrapper.passwordPref().reset()
    }

    /**
     * Runs two requests in order, because the session id and user id from the login result are the
     * inputs to getUser. Each response goes through CoroutineLauncher.checkResponse before its
     * result is read with !!, which throws if the result is null.
     */
    override suspend fun signUp(login: String, password: String, phone: String) {
        val loginResponse = api.login(LoginRequest(LoginRequest.Params(login, password, phone)))
        CoroutineLauncher.checkResponse(loginResponse)
        val response = loginResponse as LoginResponse

        val sessionId = response.result!!.session.sessionId
        val userId = response.result!!.session.userId

        val responseMeta = api.getUser(GetUserRequest(GetUserRequest.Params(userId, sessionId)))
        CoroutineLauncher.checkResponse(responseMeta)
        CoroutineLauncher.checkPayload(responseMeta)
        val res = (responseMeta as UserProfileResponse).result!!
        // The companies count is the only value stored before the profile mapping and the company
        // !! below.
        prefsWrapper.companiesNumberPref().set(res.companiesNumberInUserTree)
        val user: UserProfile = ResponseMappers.userProfileMapper(res.user)
            .copy(company = ResponseMappers.companyMapper(res.companyData))

        // The session values are written only after both requests and the profile mapping have
        // finished without throwing.
        prefsWrapper.sessionIdPref().set(sessionId)
        prefsWrapper.userIdPref().set(userId)
        stringPreference(prefsWrapper.preferences, "user_name").set(user.firstName)
        // The company comes from companyMapper applied to companyData; !! throws if it is null.
        prefsWrapper.companyIdPref().set(user.company!!.id)
        prefsWrapper.isCoordinatorPref().set(user.isCoordinator)
        prefsWrapper.isAcceptorPref().set(user.isAcceptor)
        prefsWrapper.isApproveManagerPref().set(user.isApproveManager)
        api.storeUserCurrency(prefsWrapper, user.currency, sessionId)
        securePrefsWrapper.loginPref().set(login)
        securePrefsWrapper.passwordPref().set(password)
    }

    /**
     * Returns the saved login and password and does not clear anything.
     */
    override fun logout(): LoginCredentials = LoginCredentials(
        login = securePrefsWrapper.loginPref().get(),
        password = securePrefsWrapper.passwordPref().get()
    )

    override suspend fun isPhoneRegistered(phone: String): Boolean {
        // Asks the reset-password endpoint about the phone, and resetPasswordMapper turns the
        // checked response into the Boolean.
        val response = api.resetPassword(ResetPasswordRequest(ResetPasswordRequest.Params(phone)))
        CoroutineLauncher.checkResponse(response)
        return ResponseMappers.resetPasswordMapper(response)
    }

    override fun refreshToken(): LoginState = prefsWrapper.run {
        // -1 marks a user id that was never stored
        val userId = userIdPref().get()
        LoginState(
            userId = if (userId == -1L) null else userId,
            userName = stringPreference(preferences, "user_name").get(),
            isFirstLaunch = preferences.booleanPreference("is_pristine", true).get(),
            isLoggedIn = sessionIdPref().isSet() && userIdPref().isSet() && companyIdPref().isSet(),
            isCoordinator = isCoordinatorPref().get(),
            isAcceptor = isAcceptorPref().get(),
            isApproveManager = isApproveManagerPref().get()
        )
    }
}
