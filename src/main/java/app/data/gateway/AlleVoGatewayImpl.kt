/*
 * Wraps the approval-related server calls behind the AlleVoGateway contract. Each method builds a
 * request, suspends on the matching ApiService call, runs checkError and then checkResult on the
 * reply, and passes it to an AlleVoMappers function whose result is cast to the declared return
 * type. The only shared state is PrefsWrapper, and its session id is read again on every call, so
 * a changed session applies to the next request. The methods hold nothing between calls and need
 * no particular calling order.
 */
package app.data.gateway

import app.api.ApiService
import app.domain.AlleVoGateway
import app.mapper.AlleVoMappers
import prefs.PrefsWrapper
import app.prefs2.BooleanPreference
import app.prefs2.NullableStringPreference
import app.network.checkError
import app.response.checkResult
import app.update.formatDate
import java.math.BigDecimal
import java.time.LocalDate
import ru.cybenia.app.data.network.model.request.UserIdPayload
import ru.cybenia.app.data.network.model.request.UserIdsPayload
import ru.cybenia.app.data.network.model.request.allevo.AbortAcceptationRequest
import ru.cybenia.app.data.network.model.request.allevo.GetAcceptationSchemesRequest
import ru.cybenia.app.data.network.model.request.allevo.GetOrdersForPreApprovalRequest
import ru.cybenia.app.data.network.model.request.allevo.GetPendingAcceptationsRequest
import ru.cybenia.app.data.network.model.request.allevo.GetAlleVoListRequest
import ru.cybenia.app.data.network.model.request.allevo.GetTripAcceptationRequest
import ru.cybenia.app.data.network.model.request.allevo.InitAcceptationRequest
import ru.cybenia.app.data.network.model.request.allevo.PreApprovalNeededRequest
import ru.cybenia.app.data.network.model.request.allevo.SetAcceptationStatusRequest
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.domain.model.allevo.Acceptation
import ru.cybenia.app.domain.model.allevo.AcceptationScheme
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.allevo.PreapprovalData
import ru.cybenia.app.domain.model.allevo.AlleVoRule
import ru.cybenia.app.domain.model.allevo.TripPreApproved

/**
 * Every request carries the session id read from prefsWrapper.sessionIdPref().
 */
