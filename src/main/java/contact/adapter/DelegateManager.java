/*
 * Maps item data to view types and delegates. A SparseArrayCompat keyed by view type holds the
 * registered delegates; getItemViewType returns the key of one that accepts the data, and
 * getDelegate turns that key back into a delegate. Unmatched data gets defaultViewType, which
 * getDelegate answers with DefaultDelegate.
 */
package contact.adapter;

import androidx.collection.SparseArrayCompat;

public class DelegateManager<T> {
    public final int headerViewType = -100;
    public final int defaultViewType = -200;
    public SparseArrayCompat<ItemDelegate<T>> delegates = new SparseArrayCompat<>();

    public ItemDelegate<T> defaultDelegate = new DefaultDelegate();

    public DelegateManager() {
    }

    /**
     * SparseArrayCompat keeps keys in ascending order, so this loop tries the highest view type
     * first.
     */
    public int getItemViewType(T data, int position) {
        // Later registered delegates take precedence
        for (int i = delegates.size() - 1; i >= 0; i--) {
            ItemDelegate<T> itemDelegate = delegates.valueAt(i);
            if (itemDelegate != null && itemDelegate.isForViewType(data)) {
                return delegates.keyAt(i);
            }
        }
        return defaultViewType;
    }

    public ItemDelegate<T> getDelegate(int viewType) {
        ItemDelegate<T> delegate = delegates.get(viewType);
        return delegate != null ? delegate : defaultDelegate;
    }

    /**
     * Scans from the lowest view type up, skipping null entries.
     */
    public ItemDelegate<T> findDelegate(T data) {
        for (int i = 0; i < delegates.size(); i++) {
            ItemDelegate<T> itemDelegate = delegates.valueAt(i);
            if (itemDelegate != null && itemDelegate.isForViewType(data)) {
                return itemDelegate;
            }
        }
        return defaultDelegate;
    }

}
