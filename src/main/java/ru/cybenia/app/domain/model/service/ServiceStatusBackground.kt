package ru.cybenia.app.domain.model.service

/** The status colour as "#rrggbb", for Color.parseColor. */
val ServiceStatus.backgroundColor: String get() = ServiceStatusColorExtensionKt.getBackgroundColor(this)
