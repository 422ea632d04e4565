/*
 * Forwards values from one replaceable LiveData source into this one with setValue, observing the
 * source only while this LiveData is active. setSource detaches the shared observer from the old
 * source and attaches it to the new one only when observers are already present; onActive and
 * onInactive handle the rest. A value that is the same non-null object as the last forwarded one
 * is dropped.
 */
package com.qualatec.im.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleSourceLiveData<T> extends MutableLiveData<T> {
    private LiveData<T> source;
    private T lastValue;

    @Override
    public void onActive() {
        super.onActive();
        if (source != null) {
            source.observeForever(sourceObserver);
        }
    }

    @Override
    public void onInactive() {
        super.onInactive();
        if (source != null) {
            source.removeObserver(sourceObserver);
        }
    }

    //支持单个source的切换
    public void setSource(LiveData<T> newSource) {
        if (source == newSource) return;
        if (source != null) {
            source.removeObserver(sourceObserver);
        }
        source = newSource;
        if (source != null && hasActiveObservers()) {
            source.observeForever(sourceObserver);
        }
    }

    private final Observer<T> sourceObserver = new Observer<T>() {
        @Override
        public void onChanged(T value) {
            //避免重复处理相同值
            if (value != null && value == lastValue) {
                return;
            }
            lastValue = value;
            // Source observers are dispatched on the main thread, which is where setValue must be
            // called.
            setValue(value);
        }
    };
}
