/*
 * Mirrors one replaceable LiveData source. While this object has active observers, it watches the
 * source forever and copies each new value into itself, and when it goes inactive it detaches.
 * setSource can swap the source at any time and moves the observer to the new one.
 */
package com.qualatec.contact.core.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleSourceLiveData<T> extends MutableLiveData<T> {
    public LiveData<T> source;
    public T lastValue;

    public final Observer<T> sourceObserver = new Observer<T>() {
        @Override
        public void onChanged(T t) {
            // 与上次相同的非空值不重复分发
            if (t != null && t == lastValue) {
                return;
            }
            // Repeats are detected by reference, so an equal but distinct object is still
            // dispatched, and null is always passed on.
            lastValue = t;
            setValue(t);
        }
    };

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

    public void setSource(LiveData<T> liveData) {
        // Setting the same source again does nothing, so the observer is never added twice.
        if (source == liveData) {
            return;
        }

        if (source != null) {
            source.removeObserver(sourceObserver);
        }

        source = liveData;

        // With no active observers, the new source is only stored and onActive attaches it later.
        // lastValue is not reset, so the new source's first value is skipped if it is the very
        // same instance.
        if (source != null && hasActiveObservers()) {
            source.observeForever(sourceObserver);
        }
    }
}
