package ru.cybenia.app.domain.model.service

enum class FilterService(val id: Int, val nameRes: Int = 0) {
    ALL(0), ACTIVE(1), ARCHIVED(2);

    companion object {
        fun get(id: Int): FilterService = entries.firstOrNull { it.id == id } ?: ACTIVE
    }
}
