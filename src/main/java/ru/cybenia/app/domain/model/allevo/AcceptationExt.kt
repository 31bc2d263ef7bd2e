package ru.cybenia.app.domain.model.allevo

// The Kotlin extension forms of AcceptationKt's helpers, under the names Kotlin callers use.
@JvmName("firstSchemeForAcceptation")
fun List<AcceptationScheme>.firstForAcceptation(): AcceptationScheme? = AcceptationKt.firstForAcceptation(this)

@JvmName("firstStepForAcceptation")
fun List<AcceptationScheme.Step>.firstForAcceptation(): AcceptationScheme.Step? = AcceptationKt.firstActiveStep(this)

@JvmName("firstAcceptorForAcceptation")
fun List<AcceptationScheme.Acceptor>.firstForAcceptation(userId: Long, flag: Boolean): AcceptationScheme.Acceptor? =
    AcceptationKt.firstForAcceptation(this, userId, flag)
