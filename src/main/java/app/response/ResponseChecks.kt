package app.response

import api.ApiResponse
import app.network.verifyResponse

fun checkError(response: ApiResponse?) = verifyResponse(response)

fun checkResult(response: ApiResponse?) = verifyResponse(response)
