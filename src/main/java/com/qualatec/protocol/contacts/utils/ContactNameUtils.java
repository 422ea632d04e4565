/*
 * Gives the index letter for a contact name. It uses a JSON table from the app assets that maps
 * one- or two-character prefixes to string arrays, and falls back to PinyinHelper. The table is
 * loaded lazily, once, into a static map under the class lock. init() schedules that load on a
 * background pool so the first lookup need not read the asset. getSellingFirstChar tries a
 * two-character prefix, then one character, then PinyinHelper, and returns "#" for empty input or
 * empty results.
 */
package com.qualatec.protocol.contacts.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.Logger;
import com.google.common.reflect.TypeToken;
import com.google.gson.JsonSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;

import app.security.ThreadPools;
import app.util.GsonUtils;
import app.util5.AppContext;
import app.util5.PinyinHelper;
import app.util5.TaskExecutor;

public class ContactNameUtils {
    private final static String TAG = ContactNameUtils.class.getSimpleName();
    private static final ContactNameUtils ourInstance = new ContactNameUtils();
    private final PinyinHelper characterParser;
    /**
     * Null until the first load. No code here clears it, so once set it is reused for the life of
     * the process.
     */
    private static HashMap<String, String[]> contactHashMap = null;

    public static synchronized HashMap<String, String[]> getContactNameHash(@NonNull Context context) {

        // The method is synchronized, so a lookup racing the background load from init waits
        // instead of reading the asset a second time.
        if (contactHashMap != null) {
            return contactHashMap;
        }
        Logger.get().d(TAG, "load from local start");
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(
                context.getResources().getAssets().open("contactpinyin.json")))) {
            StringBuilder builder = new StringBuilder();
            String line;
            // Newlines are dropped while concatenating; JSON tolerates that because line breaks
            // only appear between tokens.
            while ((line = bufferedReader.readLine()) != null) {
                builder.append(line);
            }
            bufferedReader.close();
            Type type = new TypeToken<LinkedHashMap<String, String[]>>() {
            }.getType();
            contactHashMap = GsonUtils.fromJsonType(builder.toString(), type);
        } catch (IOException | JsonSyntaxException exception) {
            exception.printStackTrace();
        }
        // On an I/O or JSON failure, or a null parse result, an empty map is stored so later calls
        // neither retry nor crash, and every table lookup just misses.
        if (contactHashMap == null) {
            contactHashMap = new HashMap<>(100);
        }
        Logger.get().d(TAG, "load from local finish");

        return contactHashMap;
    }

    private ContactNameUtils() {
        characterParser = PinyinHelper.getInstance();
    }

    /**
     * 获取拼音首字母
     */
    public String getSellingFirstChar(@Nullable String name) {
        // TextUtils.isEmpty covers both null and "".
        if (TextUtils.isEmpty(name)) {
            return "#";
        }
        HashMap<String, String[]> hash = getContactNameHash(AppContext.getInstance().getApplication());
        String firstChar;
        //先进行二字查找
        String uid = null;
        // For a name starting with "Le", the key "Le" is tried first. On a hit, the first
        // character of that entry's element 0 is returned and no one-character lookup happens.
        if (name.length() > 1) {
            uid = name.substring(0, 2);
            String[] det = hash.get(uid);
            if (det != null) {
                // Only element 0 of the array is read, so every table entry must have at least one
                // element.
                uid = det[0];
                if (TextUtils.isEmpty(uid)) {
                    return "#";
                }
                firstChar = uid.substring(0, 1);
                return firstChar;
            }
        }
        // Reached on a table miss or for a one-character name, where this is the only table
        // lookup.
        uid = name.substring(0, 1);
        String[] det = hash.get(uid);
        if (det != null) {
            uid = det[0];
            if (TextUtils.isEmpty(uid)) {
                return "#";
            }
            firstChar = uid.substring(0, 1);
            return firstChar;
        }
        // Here uid is the single first character. PinyinHelper's answer is cut to one character,
        // or replaced by "#" when empty.
        firstChar = characterParser.firstLetter(uid);
        if (TextUtils.isEmpty(firstChar)) {
            return "#";
        }else {
            firstChar =  firstChar.substring(0, 1);
            return firstChar;
        }

    }

    /**
     * The instance is created eagerly at class load, which also fetches the PinyinHelper instance.
     */
    public static ContactNameUtils getInstance() {
        return ourInstance;
    }

    /**
     * The work makes two hops: the TaskExecutor post defers it, and the BACKGROUND pool runs the
     * asset read. Calling init more than once only repeats a cheap return of the cached map.
     */
    public void init() {
        TaskExecutor.getInstance().post(new Runnable() {
            @Override
            public void run() {
                ThreadPools.BACKGROUND.execute(new Runnable() {
                    @Override
                    public void run() {
                        getContactNameHash(AppContext.getInstance().getApplication());
                    }
                });

            }
        });
    }


}
