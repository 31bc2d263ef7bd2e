package app.presentation.views

import ru.cybenia.app.presentation.selector.BusCitySelectorPresenter

// Transform applied by flatMapLatest to each query change; the query itself is not used.
private suspend fun BusCitySelectorPresenter.queryFlatMap(query: String) = searchBusCities()
