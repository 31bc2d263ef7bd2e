package app.weldania

import app.error.ErrorReporter

/** The user-facing message for a failed call. */
internal suspend fun ErrorReporter.await(error: Throwable, callerName: String): String = awaitErrorMessage(error, callerName)

