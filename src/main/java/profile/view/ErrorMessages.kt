package profile.view

import app.error.ErrorReporter

/** The user-facing text for a failed call, as the profile editor's tasks ask for it. */
suspend fun ErrorReporter.getErrorMessage(error: Throwable, feature: String): String? = awaitErrorMessage(error, feature)
