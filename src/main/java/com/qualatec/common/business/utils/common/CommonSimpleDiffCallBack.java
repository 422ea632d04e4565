/*
 * Adapts DiffUtil's position-based callback to item-based checks: the two lists are stored at
 * construction, sizes and positions are read from them, and subclasses compare only the elements
 * themselves.
 */
package com.qualatec.common.business.utils.common;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * @ClassName: CommonSimpleDiffCallBack
 */
public abstract class CommonSimpleDiffCallBack<T> extends DiffUtil.Callback {

    public List<T> oldData;
    public List<T> newData;

    /**
     * Both lists are kept by reference, so changing either one while DiffUtil is computing the
     * diff changes what it compares.
     */
    public CommonSimpleDiffCallBack(List<T> oldData, List<T> newData) {
        this.oldData=oldData;
        this.newData=newData;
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
        return areItemsTheSame(oldData.get(oldItemPosition),newData.get(newItemPosition));
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return areContentsTheSame(oldData.get(oldItemPosition),newData.get(newItemPosition));
    }

    public abstract boolean areItemsTheSame(T oldData, T newData);

    public abstract boolean areContentsTheSame(T oldData, T newData);
}
