package ru.cybenia.app.domain.model.service

import ru.cybenia.app.domain.model.allevo.Acceptation
import ru.cybenia.app.domain.model.allevo.AcceptationState
import ru.cybenia.app.domain.model.allevo.AlleVoRestriction

interface AcceptationService {
    // Acceptation is only required for non-annulled services with at least one strict
    // restriction; acceptationInfo is read only then, and an empty list yields NOT_REQUIRED.
    val acceptationState: AcceptationState
        get() = if (status != ServiceStatus.ANNULLED && alleVoRestrictions.any { it.type == AlleVoRestriction.Type.STRICT })
            acceptationInfo.state else AcceptationState.NOT_REQUIRED
    val alleVoRestrictions: List<AlleVoRestriction>
    val acceptationInfo: Acceptation
    val status: ServiceStatus
}
