/*
 * Tracks media players and lowers their volume to 0.1 while a VoIP call is active, reacting to
 * start and end events from VoipStateManager. createPlayer and removeListener put a player into
 * the shared list and register this manager for call events. addListener takes a player out of the
 * list and unregisters once the list is empty. When a call ends, detachSurface is called on each
 * tracked player. One shared instance is held by SingletonHolder.
 */
package app.player;

import android.content.Context;
import android.media.AudioManager;

import app.hook.SafeInvoker;
import app.media2.MediaPlayerCore;
import app.media2.PlayerListenerRegistry;
import app.util5.AppContext;
import app.voip.VoipListener;
import app.voip.VoipStateManager;

import com.qualatec.baselib.common.log.Logger;

import java.util.concurrent.CopyOnWriteArrayList;

public class VoipPlayerManager implements VoipListener, PlayerListenerRegistry {

    /**
     * Copy-on-write, so every loop here walks a snapshot and removing entries inside a loop does
     * not throw ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<MediaPlayerCore> listeners = new CopyOnWriteArrayList<>();

    public static class SingletonHolder {
        public static VoipPlayerManager instance = new VoipPlayerManager();

        public static VoipPlayerManager getInstance() {
            return instance;
        }
    }

    public static VoipPlayerManager getInstance() {
        return SingletonHolder.getInstance();
    }

    @Override
    public void addListener(MediaPlayerCore listener) {
        if (listeners != null && listener != null) {
            // Removes the matching player and stops; any null entries met before the match are
            // removed along the way.
            for (MediaPlayerCore mediaPlayerListener : listeners) {
                if (mediaPlayerListener != null && listener == mediaPlayerListener) {
                    listeners.remove(listener);
                    break;
                }
                if (mediaPlayerListener == null) {
                    listeners.remove(null);
                }
            }
            // Once no players remain, this manager stops receiving call events.
            if (listeners.size() == 0) {
                VoipStateManager.unregisterListener(this);
            }
        }
    }


    @Override
    public void removeListener(MediaPlayerCore playListener) {
        Logger.get().e("PlayerUtil", "register=" + playListener.hashCode());
        // The contains check keeps each player listed once.
        if (listeners != null && !listeners.contains(playListener)) {
            listeners.add(playListener);
        }
        // Lower the volume while a VoIP call is active
        if (VoipStateManager.isVoipActive()) {
            playListener.setVolumeLevel(0.1f);
        }
        // Registers on every call, even when the player was already listed.
        VoipStateManager.registerListener(this);
    }


    @Override
    public void onVoipEnd() {
        if (listeners != null) {
            Logger.get().e("PlayerUtil", "endVoip,SpeakerphoneOn=" + getAudioManager().isSpeakerphoneOn());
            // Null entries are skipped here, not removed.
            for (MediaPlayerCore player : listeners) {
                if (player != null) {
                    player.detachSurface();
                }
            }
        }

    }

    @Override
    public void onVoipStart() {
        if (listeners != null) {
            Logger.get().e("PlayerUtil", "startVoip,isSpeakerphoneOn=" + getAudioManager().isSpeakerphoneOn());
            for (MediaPlayerCore player : listeners) {
                if (player != null) {
                    player.setVolumeLevel(0.1f);
                }
            }
        }
    }

    public final AudioManager getAudioManager() {
        return (AudioManager) SafeInvoker.safeGetSystemService(AppContext.getInstance().getApplication(), Context.AUDIO_SERVICE);
    }

    public MediaPlayerCore createPlayer(PlayerType playerType) {
        // Registered before the player exists, so a call that starts now still reaches the new
        // player.
        VoipStateManager.registerListener(VoipPlayerManager.this);
        MediaPlayerCore player = AudioPlayerFactory.create(playerType);
        // Added without a duplicate check, which is fine because each call creates a new instance.
        listeners.add(player);
        // The player is handed this manager as its callback listener.
        player.setCallbackListener(this);
        if (VoipStateManager.isVoipActive()) {
            player.setVolumeLevel(0.1f);
        }
        return player;
    }

}
