package ru.cybenia.app.domain.model.service

/** The colour of the status as "#rrggbb", for Color.parseColor. */
fun getBackgroundColor(status: ServiceStatus): String = ServiceStatusColorExtensionKt.getBackgroundColor(status)
