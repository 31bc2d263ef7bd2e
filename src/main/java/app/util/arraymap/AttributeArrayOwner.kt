/*
 * Holds values keyed by string, turning each key into an int index via computeIdIfAbsent. Storage
 * grows from empty to a one-element map, then to an ArrayMap once a second distinct index arrives.
 */
package app.util.arraymap

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations

abstract class AttributeArrayOwner<K, T : Any> : AttributeOwner<K, T>() {

	private var storage: ArrayMapBase<T> = EmptyArrayMap

	fun put(key: String, value: T) {
		val typeRegistry = Annotations
		val index = typeRegistry.computeIdIfAbsent(typeRegistry.idPerKey, key, IdFactory(typeRegistry))
		val count = storage.count()
		when {
			// The first value makes a one-element map.
			count == 0 -> storage = OneElementArrayMap(value, index)
			else -> {
				when (count) {
					1 -> {
						@Suppress("UNCHECKED_CAST")
						val oneElementArrayMap = storage as OneElementArrayMap<T>
						val oneStoredIndex = oneElementArrayMap.index
						when (oneStoredIndex) {
							// The same index replaces the single entry without growing.
							index -> {
								storage = OneElementArrayMap(value, index)
								return
							}
							else -> {
								// A second distinct index moves the stored entry into an ArrayMap,
								// then falls through to add the new one.
								storage = ArrayMap<T>()
								storage.put(oneStoredIndex, oneElementArrayMap.value)
							}
						}
					}
				}
				// Covers both the two-entry move and any count above one.
				storage.put(index, value)
			}
		}
	}

	override fun arrayMap(): ArrayMapBase<T> = storage
}
