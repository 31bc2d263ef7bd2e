package util.heap;

import uf.s1_2;

/**
 * Holds a context plus value and slot arrays of the same fixed size.
 */
public final class SlotBuffer
{
	public final sc.f_2 context;
	public final Object[] values;
	public final s1_2<Object>[] slots;
	public  int index;

	public SlotBuffer(sc.f_2 context, int size) {
		this.context = context;
		this.values = new Object[size];
		this.slots = new s1_2[size];
	}
}
