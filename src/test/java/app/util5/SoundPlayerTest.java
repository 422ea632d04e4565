package app.util5;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Message tones follow the cached "show notifications" setting and stay off while media plays. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SoundPlayerTest {

    @Test
    public void tonesFollowTheNotificationSettingAndTheMediaMute() {
        Application app = ApplicationProvider.getApplicationContext();
        AppContext.getInstance().setApplication(app);
        SoundPlayer player = SoundPlayer.getInstance();

        // Nothing cached yet: notifications count as shown.
        player.refreshDisabledState();
        assertTrue(player.isSoundAllowed(app));

        // The notification screen caches "off" (commit, as NotificationSettingViewModel does).
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("is_show_notification", false).commit();
        player.refreshDisabledState();
        assertFalse(player.isSoundAllowed(app));

        player.setShowNotification(true);
        assertTrue(player.isSoundAllowed(app));

        // A voice message plays: muted; the preview screen closing lifts the mute.
        player.setMuted(true);
        assertFalse(player.isSoundAllowed(app));
        player.setEnabled(false);
        assertTrue(player.isSoundAllowed(app));
    }
}
