// Stand-in for AndEngine (not served here): a pool that allocates an item only when no recycled one
// is left.
package org.andengine.util.adt.pool;

import java.util.ArrayDeque;

public abstract class GenericPool<T> {
	private final ArrayDeque<T> mAvailableItems = new ArrayDeque<T>();

	protected abstract T onAllocatePoolItem();

	protected void onHandleObtainItem(final T pItem) {
	}

	protected void onHandleRecycleItem(final T pItem) {
	}

	public synchronized T obtainPoolItem() {
		final T item = this.mAvailableItems.isEmpty() ? this.onAllocatePoolItem() : this.mAvailableItems.pop();
		this.onHandleObtainItem(item);
		return item;
	}

	public synchronized void recyclePoolItem(final T pItem) {
		this.onHandleRecycleItem(pItem);
		this.mAvailableItems.push(pItem);
	}
}
