package app.network

import app.task.CoroutineLauncher

// The remaining reply-check names the gateways call; each is CoroutineLauncher.checkResponse.

@JvmName("checkSuccessOf")
fun checkSuccess(response: Any?) = CoroutineLauncher.checkResponse(response)

fun <T> T.requireSuccess(): T = also { CoroutineLauncher.checkResponse(it) }

fun <T> T.requireNoErrors(): T = also { CoroutineLauncher.checkResponse(it) }
