package util

import api.ApiResponse
import app.network.verifyResponse

fun checkResponse(response: ApiResponse?) = verifyResponse(response)

fun checkSuccess(response: ApiResponse?) = verifyResponse(response)
