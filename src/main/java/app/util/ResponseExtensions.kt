package app.util

import app.task.CoroutineLauncher

/** Extension forms of the reply check: a reply without result, or with result.result false, throws NetException. */
fun <T> T.handleAndSimplify(): T = also { CoroutineLauncher.checkResponse(it) }

fun <T> T.checkResult(): T = also { CoroutineLauncher.checkResponse(it) }
