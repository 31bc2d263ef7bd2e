/*
 * Gives three names to one reply check; each passes the response to
 * CoroutineLauncher.checkResponse unchanged.
 */
package app.util

import app.task.CoroutineLauncher

fun checkStatus(response: Any?) = CoroutineLauncher.checkResponse(response)

fun checkResult(response: Any?) = CoroutineLauncher.checkResponse(response)

fun checkAuthorization(response: Any?) = CoroutineLauncher.checkResponse(response)
