/*
 * Plain value holding a passenger count, description, status and timestamp.
 */
package ru.cybenia.app.domain.model.service

import java.time.LocalDateTime

data class ServiceDigest(
    val passengersCount: Int,
    val description: String,
    val currentStatus: ServiceStatus,
    val date: LocalDateTime
)
