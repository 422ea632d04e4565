/*
 * Keeps the chosen ringtone's URI and title for each ringtone type in an unencrypted preferences
 * file named per user, so choices made under one account do not show under another. It also plays
 * a URI through a single shared MediaPlayer and lists the system sounds of a RingtoneManager type.
 * play stops and releases any earlier player before starting a new one. listRingtones queries the
 * media provider and is marked for a worker thread.
 */
package ringtone;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.WorkerThread;

import app.security.SharedPrefsHelper;
import app.util3.RtcLog;

import com.qualatec.protocol.userinfo.UserInfoProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RingtoneStore {

    /**
     * Base of the preferences file name; the current user id is appended to it.
     */
    private static final String NOTIFICAION_KEY_BASE = "key_notification_ringtone";

    private static final String RINGTONE_URI = "uri";
    private static final String RINGTONE_TITLE = "title";

    /**
     * The player currently in use, or null after stopPlayer; play replaces it each time.
     */
    public MediaPlayer player;

    public static RingtoneStore getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Matches any text containing at least one CJK ideograph in the range U+4E00 to U+9FA5.
     */
    public static final Pattern CHINESE_PATTERN =
            Pattern.compile(".*[\\u4e00-\\u9fa5]+.*");

    /**
     * For example, user id 42 gives the file name "key_notification_ringtone_42".
     */
    public final String notificationRingtoneKey() {
        return String.format("%s_%s", NOTIFICAION_KEY_BASE, UserInfoProvider.getInstance().getCurrentUserId());
    }

    /**
     * For example, type "call" gives "call_title"; uriKey gives "call_uri".
     */
    public final String titleKey(String type) {
        return String.format("%s_%s", type, RINGTONE_TITLE);
    }

    public final String uriKey(String type) {
        return String.format("%s_%s", type, RINGTONE_URI);
    }

    public void storeRingtone(String type, RingtoneItem ringtone) {
        SharedPreferences preferences =
                SharedPrefsHelper.getSharedPreferences(notificationRingtoneKey(), 0,
                        SharedPrefsHelper.EncryptionType.NO_ENCRYPTION);
        SharedPreferences.Editor editor = preferences.edit();
        // The editor is applied once per key. apply updates the in-memory values at once and
        // writes to disk in the background.
        editor.putString(uriKey(type), ringtone.getUri()).apply();
        editor.putString(titleKey(type), ringtone.getTitle()).apply();
        RtcLog.logDebug("ringtone", "storeRingtone ==> " + type + "...." + ringtone.getUri() + "...." + ringtone.getTitle());
    }

    public RingtoneItem queryRingtone(String type) {
        SharedPreferences preferences =
                SharedPrefsHelper.getSharedPreferences(notificationRingtoneKey(), 0,
                        SharedPrefsHelper.EncryptionType.NO_ENCRYPTION);
        // Missing keys read as "", so an unsaved type yields an item with an empty title and URI
        // rather than null.
        String title = preferences.getString(
                titleKey(type), "");
        String uri = preferences.getString(
                uriKey(type), "");
        RingtoneItem item = new RingtoneItem(title, uri, false);
        RtcLog.logDebug("ringtone", "queryRingtoneUriByType ==> " + type + "...." + item.getUri() + "...." + item.getTitle());
        return item;
    }

    public void play(Context context, String uri) {
        try {
            // Releasing the previous player first keeps at most one sound playing from this store.
            stopPlayer();
            player = new MediaPlayer();
            player.setDataSource(context, Uri.parse(uri));
            // prepare loads the source synchronously on the calling thread. Any failure, such as
            // an unreadable URI, is only logged, and no sound plays.
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.e("ringtone", "play failed for " + uri, e);
        }
    }

    public void stopPlayer() {
        try {
            if (player != null) {
                player.stop();
                player.release();
                // Clearing the field lets stopPlayer be called again with no effect.
                player = null;
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
    }

    @WorkerThread
    public List<RingtoneItem> listRingtones(
            Context context,
            int type
    ) {
        List<RingtoneItem> items = new ArrayList<>();
        RingtoneManager manager = new RingtoneManager(context);
        manager.setType(type);
        // The default sound of this type decides below whether titles with Chinese characters are
        // kept.
        Ringtone defRt =
                RingtoneManager.getRingtone(context,
                        RingtoneManager.getDefaultUri(type));
        // Any exception inside, for example when the default ringtone is null, ends the scan and
        // returns the items collected so far, possibly none.
        try {
            String defRtTitle = defRt.getTitle(context);
            Matcher rtTitleMatcher = CHINESE_PATTERN.matcher(defRtTitle);
            boolean isDefRtTitleHasChinese = rtTitleMatcher.find();
            try (Cursor cursor = manager.getCursor()) {
                while (cursor.moveToNext()) {
                    // RingtoneManager's cursor puts the id, title and base URI in columns 0, 1 and
                    // 2.
                    String id = cursor.getString(0);
                    String title = cursor.getString(1);
                    // 默认铃声标题不含中文时，跳过中文标题的铃声
                    if (!isDefRtTitleHasChinese) {
                        rtTitleMatcher = CHINESE_PATTERN.matcher(title);
                        if (rtTitleMatcher.find()) {
                            continue;
                        }
                    }
                    String path = cursor.getString(2);
                    // The item URI is the base URI, a slash and the id, e.g. base ".../media" with
                    // id 17 gives ".../media/17".
                    items.add(
                            new RingtoneItem(
                                    title,
                                    String.format("%s/%s", path, id),
                                    false
                            )
                    );
                }
            }
        } catch (Exception e) {
            Log.getStackTraceString(e);
        }
        return items;
    }

    /**
     * The class holding the shared instance returned by getInstance.
     */
    public static class InstanceHolder {
        public static final RingtoneStore instance = new RingtoneStore();

        public static RingtoneStore getInstance() {
            return instance;
        }

    }

    public RingtoneStore() {}
}
