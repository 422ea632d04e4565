/*
 * Wraps one MMKV instance per store name behind typed get and put methods, and caches one wrapper
 * per name so every caller asking for the same name shares it. Blank names all map to one fixed
 * default store. Each getter has an OrDefault form, and the short forms fill in false, -1, "" or
 * an empty set. Writes go through edit() and apply(), one value at a time.
 */
package app.util5;

import androidx.annotation.NonNull;

import com.qualatec.baselib.encryptedsp.EncryptedLocalDataInstance;
import com.tencent.mmkv.MMKV;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class KeyValueStore {

    /**
     * The synchronized map guards single get and put calls; the class lock in getInstance also
     * keeps two threads from building two wrappers for the same name.
     */
    public static final Map<String, KeyValueStore> instances = Collections.synchronizedMap(new HashMap<>());
    /**
     * Returns true for null, for "" and for text made only of whitespace such as "  \t"; any other
     * character makes it false.
     */
    public static boolean isBlack(final String value) {
        if(value == null){
            return true;
        }
        int length = value.length();
        for (int i = 0; i < length; i++) {
            char c = value.charAt(i);
            if (!Character.isWhitespace(c)) {
                return false;
            }
        }
        return true;
    }

    public MMKV mmkv;
    public KeyValueStore(String storeName){
        // The MMKV handle comes from EncryptedLocalDataInstance for the given name; calling this
        // constructor directly bypasses the cache in instances.
        mmkv = EncryptedLocalDataInstance.getInstance().getMMKV(storeName);
    }

    public static KeyValueStore getDefault(){
        return getInstance("");
    }

    public static KeyValueStore getInstance(String storeName){
        // Null, empty and whitespace-only names collapse to the same fixed name, so
        // getInstance(null), getInstance("") and getDefault() all return one shared wrapper.
        if(KeyValueStore.isBlack(storeName)){
            storeName = "BeemSP";
        }
        KeyValueStore kvs = instances.get(storeName);
        if(kvs == null){
            // Double-checked: the unlocked read above avoids locking on the common path, and the
            // second read under the lock catches a wrapper created by a thread that got there
            // first.
            synchronized (KeyValueStore.class){
                kvs = instances.get(storeName);
                if(kvs == null){
                    kvs = new KeyValueStore(storeName);
                    instances.put(storeName, kvs);
                }
            }
        }
        return kvs;
    }

    public boolean getBoolean(@NonNull String key) {
        return getBooleanOrDefault(key, false);
    }

    public boolean getBooleanOrDefault(@NonNull String key, boolean defaultValue) {
        return mmkv.getBoolean(key, defaultValue);
    }

    public float getFloat(@NonNull String key, float defaultValue) {
        return mmkv.getFloat(key, defaultValue);
    }

    public int getInt(@NonNull String key) {
        // A stored -1 and a missing key look the same here; getIntOrDefault is needed when -1 is a
        // meaningful value.
        return getIntOrDefault(key, -1);
    }

    public int getIntOrDefault(@NonNull String key, int defaultValue) {
        return mmkv.getInt(key, defaultValue);
    }

    public long getLong(@NonNull String key) {
        return getLongOrDefault(key, -1L);
    }

    public long getLongOrDefault(@NonNull String key, long defaultValue) {
        return mmkv.getLong(key, defaultValue);
    }

    public String getString(@NonNull String key) {
        return getStringOrDefault(key, "");
    }

    public String getStringOrDefault(@NonNull String key, String defaultValue) {
        return mmkv.getString(key, defaultValue);
    }

    public Set<String> getStringSet(@NonNull String key) {
        return getStringSetOrDefault(key, Collections.emptySet());
    }

    public Set<String> getStringSetOrDefault(@NonNull String key, Set<String> defaultValue) {
        return mmkv.getStringSet(key, defaultValue);
    }

    public void putFloat(@NonNull String key, float value) {
        mmkv.edit().putFloat(key, value).apply();
    }

    public void putInt(@NonNull String key, int value) {
        mmkv.edit().putInt(key, value).apply();
    }

    public void putLong(@NonNull String key, long value) {
        mmkv.edit().putLong(key, value).apply();
    }

    public void putString(@NonNull String key, String value) {
        mmkv.edit().putString(key, value).apply();
    }

    public void putStringSet(@NonNull String key, Set<String> value) {
        mmkv.edit().putStringSet(key, value).apply();
    }

    public void putBoolean(@NonNull String key, boolean value){
        mmkv.edit().putBoolean(key, value).apply();
    }

    public void remove(@NonNull String key) {
        removeWithFlag(key, false);
    }


    public void removeWithFlag(@NonNull String key, boolean needFlag) {
        if(needFlag){
            mmkv.edit().remove(key).apply();
        }else{
            mmkv.edit().remove(key).apply();
        }
    }

    public void clear() {
        mmkv.edit().clear();
    }
}
