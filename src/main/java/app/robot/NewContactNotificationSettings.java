/*
 * Stores a per-user on/off flag for new contact notifications in a named KeyValueStore. Both the
 * getter and the setter build the key from the same fixed prefix plus the current user id, so each
 * account keeps its own value. A missing key reads as false.
 */
package app.robot;

import com.qualatec.imkit.manager.IMCenter;

import app.util5.KeyValueStore;

public class NewContactNotificationSettings {

  public final KeyValueStore settings = KeyValueStore.getInstance("new_contact_notification_setting");

  public static NewContactNotificationSettings getInstance() {
    return NewContactNotificationSettings.SingletonHolder.INSTANCE;
  }

  public boolean isNotificationEnabled() {
    String key = "notification_setting_key" + IMCenter.getInstance().getCurrentUserId();
    return settings.getBooleanOrDefault(key, false);
  }

  public void setNotificationEnabled(boolean enabled) {
    String key = "notification_setting_key" + IMCenter.getInstance().getCurrentUserId();
    settings.putBoolean(key, enabled);
  }

  public static class SingletonHolder {
    public static final NewContactNotificationSettings INSTANCE = new NewContactNotificationSettings();
  }
}
