/*
 * checkResult forwards to CoroutineLauncher.checkResponse, which throws NetException on an empty
 * or failed reply.
 */
package app.response

import app.task.CoroutineLauncher

fun checkResult(response: Any?) = CoroutineLauncher.checkResponse(response)
