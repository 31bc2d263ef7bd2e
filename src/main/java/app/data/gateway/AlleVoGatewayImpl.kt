package app.data.gateway

import app.api.ApiService
import app.domain.AlleVoGateway
import app.mapper.AlleVoMappers
import prefs.PrefsWrapper
import app.prefs2.BooleanPreference2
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
 * Every request carries the user id read from prefsWrapper.userIdPreference(), cast to
 * NullableStringPreference. A preference of another type throws ClassCastException, and its value
 * may be null.
 */
class AlleVoGatewayImpl(
  private val api: ApiService,
  private val prefsWrapper: PrefsWrapper
) : AlleVoGateway {
  override suspend fun getAcceptableTripIds(): List<Long> {
    val request = GetPendingAcceptationsRequest(
      GetPendingAcceptationsRequest.Params(userId = (prefsWrapper.userIdPreference() as NullableStringPreference).value)
    )
    val response = api.getPendingAcceptations(request)
    // Both response checks run before the mapper, so mapping only happens if neither check throws.
    checkError(response)
    checkResult(response)
    return AlleVoMappers.pendingAcceptationOrderIdsMapper(response)
  }

  /**
   * Returns nothing. A failure shows up only through the response checks.
   */
  override suspend fun cancelAcceptation(id: Long) {
    val response = api.abortAcceptation(
      AbortAcceptationRequest(
        AbortAcceptationRequest.Params(userId = (prefsWrapper.userIdPreference() as NullableStringPreference).value, id = id)
      )
    )
    checkError(response)
    checkResult(response)
  }

  override suspend fun getAlleVoRules(id: Long, type: ServiceType): List<AlleVoRule> {
    val request = GetAlleVoListRequest(
      GetAlleVoListRequest.Params(
        userId = (prefsWrapper.userIdPreference() as NullableStringPreference).value,
        orderId = id,
        action = type.code
      )
    )
    val response = api.getAlleVoList(request)
    checkError(response)
    checkResult(response)
    return AlleVoMappers.alleVoRuleListMapper(response)
  }

  override suspend fun setAcceptationComment(
    id: Long,
    comment: String,
    schemeId: Long?,
    schemeVersion: Int?
  ) {
    // A null schemeId sends no scheme link. A non-null schemeId requires a non-null schemeVersion,
    // or the !! throws NullPointerException before any request is made.
    val link = schemeId?.let {
      InitAcceptationRequest.SchemeLink(
        id = schemeId,
        version = schemeVersion!!
      )
    }
    val request = InitAcceptationRequest(
      InitAcceptationRequest.Params(
        userId = (prefsWrapper.userIdPreference() as NullableStringPreference).value,
        orderId = id,
        comment = comment,
        link = link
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
    // A null date bound is sent as an empty string, and a present one as a yyyy-MM-dd string.
    // toAmount becomes a Double, so large or long-fraction amounts are rounded; for example,
    // 12345678901234567.89 becomes 1.2345678901234568E16.
    val request = GetOrdersForPreApprovalRequest(
      GetOrdersForPreApprovalRequest.GetOrdersForPreApprovalParams(
        userId = (prefsWrapper.userIdPreference() as NullableStringPreference).value,
        params = GetOrdersForPreApprovalRequest.Params(
          sherUsers = UserIdsPayload(
            userIds = userIds.map(::UserIdPayload)
          ),
          dateStart = from?.formatDate("yyyy-MM-dd") ?: "",
          dateFinish = to?.formatDate("yyyy-MM-dd") ?: "",
          orderId = id,
          costTo = toAmount.toDouble()
        )
      )
    )

    val response = api.getOrdersForPreApproval(request)
    checkError(response)
    checkResult(response)
    return AlleVoMappers.preApprovedTripsMapper(response)
  }

  override suspend fun getAcceptation(
    id: Long,
    schemeId: Long?,
    schemeVersion: Int?
  ): Acceptation {
    // Same link rule as initiateAcceptation: schemeVersion must accompany schemeId.
    val link = schemeId?.let {
      GetTripAcceptationRequest.SchemeLink(
        id = schemeId,
        version = schemeVersion!!
      )
    }

    val response = api.getTripAcceptation(
      request = GetTripAcceptationRequest(
        params = GetTripAcceptationRequest.Params(
          userId = (prefsWrapper.userIdPreference() as NullableStringPreference).value,
          orderId = id,
          link = link
        )
      )
    )
    checkError(response)
    checkResult(response)
    return AlleVoMappers.tripAcceptationMapper(response)
  }

  override suspend fun getAcceptationSchemes(
    id: Long,
    schemeId: Long?,
    schemeVersion: Int?
  ): List<AcceptationScheme> {
    // Same link rule: a schemeId without a schemeVersion throws here.
    val link = schemeId?.let {
      GetAcceptationSchemesRequest.SchemeLink(
        id = schemeId,
        version = schemeVersion!!
      )
    }

    val response = api.getAcceptationSchemes(
      request = GetAcceptationSchemesRequest(
        params = GetAcceptationSchemesRequest.Params(
          userId = (prefsWrapper.userIdPreference() as NullableStringPreference).value,
          orderId = id,
          link = link
        )
      )
    )
    checkError(response)
    checkResult(response)
    return AlleVoMappers.acceptationSchemesMapper(response)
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
    // Same link rule: a schemeId without a schemeVersion throws before the call.
    val link = schemeId?.let {
      SetAcceptationStatusRequest.SchemeLink(
        id = schemeId,
        version = schemeVersion!!
      )
    }
    // When the BooleanPreference2 flag is false, the given acceptorId is dropped and 0L is sent in
    // its place.
    val response = api.setAcceptationStatus(
      SetAcceptationStatusRequest(
        SetAcceptationStatusRequest.Params(
          userId = (prefsWrapper.userIdPreference() as NullableStringPreference).value,
          id = id,
          orderId = orderId,
          acceptorId = if ((prefsWrapper.booleanPreference() as BooleanPreference2).value) acceptorId else 0L,
          newState = state.code,
          comment = comment,
          link = link
        )
      )
    )
    checkError(response)
    checkResult(response)
  }

  /**
   * The user ids are wrapped one by one as UserIdPayload, in the given order. An empty list sends
   * an empty payload.
   */
  override suspend fun getPreapprovalData(id: Long, userIds: List<Long>): PreapprovalData {
    val response = api.getPreApprovalNeeded(
      PreApprovalNeededRequest(
        PreApprovalNeededRequest.Params(
          userId = (prefsWrapper.userIdPreference() as NullableStringPreference).value,
          orderId = id,
          sherUsers = UserIdsPayload(userIds.map(::UserIdPayload))
        )
      )
    )
    checkError(response)
    checkResult(response)
    return AlleVoMappers.preapprovalDataMapper(response)
  }
}
