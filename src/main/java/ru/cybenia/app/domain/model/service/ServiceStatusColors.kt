package ru.cybenia.app.domain.model.service

/** The status badge colour as a "#RRGGBB" string. */
val ServiceStatus.backgroundColor: String get() = ServiceStatusColorExtensionKt.getBackgroundColor(this)
