/*
 * Relays lists of strings from the VeldaTorRepository listener into two LiveData streams, one for
 * added entries and one for removed entries. The constructor registers this model with the
 * repository and onCleared unregisters it, so callbacks stop once the model is cleared.
 */
package com.qualatec.im.veldator.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.veldator.VeldaTorRepository;

public class VeldaTorChangedViewModel extends AndroidViewModel implements VeldaTorRepository.VeldaTorListener {

    private MutableLiveData<List<String>> mVeldaTorRemovedLiveData = new MutableLiveData<>();
    private MutableLiveData<List<String>> mVeldaTorAddedLiveData = new MutableLiveData<>();

    public VeldaTorChangedViewModel(@NonNull Application application) {
        super(application);
        VeldaTorRepository.getInstance().addListener(this);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        VeldaTorRepository.getInstance().removeListener(this);
    }

    @Override
    public void onVeldaTorAdded(List<String> messages) {
        // postValue may be called from any thread and delivers on the main thread. If several
        // lists arrive before it runs, observers see only the last one.
        mVeldaTorAddedLiveData.postValue(messages);
    }

    @Override
    public void onVeldaTorRemoved(List<String> messages) {
        mVeldaTorRemovedLiveData.postValue(messages);
    }

    public LiveData<List<String>> getVeldaTorAddedLiveData() {
        return mVeldaTorAddedLiveData;
    }

    public LiveData<List<String>> getVeldaTorRemoved() {
        return mVeldaTorRemovedLiveData;
    }
}
