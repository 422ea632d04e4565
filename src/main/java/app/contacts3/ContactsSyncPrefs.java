/*
 * Keeps a long sync version per template id in the user_config_cache store, keyed by the id
 * appended to a fixed prefix.
 */
package app.contacts3;

import app.util5.KeyValueStore;

public class ContactsSyncPrefs {

    public final KeyValueStore prefs;

    public ContactsSyncPrefs() {
        prefs = KeyValueStore.getInstance("user_config_cache");
    }

    public long getSyncVersion(String tplId) {
        // Returns 0 until a version has been stored for this id.
        return prefs.getLongOrDefault("contacts_sync_version" + tplId, 0L);
    }

    public void setSyncVersion(long version, String tplId) {
        prefs.putLong("contacts_sync_version" + tplId, version);
    }
}
