package ru.cybenia.app.domain.model.service

/** The status colour as "#rrggbb", for Color.parseColor. */
fun ServiceStatus.getBackgroundColor(): String = ServiceStatusColorExtensionKt.getBackgroundColor(this)
