package ru.cybenia.app.domain.model.variant.hotel

/** Where the hotel name query was typed: the filter settings screen or the list's search field. */
enum class SearchSource { SETTINGS, LIST }
