package cn.rongcloud.sealmeeting.ui.activity.call;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import m0.d_2;

/**
 * Forwards audio route changes into LiveData. If several values are posted before the main thread
 * runs, only the latest is delivered.
 */
class MeetingAudioRouteChangeListenerImp implements i0.b_2 {

    private MutableLiveData<d_2> audioRouteTypeMutableLiveData = new MutableLiveData<>();
    private Observer<d_2> audioRouteTypeObserver;

    public MeetingAudioRouteChangeListenerImp(Observer<d_2> observer) {
        this.audioRouteTypeObserver = observer;
        audioRouteTypeMutableLiveData.observeForever(observer);
    }

    /**
     * Must be called when finished. observeForever keeps the observer registered until it is
     * removed.
     */
    public void onClean(){
        audioRouteTypeMutableLiveData.removeObserver(audioRouteTypeObserver);
        audioRouteTypeObserver = null;
    }

    @Override
    public void onRouteChanged(d_2 audioRouteType) {
        audioRouteTypeMutableLiveData.postValue(audioRouteType);
    }

    /**
     * Route switch failures are ignored.
     */
    public void onRouteSwitchFailed(d_2 audioRouteType, d_2 audioRouteType1) {
    }
}
