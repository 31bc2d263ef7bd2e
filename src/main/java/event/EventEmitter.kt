package event

/** Hands each emitted value to the listeners subscribed at that moment (the activity while resumed). */
class EventEmitter<T> {
    private val listeners = LinkedHashSet<(T) -> Unit>()

    fun emit(value: T) {
        listeners.toList().forEach { it(value) }
    }

    fun subscribe(listener: (T) -> Unit) {
        listeners.add(listener)
    }

    fun unsubscribe(listener: (T) -> Unit) {
        listeners.remove(listener)
    }
}
