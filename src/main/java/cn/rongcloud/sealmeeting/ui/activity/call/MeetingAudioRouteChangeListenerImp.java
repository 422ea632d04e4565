/*
 * Relays audio route changes to one observer through a LiveData, which delivers each posted route
 * to it on the main thread. The constructor attaches the observer forever, so onClean must be
 * called to detach it.
 */
package cn.rongcloud.sealmeeting.ui.activity.call;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import audioroute.AudioRoute;
import callback.AudioRouteListener;

class MeetingAudioRouteChangeListenerImp implements AudioRouteListener {

    private MutableLiveData<AudioRoute> audioRouteTypeMutableLiveData = new MutableLiveData<>();
    private Observer<AudioRoute> audioRouteTypeObserver;

    public MeetingAudioRouteChangeListenerImp(Observer<AudioRoute> observer) {
        this.audioRouteTypeObserver = observer;
        audioRouteTypeMutableLiveData.observeForever(observer);
    }

    public void onClean(){
        audioRouteTypeMutableLiveData.removeObserver(audioRouteTypeObserver);
        audioRouteTypeObserver = null;
    }

    @Override
    public void onRouteChanged(AudioRoute audioRouteType) {
        // postValue can be called from any thread, but routes posted before the main thread runs
        // are merged, and only the last one is delivered.
        audioRouteTypeMutableLiveData.postValue(audioRouteType);
    }

    /**
     * Switch failures are ignored, so the observer hears nothing about them.
     */
    public void onRouteSwitchFailed(AudioRoute audioRouteType, AudioRoute audioRouteType1) {
    }
}
