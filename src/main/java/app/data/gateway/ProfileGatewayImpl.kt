/*
 * Implements UserApi on top of ApiService. Every suspend method reads the session token from
 * prefsWrapper, builds one request object and awaits the matching api call. It then passes the
 * response to CoroutineLauncher.checkResponse and, in all but getSupportedCurrencies and
 * checkUserExists, also to checkResponseResult. Finally it maps the response with ResponseMappers
 * or returns Unit. Where a user id parameter is nullable, a null falls back to the stored user id
 * from prefsWrapper. The class holds no state beyond its two injected dependencies.
 */
package app.data.gateway

import app.api.ApiService
import app.domain.UserApi
import app.mapper.ResponseMappers
import prefs.PrefsWrapper
import app.task.CoroutineLauncher
import app.text.isSkippedChar
import app.update.formatTemporal
import app.update.nullIfMin
import java.time.LocalDate
import ru.cybenia.app.data.network.model.request.card.TelmeRoListRequest
import ru.cybenia.app.data.network.model.request.card.UpdateTelmeRoRequest
import ru.cybenia.app.data.network.model.request.currency.AllowedCurrencyRequest
import ru.cybenia.app.data.network.model.request.currency.CurrencyRequest
import ru.cybenia.app.data.network.model.request.currency.SetCurrencyRequest
import ru.cybenia.app.data.network.model.request.document.DeleteDocumentRequest
import ru.cybenia.app.data.network.model.request.document.DocumentListByUserIdsAndServiceTypeRequest
import ru.cybenia.app.data.network.model.request.document.DocumentListRequest
import ru.cybenia.app.data.network.model.request.document.DocumentMassListRequest
import ru.cybenia.app.data.network.model.request.document.UpdateDocumentRequest
import ru.cybenia.app.data.network.model.request.user.GetActiveUserListRequest
import ru.cybenia.app.data.network.model.request.user.GetUserListRequest
import ru.cybenia.app.data.network.model.request.user.GetUserRequest
import ru.cybenia.app.data.network.model.request.user.SearchEmployeesRequest
import ru.cybenia.app.data.network.model.request.user.SetUserNotificationRequest
import ru.cybenia.app.data.network.model.request.user.UpdateUserRequest
import ru.cybenia.app.domain.model.CompanyManager
import ru.cybenia.app.domain.model.Document
import ru.cybenia.app.domain.model.Gender
import ru.cybenia.app.domain.model.TelmeRo
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.domain.model.currency.Currency
import ru.cybenia.app.domain.model.notification.NotificationType
import ru.cybenia.app.domain.model.service.ServiceType

/**
 * Both dependencies are public vals. prefsWrapper supplies the session token for every request and
 * the fallback user id, and api performs each network call.
 */
