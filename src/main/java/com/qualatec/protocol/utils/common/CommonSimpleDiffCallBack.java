/*
 * Bridges DiffUtil's position-based checks to item-based ones. Each override fetches the items at
 * the given positions and passes them to the two abstract comparisons that a subclass supplies.
 */
package com.qualatec.protocol.utils.common;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public abstract class CommonSimpleDiffCallBack<T> extends DiffUtil.Callback {

    /**
     * Both lists are kept by reference, not copied, so neither may change while a diff is being
     * computed.
     */
    List<T> oldData;
    List<T> newData;

    public CommonSimpleDiffCallBack(List<T> oldData, List<T> newData) {
        this.oldData = oldData;
        this.newData = newData;
    }

    @Override
    public int getOldListSize() {
        return oldData.size();
    }

    @Override
    public int getNewListSize() {
        return newData.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return areItemsTheSame(oldData.get(oldItemPosition), newData.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsTheSame(oldData.get(oldItemPosition), newData.get(newItemPosition));
    }

    public abstract boolean areItemsTheSame(T oldItem, T newItem);
    public abstract boolean areContentsTheSame(T oldItem, T newItem);
}
