/*
 * Singleton that manages encrypted MMKV stores and migrates SharedPreferences files into them.
 * init keeps the application context, opens an unencrypted version store, makes sure a random UUID
 * is saved there, and builds the encryption key from the app key plus that UUID. getMMKV opens and
 * caches one encrypted multi-process store per name. importSharePreferences moves each listed
 * SharedPreferences file into a store of the same name and records completion. init must run
 * before the import calls, which use the context and the version store.
 */
package com.qualatec.baselib.encryptedsp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.qualatec.baselib.BaseLibConfigProvider;
import com.qualatec.baselib.common.log.Logger;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public class EncryptedLocalDataInstance {

    private final static String TAG = EncryptedLocalDataInstance.class.getSimpleName();

    private static EncryptedLocalDataInstance instance;

    private Context context;

    private MMKV mmkv;
    private String mCryptKey;

    private static final String VERSION_MMKV = "beem_version_sp_to_mmkv";//是否导入过sp到mmkv
    private static final String VERSION_MMKV_RANDOM = "beem_version_sp_to_mmkv_random";//mmkv随机密钥
    private static final String BEEM_VERSION_MMKV = "beem_version";

    /**
     * Names of the SharedPreferences files moved by importSharePreferences, filled by the
     * constructor.
     */
    private static final ArrayList<String> spNames = new ArrayList<>();
    /**
     * Cache of opened stores keyed by name, so repeated getMMKV calls return the same object.
     */
    private static final HashMap<String, MMKV> mmkvHashMap = new HashMap<>();

    private EncryptedLocalDataInstance() {
        spNames.add("download_sp");
        spNames.add("calendar_config");
        spNames.add("country_list_cache");
        spNames.add("user_config_cache");
        spNames.add("USER_CACHE");
        spNames.add("net_cookie");
        spNames.add("global_config_cache");
        spNames.add("emoji_history");
        spNames.add("RongExtension");
        spNames.add("locale.config");
        spNames.add("RongKitConfiguration");
        spNames.add("net");
        spNames.add("seal_meeting");
        spNames.add("BeemSP");
        spNames.add("privacy_config_cache");
    }

    public static EncryptedLocalDataInstance getInstance() {
        if (instance == null) {
            synchronized (EncryptedLocalDataInstance.class) {
                if (instance == null) {
                    instance = new EncryptedLocalDataInstance();
                }
            }
        }
        return instance;
    }


    //mmkv导入单个sp
    private void importSingleSharePreferences(String sfName) {
        // The store takes the file's name and the shared key, so getMMKV(sfName) later opens the
        // migrated data. The import runs before the clear so no data is lost, and apply clears the
        // old file asynchronously.
        MMKV mVersionMmkv = MMKV.mmkvWithID(sfName, MMKV.MULTI_PROCESS_MODE, mCryptKey);
        SharedPreferences sharedPreferences = context.getSharedPreferences(sfName, Context.MODE_PRIVATE);
        mVersionMmkv.importFromSharedPreferences(sharedPreferences);
        sharedPreferences.edit().clear().apply();
    }

    /**
     * 密钥
     */
    private void initMMKVKey() {
        String key = mmkv.decodeString(VERSION_MMKV_RANDOM, null);
        Logger.get().i(TAG, "local data RANDOM key saved -- " + !TextUtils.isEmpty(key));
        // A UUID is generated only when none is stored. Later runs reuse it, so the derived key
        // stays the same across launches and stores encrypted earlier remain readable.
        if (TextUtils.isEmpty(key)) {//没存过
            UUID uuid = UUID.randomUUID();
            Logger.get().i(TAG, "local data RANDOM key -- " + key);
            mmkv.encode(VERSION_MMKV_RANDOM, String.valueOf(uuid));
        }
        String appKey = BaseLibConfigProvider.getInstance().getAppKey();
        TextUtils.isEmpty(appKey);
        mCryptKey = appKey + getMMKVKey();
        Logger.get().i(TAG, "local data CryptKey initialized");
    }

    /**
     * Returns the cached store when present. Otherwise it opens the version store and derives the
     * key itself if init has not done so, then opens the named store with that key and caches it.
     */
    public MMKV getMMKV(String name) {
        if (mmkvHashMap.containsKey(name)) {
            MMKV mmkv = mmkvHashMap.get(name);
            Logger.get().i(TAG, "获取的  mmkv 实例 -- " + name + " ----- " + mmkv);
            return mmkvHashMap.get(name);
        } else {
            Logger.get().i(TAG, "获取的  mmkv 重新实例化 -- " + BEEM_VERSION_MMKV + " ----- " + this.mmkv);
            if (this.mmkv == null)
                this.mmkv = MMKV.mmkvWithID(BEEM_VERSION_MMKV, MMKV.MULTI_PROCESS_MODE);

            if (TextUtils.isEmpty(mCryptKey)) {
                String appKey = BaseLibConfigProvider.getInstance().getAppKey();
                TextUtils.isEmpty(appKey);
                mCryptKey = appKey + getMMKVKey();
            }

            MMKV mmkv = MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE, mCryptKey);
            Logger.get().i(TAG, "获取的  mmkv 实例 new  -- " + name + " ----- " + mmkv);
            mmkvHashMap.put(name, mmkv);
            return mmkv;
        }
    }


    public String getMMKVKey() {
        return mmkv.decodeString(VERSION_MMKV_RANDOM, null);
    }

    //mmkv导入sp
    public void importSharePreferences(){
        for (String sfName : spNames) {
            importSingleSharePreferences(sfName);
        }
        // The flag is set only after the loop, so if an import throws part way,
        // needImportSharePreferences stays true.
        mmkv.encode(VERSION_MMKV, true);
    }

    public void init(Context context) {
        // Keeps the application context so the long-lived singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
        if (mmkv == null) {
            mmkv = MMKV.mmkvWithID(BEEM_VERSION_MMKV, MMKV.MULTI_PROCESS_MODE);
        }
        initMMKVKey();
    }

    public boolean needImportSharePreferences() {
        // True until importSharePreferences has completed once, because the flag reads as false
        // when it was never written.
        return !mmkv.decodeBool(VERSION_MMKV, false);
    }

}