class ProfileGatewayImpl(
    val api: ApiService,
    val prefsWrapper: PrefsWrapper
) : UserApi {

    /**
     * Both response checks run before currencyListMapper sees the response. The request carries
     * nothing but the session id.
     */
    override suspend fun getCurrencies(): List<Currency> {
        val token = prefsWrapper.getSessionToken().value
        val request = CurrencyRequest(params = CurrencyRequest.Params(sessionId = token))
        val response = api.getCurrency(request)
        CoroutineLauncher.checkResponse(response)
        CoroutineLauncher.checkResponseResult(response)
        return ResponseMappers.currencyListMapper(response)
    }

    /**
     * Unlike getCurrencies, only checkResponse runs here, so allowedCurrencyListMapper receives
     * the response without the checkResponseResult step.
     */
    override suspend fun getSupportedCurrencies(): List<Currency> {
        val token = prefsWrapper.getSessionToken().value
        val request = AllowedCurrencyRequest(params = AllowedCurrencyRequest.Params(sessionId = token))
        val response = api.getAllowedCurrencies(request)
        CoroutineLauncher.checkResponse(response)
        return ResponseMappers.allowedCurrencyListMapper(response)
    }

    /**
     * A null userId loads the profile of the stored user. userProfileResultMapper builds the base
     * profile, and the copy then replaces company and manager with values built from
     * result.companyData.
     */
    override suspend fun getUserProfile(userId: Long?): UserProfile {
        val token = prefsWrapper.getSessionToken().value
        val targetUserId = userId ?: prefsWrapper.getUserId().value
        val request = GetUserRequest(params = GetUserRequest.Params(userId = targetUserId, sessionId = token))
        val response = api.getUser(request)
        CoroutineLauncher.checkResponse(response)
        CoroutineLauncher.checkResponseResult(response)
        // This is a non-null assertion: if result is still null after both checks, a
        // NullPointerException is thrown here and nothing is mapped.
        val result = response.result!!
        // company comes from invoking the function that getCompanyMapper() returns. The manager's
        // name, email and phone are copied straight from companyData, and a null managerSex
        // reaches Gender as an empty string.
        return ResponseMappers.userProfileResultMapper(result).copy(
            company = ResponseMappers.getCompanyMapper()(result.companyData),
            manager = CompanyManager(
                name = result.companyData.managerName,
                email = result.companyData.managerEmail,
                phone = result.companyData.managerPhone,
                gender = Gender[result.companyData.managerSex.orEmpty()]
            )
        )
    }

    /**
     * Lists the documents of userId, or of the stored user when it is null. documentListMapper
     * maps them only after both checks have run.
     */
    override suspend fun getUserDocuments(userId: Long?): List<Document> {
        val token = prefsWrapper.getSessionToken().value
        val request = DocumentListRequest(
            params = DocumentListRequest.Params(
                userId = userId ?: prefsWrapper.getUserId().value,
                sessionId = token
            )
        )
        val response = api.getDocumentList(request)
        CoroutineLauncher.checkResponse(response)
        CoroutineLauncher.checkResponseResult(response)
        return ResponseMappers.documentListMapper(response)
    }

    /**
     * Follows the same flow as getUserDocuments but requests the TelmeRo list, which
     * telmeRoListMapper converts.
     */
    override suspend fun getUserMileCards(userId: Long?): List<TelmeRo> {
        val token = prefsWrapper.getSessionToken().value
        val request = TelmeRoListRequest(
            params = TelmeRoListRequest.Params(
                userId = userId ?: prefsWrapper.getUserId().value,
                sessionId = token
            )
        )
        val response = api.getTelmeRoList(request)
        CoroutineLauncher.checkResponse(response)
        CoroutineLauncher.checkResponseResult(response)
        return ResponseMappers.telmeRoListMapper(response)
    }

    /**
     * The role field is a fixed role string when alleVoAcceptorsOnly is true and an empty string
     * otherwise. For example, getProfiles(5, false) sends companyId 5 with role "", and userMapper
     * maps each returned user in order.
     */
    override suspend fun getProfiles(companyId: Long, alleVoAcceptorsOnly: Boolean): List<UserProfile> {
        val token = prefsWrapper.getSessionToken().value
        val request = GetUserListRequest(
            params = GetUserListRequest.Params(
                sessionId = token,
                companyId = companyId,
                role = if (alleVoAcceptorsOnly) "user_is_travel_policy_acceptor" else ""
            )
        )
        val response = api.getUserList(request)
        CoroutineLauncher.checkResponse(response)
        CoroutineLauncher.checkResponseResult(response)
        // users is read through the asserted result, so a response whose result is null throws
        // NullPointerException here rather than returning an empty list.
        return response.result!!.users.map(ResponseMappers.userMapper)
    }

    /**
     * Produces the same mapping as getProfiles, but the request holds only the company id and
     * session, and it goes to the active-user list endpoint with no role filter.
     */
    override suspend fun getRelatedProfiles(companyId: Long): List<UserProfile> {
        val token = prefsWrapper.getSessionToken().value
        val request = GetActiveUserListRequest(
            params = GetActiveUserListRequest.Params(
                sessionId = token,
                companyId = companyId
            )
        )
        val response = api.getActiveUserList(request)
        CoroutineLauncher.checkResponse(response)
        CoroutineLauncher.checkResponseResult(response)
        return response.result!!.users.map(ResponseMappers.userMapper)
    }

    /**
     * The query is passed unchanged as the like parameter; this method does no trimming, no length
     * check and no handling of an empty query.
     */
    override suspend fun searchUsers(query: String): List<UserProfile> {
        val token = prefsWrapper.getSessionToken().value
        val request = SearchEmployeesRequest(
            params = SearchEmployeesRequest.Params(like = query, sessionId = token)
        )
        val response = api.searchEmployees(request)
        CoroutineLauncher.checkResponse(response)
        CoroutineLauncher.checkResponseResult(response)
        return response.result!!.users.map(ResponseMappers.userMapper)
    }

    /**
     * Sends currencyCode to the set-currency endpoint and returns the Boolean that
     * setCurrencyMapper derives from the response. Only checkResponse runs before mapping, and no
     * user lookup is made.
     */
    override suspend fun checkUserExists(currencyCode: String): Boolean {
        val token = prefsWrapper.getSessionToken().value
        val request = SetCurrencyRequest(params = SetCurrencyRequest.Params(currencyCode = currencyCode, sessionId = token))
        val response = api.setCurrency(request)
        CoroutineLauncher.checkResponse(response)
        return ResponseMappers.setCurrencyMapper(response)
    }

    /**
     * Deletes the document with the given documentId through deleteDocument. Nothing is returned
     * once both checks have run.
     */
    override suspend fun deleteUser(documentId: Long) {
        val token = prefsWrapper.getSessionToken().value
        val request = DeleteDocumentRequest(params = DeleteDocumentRequest.Params(documentId = documentId, sessionId = token))
        val response = api.deleteDocument(request)
        CoroutineLauncher.checkResponse(response)
        CoroutineLauncher.checkResponseResult(response)
    }

    /**
     * The ids are sent as user ids wrapped in UserIdsParams, so the result holds the documents of
     * those users. documentListMapper maps it, the same as for a single user.
     */
    override suspend fun getDocumentsByIds(ids: List<Long>): List<Document> {
        val token = prefsWrapper.getSessionToken().value
        val request = DocumentMassListRequest(
            params = DocumentMassListRequest.Params(
                sessionId = token,
                userIds = DocumentMassListRequest.UserIdsParams(ids)
            )
        )
        val response = api.getDocumentMassList(request)
        CoroutineLauncher.checkResponse(response)
        CoroutineLauncher.checkResponseResult(response)
        return ResponseMappers.documentListMapper(response)
    }

    /**
     * ids are again user ids, this time wrapped in the int field of UserIdPayload, and the service
     * type is sent as its code. serviceDocumentListMapper, not documentListMapper, builds the
     * list.
     */
    override suspend fun getDocumentsForServices(ids: List<Long>, serviceType: ServiceType): List<Document> {
        val token = prefsWrapper.getSessionToken().value
        val request = DocumentListByUserIdsAndServiceTypeRequest(
            params = DocumentListByUserIdsAndServiceTypeRequest.Params(
                sessionId = token,
                userIds = DocumentListByUserIdsAndServiceTypeRequest.Params.UserIdPayload(int = ids),
                serviceType = serviceType.code
            )
        )
        val response = api.getDocumentListByUserIdsAndServiceType(request)
        CoroutineLauncher.checkResponse(response)
        CoroutineLauncher.checkResponseResult(response)
        return ResponseMappers.serviceDocumentListMapper(response)
    }

    /**
     * userId is required here with no prefs fallback. The last value is sent as the user's
     * personnel (tab) number.
     */
    override suspend fun updateUserProfile(
        userId: Long,
        companyId: Long,
        firstName: String,
        lastName: String,
        middleName: String,
        latinFirstName: String,
        latinLastName: String,
        birthDate: LocalDate?,
        gender: Gender,
        countryId: Long,
        jobTitle: String,
        department: String,
        emailContactType: Int,
        email: String,
        phoneContactType: Int,
        phone: String,
        emailId: Int,
        emailOptional: String,
        phoneId: Int,
        phoneOptional: String,
        hasEmail: Boolean,
        placeOfBirth: String,
        nationality: String
    ): UserProfile {
        // userId is copied into the user payload and into both additional-contact payloads. For
        // instance, phoneOptional "" with phoneId 12 sends contact 12 with markToDelete 1.
        // hasEmail false sends markToDelete 1 for the e-mail contact whatever emailOptional holds.
        val token = prefsWrapper.getSessionToken().value
        // The main e-mail and phone go as the user's fields, the additional ones as the two contacts with their ids (0: a
        // new one), always sent. The additional phone is marked for deletion when empty; the additional e-mail's mark
        // follows hasEmail rather than its text, so an empty one with hasEmail true is kept.
        val response = api.updateUser(
            UpdateUserRequest(
                params = UpdateUserRequest.Params(
                    sessionId = token,
                    user = UpdateUserRequest.UserPayloadParams(
                        userId = userId,
                        company = companyId,
                        countryId = countryId,
                        firstName = firstName,
                        lastName = lastName,
                        middleName = middleName,
                        firstNameLat = latinFirstName,
                        lastNameLat = latinLastName,
                        // a zero date is sent when no birth date is set
                        birthday = birthDate?.let { nullIfMin(it) }?.formatTemporal("yyyy-MM-dd") ?: "0000-00-00",
                        phone = phone,
                        sex = gender.code,
                        birthplace = placeOfBirth,
                        tabNum = nationality,
                        companyPosition = jobTitle,
                        email = email
                    ),
                    contacts = UpdateUserRequest.ContactPayloadParams(
                        userAdditionalContacts = listOf(
                            UpdateUserRequest.UserAdditionalContactsPayload(
                                userId = userId,
                                contactType = phoneContactType,
                                contactId = phoneId,
                                contactValue = phoneOptional,
                                markToDelete = if (phoneOptional.isEmpty()) 1 else 0
                            ),
                            UpdateUserRequest.UserAdditionalContactsPayload(
                                userId = userId,
                                contactType = emailContactType,
                                contactId = emailId,
                                contactValue = emailOptional,
                                markToDelete = if (hasEmail) 0 else 1
                            )
                        )
                    )
                )
            )
        )
        // Both checks must pass before result is asserted non-null. The returned profile is then
        // mapped by userMapper from response.result.user, not built from the arguments passed in.
        CoroutineLauncher.checkResponse(response)
        CoroutineLauncher.checkResponseResult(response)
        return ResponseMappers.userMapper(response.result!!.user)
    }

    /**
     * Sends the type field of the NotificationType, with enabled as active, for the given user.
     * Nothing is mapped back after both checks.
     */
    override suspend fun setNotificationSetting(userId: Long, type: NotificationType, enabled: Boolean) {
        val token = prefsWrapper.getSessionToken().value
        val response = api.setUserNotification(
            SetUserNotificationRequest(
                params = SetUserNotificationRequest.Params(
                    userId = userId,
                    sessionId = token,
                    type = type.type,
                    active = enabled
                )
            )
        )
        CoroutineLauncher.checkResponse(response)
        CoroutineLauncher.checkResponseResult(response)
    }

    /**
     * Sends a single card update through updateTelmeRo and returns nothing once both checks have
     * passed.
     */
    override suspend fun saveUserSettings(
        userId: Long?,
        cardTypeId: Long,
        programId: Long,
        cardNumber: String,
        isDefault: Boolean,
        isActive: Boolean
    ) {
        // A null userId targets the stored user. cardTypeId is sent as cardId and programId as
        // airlineId.
        val token = prefsWrapper.getSessionToken().value
        val targetUserId = userId ?: prefsWrapper.getUserId().value
        // isDefault is sent as cardActive 1 or 0; the last flag asks the backend to delete the card.
        val response = api.updateTelmeRo(
            UpdateTelmeRoRequest(
                params = UpdateTelmeRoRequest.Params(
                    sessionId = token,
                    userId = targetUserId,
                    cardId = cardTypeId,
                    airlineId = programId,
                    cardNumber = cardNumber,
                    cardActive = if (isDefault) 1 else 0,
                    delete = isActive
                )
            )
        )
        CoroutineLauncher.checkResponse(response)
        CoroutineLauncher.checkResponseResult(response)
    }

    /**
     * Issue date and issuer are sent as empty strings for every document, and null Latin names
     * become empty strings. A null country also gives an empty country id, while country id 7
     * becomes "7".
     */
    override suspend fun uploadDocuments(documents: List<Document>) {
        val token = prefsWrapper.getSessionToken().value
        // Every document goes into one updateDocument request, so an empty list still sends a
        // request with an empty documentsetter list. A document without userId falls back to the stored
        // user id. Characters matching isSkippedChar are stripped from the number, so "12 34"
        // becomes "1234" if a space is skipped. A missing expiry date is sent as "0000-00-00".
        val payloads = documents.map { document ->
            UpdateDocumentRequest.Params.DocumentPayload(
                userId = document.userId ?: prefsWrapper.getUserId().value,
                documentId = document.id,
                documentType = document.type.code,
                documentNo = document.number.filter { !it.isSkippedChar() },
                // a zero country id is sent as an empty string
                documentCountryId = document.country?.id.let { if (it != null && it != 0L) it.toString() else "" },
                documentDateOfIssue = "",
                documentIssuedBy = "",
                documentDateOfExpiry = document.expiryDate?.formatTemporal("yyyy-MM-dd") ?: "0000-00-00",
                documentActive = document.isActive,
                documentFirstName = document.latinFirstName.orEmpty(),
                documentLastName = document.latinLastName.orEmpty()
            )
        }
        // The whole payload list goes out wrapped in DocumentSetterPayload under a single session
        // token, and the method returns nothing once both checks have run.
        val response = api.updateDocument(
            UpdateDocumentRequest(
                params = UpdateDocumentRequest.Params(
                    sessionId = token,
                    documents = UpdateDocumentRequest.Params.DocumentSetterPayload(documentSetter = payloads)
                )
            )
        )
        CoroutineLauncher.checkResponse(response)
        CoroutineLauncher.checkResponseResult(response)
    }

    /**
     * This method is not suspend and sends no request. It reads prefsWrapper.getUserRole() and
     * returns that value, whose type the expression body infers.
     */
    override fun clearUserData() = prefsWrapper.getUserRole().value
}
