/*
 * Process-wide holder of one SharedPreferences file, reached through getInstance(). init must run
 * first, because the put, get and remove methods use prefs directly and would throw
 * NullPointerException while it is unset.
 */
package app.call3;

import android.content.Context;
import android.content.SharedPreferences;

public class CallLibPrefs {
    public SharedPreferences prefs;

    public static class InstanceHolder {
        public static CallLibPrefs instance = new CallLibPrefs();
    }

    public static CallLibPrefs getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Only the first call opens the file. Later calls keep the existing instance, whatever context
     * they pass.
     */
    public synchronized void init(Context context){
        if (null == prefs) {
            prefs = context.getSharedPreferences("CallLib2SP", Context.MODE_PRIVATE);
        }
    }

    public String putString(String key, String value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // apply() writes in the background, whereas remove below uses the blocking commit().
        editor.apply();
        return value;
    }

    public long putLong(String key, Long value){
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
        return value;
    }

    /**
     * A missing key yields "" here, and getLong yields 0 for one.
     */
    public String getString(String key){
        return prefs.getString(key, "");
    }

    public Long getLong(String key){
        return prefs.getLong(key, 0L);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        editor.commit();
    }
}
