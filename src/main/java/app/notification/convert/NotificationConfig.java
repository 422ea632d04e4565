/*
 * Holds a notification's sound mode, title source and pending intent, read and written through
 * static helpers that take the config as their first argument; the Builder makes a config with
 * TARGET_NAME titles and Sound mode and exposes only getters.
 */
package app.notification.convert;

import android.app.PendingIntent;

public class NotificationConfig {
    public enum SoundMode {Silent, Sound, Notification}
    public enum TitleSource {APP_NAME, TARGET_NAME}

    public SoundMode soundMode;
    public TitleSource titleSource;
    /**
     * No helper here sets it, so it stays null until assigned through the field.
     */
    public PendingIntent pendingIntent;

    /**
     * The getters and setters dereference config, so passing null throws NullPointerException;
     * getCallback ignores its argument.
     */
    public static SoundMode getSoundMode(NotificationConfig config) {
        return config.soundMode;
    }

    public static PendingIntent getPendingIntent(NotificationConfig config) {
        return config.pendingIntent;
    }

    public static void setSoundMode(NotificationConfig config, SoundMode soundMode) {
        config.soundMode = soundMode;
    }

    public static void setTitleSource(NotificationConfig config, TitleSource titleSource) {
        config.titleSource = titleSource;
    }

    // No callback is ever stored, so this always yields null.
    public static NotificationCallback getCallback(NotificationConfig config) {
        return null;
    }

    public interface NotificationCallback{}


    public static class Builder {
        public NotificationConfig config;

        public Builder() {
            config = new NotificationConfig();
            setTitleSource(config,TitleSource.TARGET_NAME);
            setSoundMode(config,SoundMode.Sound);
        }

        public SoundMode getSoundMode(){
            return NotificationConfig.getSoundMode(config);
        }

        public NotificationCallback getCallback(){
            return NotificationConfig.getCallback(config);
        }

        public PendingIntent getPendingIntent(){
            return NotificationConfig.getPendingIntent(config);
        }
    }
}
