/*
 * Observes one replaceable LiveData source while this LiveData is active and sets its own value to
 * the mapper's result for each new source value, on the same thread that delivered that value.
 * onActive, onInactive and setSource share one observer, and setSource detaches it from the old
 * source before moving it. Repeats are detected by reference, so only the very same non-null
 * object is skipped, and an equal copy is mapped again.
 */
package com.qualatec.im.livedata;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class SingleSourceMapLiveData<F, R> extends MutableLiveData<R> {
    private LiveData<F> source;
    private Function<F, R> mapper;
    private F lastSourceValue;
    private R mappedValue;

    public SingleSourceMapLiveData(Function<F, R> mapper) {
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
        if (source != null && hasActiveObservers()) {
            source.observeForever(sourceObserver);
        }
    }

    private final Observer<F> sourceObserver = new Observer<F>() {
        @Override
        public void onChanged(F value) {
            //避免重复处理相同值
            if (value != null && value == lastSourceValue) {
                return;
            }
            lastSourceValue = value;
            // The mapper runs for null too, since null never counts as a repeat, so it must accept
            // a null input.
            mappedValue = mapper.apply(value);
            setValue(mappedValue);
        }
    };
}
