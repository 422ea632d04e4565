/*
 * Works like a single-source LiveData, but each source value goes through mapFunction and the
 * mapped result is published. With mapOnChange true, the default that the one-argument constructor
 * keeps, the mapping runs inside the source callback and is set directly. With false, it runs on
 * TaskExecutor.background and is published with postValue. The source is watched only while this
 * object has active observers, and setSource can replace it at any time.
 */
package com.qualatec.contact.core.utils;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import app.util5.TaskExecutor;

public class SingleSourceMapLiveData<F, R> extends MutableLiveData<R> {
    public Function<F, R> mapFunction;
    public LiveData<F> source;
    // 默认在直接在主线程处理
    public boolean mapOnChange = true;

    public F lastSourceValue;
    public R mappedValue;

    public final Observer<F> sourceObserver = new Observer<F>() {

        @Override
        public void onChanged(F f) {
            // 与上次相同的非空值不重复处理
            if (f != null && f == lastSourceValue) {
                return;
            }
            if (mapOnChange) {
                lastSourceValue = f;
                // mapFunction is also called with null, since only non-null repeats are skipped,
                // so the function must accept null.
                mappedValue = mapFunction.apply(f);
                setValue(mappedValue);
            } else {
                // The source value is captured in the lambda, and lastSourceValue and mappedValue
                // are written from the background task rather than from the callback.
                TaskExecutor.background.execute(() -> {
                    mapAndPost(f);
                });
            }

        }

        private void mapAndPost(F f) {
            lastSourceValue = f;
            mappedValue = mapFunction.apply(f);
            // postValue is the LiveData call usable off the main thread; observers receive the
            // value later on the main thread.
            postValue(mappedValue);
        }
    };


    public SingleSourceMapLiveData(Function<F, R> f, boolean onChange) {
        mapFunction = f;
        mapOnChange = onChange;
    }

    public SingleSourceMapLiveData(Function<F, R> f) {
        mapFunction = f;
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

    public void setSource(LiveData<F> liveData) {
        if (source == liveData) {
            return;
        }

        if (source != null) {
            source.removeObserver(sourceObserver);
        }

        source = liveData;

        // Attach only when someone is observing; otherwise onActive does it once an observer
        // arrives.
        if (source != null && hasActiveObservers()) {
            source.observeForever(sourceObserver);
        }
    }
}
