/*
 * Mirrors one replaceable LiveData source and maps each new source value in a task run by
 * TaskExecutor.INSTANCE, then publishes the result with postValue, which LiveData accepts from any
 * thread. One shared observer is attached to the source only while this LiveData has active
 * observers: onActive attaches it, onInactive detaches it, and setSource moves it from the old
 * source to the new one. A value that is the very same non-null object as the last one seen is
 * skipped.
 */
package com.qualatec.im.livedata;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util5.TaskExecutor;

public class SearchSingleSourceMapPostLiveData<F, R> extends MutableLiveData<R> {
    private LiveData<F> source;
    private Function<F, R> mapper;
    private F lastSourceValue;
    private R mappedValue;

    public SearchSingleSourceMapPostLiveData(Function<F, R> mapper) {
        this.mapper = mapper;
    }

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
    public void setSource(LiveData<F> newSource) {
        if (source == newSource) return;
        if (source != null) {
            source.removeObserver(sourceObserver);
        }
        source = newSource;
        // Attach at once only if someone is already observing; otherwise onActive attaches the new
        // source later.
        if (hasActiveObservers()) {
            source.observeForever(sourceObserver);
        }
    }

    private final Observer<F> sourceObserver = new Observer<F>() {
        @Override
        public void onChanged(final F value) {
            //避免重复处理相同值
            if (value != null && value == lastSourceValue) {
                return;
            }
            // The check above compares by reference, so an equal but distinct object is mapped
            // again, and null never counts as a repeat: null followed by null maps twice.
            lastSourceValue = value;
            TaskExecutor.INSTANCE.execute(new Runnable() {
                @Override
                public void run() {
                    // postValue may merge posts that arrive close together, so when several tasks
                    // finish quickly observers can see only the latest mapped value.
                    mappedValue = mapper.apply(value);
                    postValue(mappedValue);
                }
            });

        }
    };
}
