/*
 * Sparse map from non-negative int indices to values. Its array starts at 20 slots and doubles
 * until it covers the largest index put. size counts filled slots, and the iterator yields
 * non-null values in index order.
 */
package app.util.arraymap

class ArrayMap<T : Any> : ArrayMapBase<T>() {

	private var values = arrayOfNulls<Any>(20)
	private var size = 0

	override fun put(index: Int, value: T) {
		fun computeArraySize() : Int {
			var arraySize = values.size
			// Example: with 20 slots, index 45 doubles to 40, then 80, and the array is copied to
			// 80 slots.
			if (arraySize <= index) {
				do {
					arraySize *= 2
				} while (arraySize <= index)
				values = values.copyOf(arraySize)
			}
			return arraySize
		}

		computeArraySize()
		// Only a put into an empty slot raises size, so an overwrite keeps the count.
		if (values[index] == null) size++
		values[index] = value
	}

	override fun count(): Int = size

	@Suppress("UNCHECKED_CAST")
	override fun get(index: Int): T = values.getOrNull(index) as T

    override fun iterator(): Iterator<T> {
        return object : AbstractIterator<T>() {

            private var index = -1

            protected override fun computeNext() {
                // Skips null slots; index starts at -1, so the first step checks slot 0.
                do {
					index++
                } while (index < values.size && values[index] == null)

                if (index >= values.size) {
                    done()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val next = values[index] as T
                    setNext(next)
                }
            }
        }
    }
}
