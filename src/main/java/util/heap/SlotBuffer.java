/*
 * Holds a coroutine context with two parallel arrays of the given length, values and slots, plus a
 * mutable index; it has no methods.
 */
package util.heap;

import kotlin.coroutines.CoroutineContext;
import uf.s1_2;

public final class SlotBuffer
{
	public final CoroutineContext context;
	public final Object[] values;
	public final s1_2<Object>[] slots;
	public  int index;

	public SlotBuffer(CoroutineContext context, int size) {
		this.context = context;
		this.values = new Object[size];
		this.slots = new s1_2[size];
	}
}
