/*
 * Passes a response of any type to CoroutineLauncher.checkResponse and returns its result.
 */
package util

import app.task.CoroutineLauncher

fun checkSuccess(response: Any?) = CoroutineLauncher.checkResponse(response)
