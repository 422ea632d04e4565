// Stands in for the RongCloud RTC SDK's audio route manager (not served by any registry): it follows the
// wired headset and Bluetooth headset through the system's broadcasts and AudioManager, as the SDK does.
package cn.rongcloud.rtc.audioroute;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import audioroute.AudioRoute;
import callback.AudioRouteListener;
import rtc.engine.api.AudioRouteManager;

/**
 * The one AudioRouteManager: after init it listens for headset plug and Bluetooth headset
 * connection broadcasts, keeps the current route and tells the listener when it changes.
 * Without a headset the route is the speaker when the speakerphone is on, else the earpiece.
 */
public final class AudioRouteManagerImpl extends AudioRouteManager {
    private static final AudioRouteManagerImpl INSTANCE = new AudioRouteManagerImpl();

    private Context context;
    private AudioManager audioManager;
    private AudioRouteListener listener;
    private boolean wiredHeadset;
    private boolean bluetoothHeadset;
    private AudioRoute route = AudioRoute.EARPIECE;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            synchronized (AudioRouteManagerImpl.this) {
                if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
                    wiredHeadset = intent.getIntExtra("state", 0) == 1;
                } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                    bluetoothHeadset = intent.getIntExtra(BluetoothProfile.EXTRA_STATE,
                            BluetoothProfile.STATE_DISCONNECTED) == BluetoothProfile.STATE_CONNECTED;
                } else {
                    return;
                }
            }
            update();
        }
    };

    private AudioRouteManagerImpl() {
    }

    public static AudioRouteManagerImpl getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void init(Context context) {
        if (this.context != null || context == null) {
            return;
        }
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        wiredHeadset = audioManager != null && audioManager.isWiredHeadsetOn();
        bluetoothHeadset = audioManager != null && audioManager.isBluetoothScoOn();
        route = currentRoute();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        this.context.registerReceiver(receiver, filter);
    }

    /** Stops listening and forgets the listener; init starts again. */
    @Override
    public synchronized void release() {
        if (context != null) {
            context.unregisterReceiver(receiver);
        }
        context = null;
        audioManager = null;
        listener = null;
    }

    /** Takes the route again from the devices connected now. */
    @Override
    public synchronized void reset() {
        if (audioManager != null) {
            wiredHeadset = audioManager.isWiredHeadsetOn();
            bluetoothHeadset = audioManager.isBluetoothScoOn();
        }
        route = currentRoute();
    }

    @Override
    public synchronized boolean isEnabled() {
        return context != null;
    }

    @Override
    public synchronized void setListener(AudioRouteListener listener) {
        this.listener = listener;
    }

    /** Whether a headset, wired or Bluetooth, is connected. */
    @Override
    public synchronized boolean isConnected() {
        return wiredHeadset || bluetoothHeadset;
    }

    @Override
    public synchronized AudioRoute getAudioDevice() {
        return route;
    }

    private void update() {
        AudioRouteListener notify;
        AudioRoute changed;
        synchronized (this) {
            AudioRoute now = currentRoute();
            if (now == route) {
                return;
            }
            route = now;
            changed = now;
            notify = listener;
        }
        if (notify != null) {
            notify.onRouteChanged(changed);
        }
    }

    private AudioRoute currentRoute() {
        if (bluetoothHeadset) {
            return AudioRoute.HEADSET_BLUETOOTH;
        }
        if (wiredHeadset) {
            return AudioRoute.HEADSET;
        }
        return audioManager != null && audioManager.isSpeakerphoneOn() ? AudioRoute.SPEAKER_PHONE : AudioRoute.EARPIECE;
    }
}
