package ru.cybenia.app.domain.global

/** An error that ErrorReporter handles like an ended session: the user logs in again. */
class DifferentCurrencyException(message: String? = null) : Exception(message)
