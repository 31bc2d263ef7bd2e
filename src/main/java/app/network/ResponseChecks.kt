package app.network

import app.task.CoroutineLauncher

// The reply checks of CoroutineLauncher as receivers or plain calls; the receiver forms hand the reply on.

fun <T> T.checkResponse(): T = also { CoroutineLauncher.checkResponse(it) }

@JvmName("checkResponseOf")
fun checkResponse(response: Any?) = CoroutineLauncher.checkResponse(response)

fun <T> T.checkErrors(): T = also { CoroutineLauncher.checkResponse(it) }

@JvmName("checkErrorsOf")
fun checkErrors(response: Any?) = CoroutineLauncher.checkResponse(response)

fun <T> T.processResponse(): T = also { CoroutineLauncher.checkResponse(it) }

fun <T> T.validateResponse(): T = also { CoroutineLauncher.checkResponse(it) }

fun checkError(response: Any?) = CoroutineLauncher.checkResponse(response)