class AlleVoGatewayImpl(
  private val api: ApiService,
  private val prefsWrapper: PrefsWrapper
) : AlleVoGateway {
  /**
   * Returns the order ids that the mapper extracts from the pending-acceptations reply; the cast
   * checks only that the result is a List, since element types are not checked at runtime.
   */
  override suspend fun getAcceptableTripIds(): List<Long> {
    val request = GetPendingAcceptationsRequest(
      GetPendingAcceptationsRequest.Params(sessionId = prefsWrapper.sessionIdPref().value)
    )
    val response = api.getPendingAcceptations(request)
    // Both checks run before mapping, so the mapper is reached only after each of them returns
    // normally.
    checkError(response)
    checkResult(response)
    return AlleVoMappers.pendingAcceptationOrderIdsMapper(response) as List<Long>
  }

  /**
   * Returns nothing; completing without an exception is the only sign that the abort request went
   * through both checks.
   */
  override suspend fun cancelAcceptation(id: Long) {
    val response = api.abortAcceptation(
      AbortAcceptationRequest(
        AbortAcceptationRequest.Params(sessionId = prefsWrapper.sessionIdPref().value, orderId = id)
      )
    )
    checkError(response)
    checkResult(response)
  }

  /**
   * The company id and the numeric code of the ServiceType are sent, so a rule list is fetched for
   * one company and one service type at a time.
   */
  override suspend fun getAlleVoRules(id: Long, type: ServiceType): List<AlleVoRule> {
    val request = GetAlleVoListRequest(
      GetAlleVoListRequest.Params(
        sessionId = prefsWrapper.sessionIdPref().value,
        companyId = id,
        type = type.code
      )
    )
    val response = api.getAlleVoList(request)
    checkError(response)
    checkResult(response)
    return AlleVoMappers.alleVoRuleListMapper(response) as List<AlleVoRule>
  }

  override suspend fun setAcceptationComment(
    id: Long,
    comment: String,
    schemeId: Long?,
    schemeVersion: Int?
  ) {
    // A link is built only when schemeId is present, and schemeVersion must then be non-null or
    // the !! throws. For example, schemeId 7 with version 2 gives SchemeLink(linkId = 7, linkType
    // = 2), while a null schemeId sends no link and ignores the version.
    val link = schemeId?.let {
      InitAcceptationRequest.SchemeLink(
        linkId = schemeId,
        linkType = schemeVersion!!
      )
    }
    val request = InitAcceptationRequest(
      InitAcceptationRequest.Params(
        sessionId = prefsWrapper.sessionIdPref().value,
        orderId = id,
        comment = comment,
        approveSchemeLink = link
      )
    )

    val response = api.initAcceptation(request)
    checkError(response)
    checkResult(response)
  }

  override suspend fun findPreApprovedTrips(
    from: LocalDate?,
    to: LocalDate?,
    toAmount: BigDecimal,
    userIds: List<Long>,
    id: Long,
  ): List<TripPreApproved> {
    // A missing bound date is sent as an empty string, not left out, and a present one is
    // formatted as yyyy-MM-dd.
    val request = GetOrdersForPreApprovalRequest(
      GetOrdersForPreApprovalRequest.GetOrdersForPreApprovalParams(
        sessionId = prefsWrapper.sessionIdPref().value,
        params = GetOrdersForPreApprovalRequest.Params(
          users = UserIdsPayload(
            userId = userIds.map(::UserIdPayload)
          ),
          fromDate = from?.formatDate("yyyy-MM-dd") ?: "",
          toDate = to?.formatDate("yyyy-MM-dd") ?: "",
          companyId = id,
          price = toAmount.toDouble()
        )
      )
    )

    val response = api.getOrdersForPreApproval(request)
    checkError(response)
    checkResult(response)
    return AlleVoMappers.preApprovedTripsMapper(response) as List<TripPreApproved>
  }

  /**
   * Uses the same optional scheme-link rule as setAcceptationComment, so a schemeId without a
   * version throws before any request is sent.
   */
  override suspend fun getAcceptation(
    id: Long,
    schemeId: Long?,
    schemeVersion: Int?
  ): Acceptation {
    val link = schemeId?.let {
      GetTripAcceptationRequest.SchemeLink(
        linkId = schemeId,
        linkType = schemeVersion!!
      )
    }

    val response = api.getTripAcceptation(
      request = GetTripAcceptationRequest(
        params = GetTripAcceptationRequest.Params(
          sessionId = prefsWrapper.sessionIdPref().value,
          orderId = id,
          approveSchemeLink = link
        )
      )
    )
    checkError(response)
    checkResult(response)
    return AlleVoMappers.tripAcceptationMapper(response) as Acceptation
  }

  /**
   * Takes the same inputs as getAcceptation and builds the same shape of request, but calls a
   * different endpoint and mapper, which returns a list of schemes.
   */
  override suspend fun getAcceptationSchemes(
    id: Long,
    schemeId: Long?,
    schemeVersion: Int?
  ): List<AcceptationScheme> {
    val link = schemeId?.let {
      GetAcceptationSchemesRequest.SchemeLink(
        linkId = schemeId,
        linkType = schemeVersion!!
      )
    }

    val response = api.getAcceptationSchemes(
      request = GetAcceptationSchemesRequest(
        params = GetAcceptationSchemesRequest.Params(
          sessionId = prefsWrapper.sessionIdPref().value,
          orderId = id,
          approveSchemeLink = link
        )
      )
    )
    checkError(response)
    checkResult(response)
    return AlleVoMappers.acceptationSchemesMapper(response) as List<AcceptationScheme>
  }

  override suspend fun setAcceptationState(
    id: Long,
    orderId: Long,
    acceptorId: Long,
    comment: String,
    state: AcceptationState,
    schemeId: Long?,
    schemeVersion: Int?,
  ) {
    // The scheme-link rule used elsewhere applies here too: schemeVersion is required whenever
    // schemeId is given.
    val link = schemeId?.let {
      SetAcceptationStatusRequest.SchemeLink(
        linkId = schemeId,
        linkType = schemeVersion!!
      )
    }
    // When the BooleanPreference flag is false, the given acceptorId is dropped and 0L is sent in
    // its place.
    val response = api.setAcceptationStatus(
      SetAcceptationStatusRequest(
        SetAcceptationStatusRequest.Params(
          sessionId = prefsWrapper.sessionIdPref().value,
          orderId = id,
          schemeId = orderId,
          approvalStatusId = if ((prefsWrapper.booleanPreference() as BooleanPreference).value) acceptorId else 0L,
          approve = state.code,
          comment = comment,
          approveSchemeLink = link
        )
      )
    )
    // An error raised by either check reaches the caller, because this method returns Unit and has
    // no other way to report failure.
    checkError(response)
    checkResult(response)
  }

  /**
   * The id is sent as contactPersonId, and each user id is wrapped in its own UserIdPayload inside
   * one UserIdsPayload.
   */
  override suspend fun getPreapprovalData(id: Long, userIds: List<Long>): PreapprovalData {
    val response = api.getPreApprovalNeeded(
      PreApprovalNeededRequest(
        PreApprovalNeededRequest.Params(
          sessionId = prefsWrapper.sessionIdPref().value,
          contactPersonId = id,
          userIds = UserIdsPayload(userIds.map(::UserIdPayload))
        )
      )
    )
    checkError(response)
    checkResult(response)
    return AlleVoMappers.preapprovalDataMapper(response) as PreapprovalData
  }
}
