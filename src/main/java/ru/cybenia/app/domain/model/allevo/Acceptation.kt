/*
 * Holds an acceptation's state plus an optional comment, initiator and list of schemes.
 */
package ru.cybenia.app.domain.model.allevo

data class Acceptation(
    val state: AcceptationState,
    val hasSchemes : Boolean = false,
    val comment: String? = null,
    val initiator: Long? = null,
    val schemes: List<AcceptationScheme> = emptyList()
) {
    /**
     * True only when hasSchemes is set and the state is neither NOT_REQUIRED nor REQUIRED.
     */
    val needsSchemes: Boolean
        get() = hasSchemes && !(state == AcceptationState.NOT_REQUIRED || state == AcceptationState.REQUIRED)
}
