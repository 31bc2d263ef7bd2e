package app.data.resources

import ru.cybenia.app.domain.model.UserSearch

/** The user's earlier searches for one service type (its code); none when they cannot be loaded. */
@Suppress("UNCHECKED_CAST")
suspend fun LoadResourceByIndex.recentSearches(serviceCode: Int): List<UserSearch> =
    invoke(serviceCode).rightOrNull as? List<UserSearch> ?: emptyList()
