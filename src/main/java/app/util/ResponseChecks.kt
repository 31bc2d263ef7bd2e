package app.util

import api.ApiResponse
import app.network.verifyResponse

fun checkResponse(response: ApiResponse?) = verifyResponse(response)

fun checkError(response: ApiResponse?) = verifyResponse(response)

fun checkStatus(response: ApiResponse?) = verifyResponse(response)

fun checkResult(response: ApiResponse?) = verifyResponse(response)

fun checkAuthorization(response: ApiResponse?) = verifyResponse(response)
