package ru.cybenia.app.presentation.trips.details.employees

import app.events.EventBus
import app.module.SearchParam

/** Subscribes the listener to events of type T. */
inline fun <reified T : SearchParam> EventBus.subscribe(listener: EventBus.Listener): EventBus.Listener = subscribe(T::class, listener)
