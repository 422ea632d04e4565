/*
 * Persists encrypted sessions and Olm account state in one MMKV store, using three entries per
 * account id: the session JSON under the id itself, the pickled OlmAccount under id + "encrypt",
 * and a map from message id to handed-out one-time key under id + "encryptOneTimeKeys".
 * fetchIdentityAndOneTimeKey ties these together. It loads or creates the account, picks a
 * one-time key not yet recorded in the map and records it against the message id, generating and
 * persisting fresh keys when every current key is taken.
 */
package com.qualatec.imkit.encryption;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.protocol.encrypted.model.RCEncryptedSession;
import com.google.gson.reflect.TypeToken;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.matrix.olm.OlmAccount;

import app.util.GsonUtils;

public class EncryptedSessionStore {
    /**
     * The id "InterProcessKV" with mode 2 (MMKV's multi-process mode) makes these entries visible
     * to other processes opening the same id.
     */
    public final MMKV kvStore;

    public EncryptedSessionStore(Context context) {
        kvStore = MMKV.mmkvWithID("InterProcessKV", 2);
    }

    /**
     * Writes Gson JSON under the bare account id, replacing any earlier value; a null session
     * writes nothing and returns false.
     */
    public boolean saveSession(String accountId, RCEncryptedSession session) {
        if (session == null) {
            return false;
        }
        String sessionJson = GsonUtils.toJson(session);
        kvStore.edit().putString(accountId, sessionJson).apply();
        return true;
    }

    public boolean removeSession(String accountId) {
        kvStore.edit().remove(accountId).apply();
        return true;
    }

    /**
     * Writes only when an entry already exists under accountId; with no prior entry it stores
     * nothing and returns false, so unlike saveSession it never creates a session.
     */
    public boolean updateSession(String accountId, RCEncryptedSession session) {
        if (session == null) {
            return false;
        }
        String sessionJson = GsonUtils.toJson(session);
        String oldSession = kvStore.getString(accountId, null);
        if (oldSession != null) {
            kvStore.edit().putString(accountId, sessionJson).apply();
            return true;
        } else {
            return false;
        }
    }

    /**
     * If pickled JSON is stored, the account is read from it; should that throw, the trace is
     * printed and null is returned without touching the stored data. Otherwise a new account gets
     * five one-time keys and is pickled, saved and returned.
     */
    public OlmAccount loadOrCreateAccount(String accountId) {
        String accountInfo1 = kvStore.getString(accountId + "encrypt", null);
        if (accountInfo1 != null) {
            try {
                JSONObject jsonObject = new JSONObject(accountInfo1);
                OlmAccount account = OlmPickle.readAccount(jsonObject);
                Logger.get().d("双棘轮 -- getAccount 不为null " + account);
                return account;
            } catch (Exception e) {
                e.printStackTrace();

            }
        } else {
            try {
                OlmAccount account = new OlmAccount();
                try {
                    // Failures here and in identityKeys below are only logged, so the new account
                    // is still stored.
                    account.generateOneTimeKeys(5);
                } catch (Exception e) {
                    Logger.get().d(e.getMessage());
                }
                Map<String, String> identityKeysRef = null;
                try {
                    identityKeysRef = account.identityKeys();
                } catch (Exception e) {
                    Logger.get().d("identityKeys failed " + e.getMessage());
                }
                Logger.get().d("双棘轮 -- getAccount 为null创建 identityKeysRef -- "+identityKeysRef);
                JSONObject jsonObject = OlmPickle.toJson(account);
                Logger.get().d("双棘轮 -- getAccount 为null创建 "+account);
                kvStore.edit().putString(accountId + "encrypt", jsonObject.toString()).apply();
                return account;
            } catch (IOException e) {
                e.printStackTrace();

            }
        }
        return null;
    }

    //  获取当前的identityKey以及oneTimeKey 的值
    public String fetchIdentityAndOneTimeKey(String accountId,String MessageId){
        // Returns a JSON string with idKey and oneTimeKey. Each failure below is only logged and
        // leaves its value null, and org.json drops a key put with a null value, so a full
        // failure, such as a null account, yields {}.
        OlmAccount account = loadOrCreateAccount(accountId);
        Map<String, Map<String, String>> oneTimeKeysRef = null;
        try {
            oneTimeKeysRef = account.oneTimeKeys();
        } catch (Exception e) {
            Logger.get().d(e.getMessage());
        }
        String identityKey = null;
        String oneTimeKey = null;
        try {
            Map<String, String> identityKeysRef = null;
            try {
                identityKeysRef =  account.identityKeys();
            } catch (Exception e) {
                Logger.get().d("identityKeys failed " + e.getMessage());
            }
            identityKey = IdentityKeyUtils.getIdentityKey(identityKeysRef);
            Logger.get().d("双棘轮 -- 生成的identityKey  -- "+identityKey);
            // oneTimeKeys() groups keys by algorithm; only the curve25519 group, mapping key id to
            // key value, is used. If it or oneTimeKeysRef is null, the exception reaches the outer
            // catch with oneTimeKey still null.
            Map<String, String> oneTimeKeys = oneTimeKeysRef.get("curve25519");
            Logger.get().d("curve25519 object is missing" + oneTimeKeys);
            // iterate over each of the oneTimeKeys
            HashMap<String, String> oneTimeKeyMap = getOneTimeKeyMap(accountId);
            // Takes the first key value, in map iteration order, not already recorded against any
            // message id. Example: with five keys, two recorded for m1 and m2, a call for m3 skips
            // those two, records another for m3 and persists the map. A repeated MessageId
            // overwrites its entry, freeing its old key.
            for (Map.Entry<String, String> entry : oneTimeKeys.entrySet()) {
                if (oneTimeKeyMap.containsValue(entry.getValue())) {
                    Logger.get().d("双棘轮 -- 跳过的oneTimeKey  -- "+entry.getValue());
                    continue;
                }
                // only one key should be iterated
                oneTimeKey = entry.getValue();
                oneTimeKeyMap.put(MessageId, oneTimeKey);
                saveOneTimeKeyMap(accountId,oneTimeKeyMap);
                Logger.get().d("双棘轮 -- 本次使用的的oneTimeKey  -- "+oneTimeKey);
                break;
            }
            // 如果未使用过的oneTimeKey都找不到就需要重新生成,重新保存所有这些
            if (oneTimeKey == null) {
                try {
                    identityKeysRef =  account.identityKeys();
                } catch (Exception e) {
                    Logger.get().d("identityKeys failed " + e.getMessage());
                }
                identityKey = IdentityKeyUtils.getIdentityKey(identityKeysRef);
                Logger.get().d("双棘轮 -- 重新生成的identityKey  -- "+identityKey);

                try {
                    account.generateOneTimeKeys(5);
                } catch (Exception e) {
                    Logger.get().d(e.getMessage());
                }
                try {
                    oneTimeKeysRef = account.oneTimeKeys();
                } catch (Exception e) {
                    Logger.get().d(e.getMessage());
                }
                Logger.get().d("双棘轮 -- 重新生产的oneTimeKeys  -- "+oneTimeKeysRef);
                // This call has no try of its own, so an exception here goes to the outer catch
                // and skips saving.
                Map<String, String> otks = account.oneTimeKeys().get("curve25519");
                for (Map.Entry<String, String> entry : otks.entrySet()) {
                    if (oneTimeKeyMap.containsValue(entry.getValue())) {
                        continue;
                    }
                    oneTimeKey = entry.getValue();
                    saveAccount(accountId,account);
                    oneTimeKeyMap.put(MessageId, oneTimeKey);
                    saveOneTimeKeyMap(accountId,oneTimeKeyMap);
                    break;
                }
                Logger.get().d("双棘轮 -- 重新生产的可以使用的oneTimeKey  -- "+oneTimeKey);
            }
        } catch (Exception ex) {
            Logger.get().d("Exception Msg=" + ex.getMessage());
        }
        Logger.get().d("双棘轮 -- getAccount 获取 identityKeys -- "+oneTimeKeysRef);

        JSONObject object = new JSONObject();
        try {
            object.put("idKey", identityKey);
            object.put("oneTimeKey", oneTimeKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }


    //  保存OneTimeKeyMap
    public void saveOneTimeKeyMap(String accountId ,HashMap<String, String> oneTimeKeyMap){
        // This replaces the whole stored map, so callers pass the full map they loaded, not just
        // the new entries.
        String oneTimeKeyJson = GsonUtils.toJson(oneTimeKeyMap);
        kvStore.edit().putString(accountId+"encryptOneTimeKeys", oneTimeKeyJson).apply();
    }

    //  保存Account
    public void saveAccount(String accountId ,OlmAccount olmAccount){
        // If pickling throws, only the trace is printed and putString receives null.
        String accountJson = null;
        try {
            accountJson = OlmPickle.toJson(olmAccount).toString();
        } catch (IOException e) {
            e.printStackTrace();
        }

        Logger.get().d("双棘轮 -- 保存Account "+olmAccount);

        kvStore.edit().putString(accountId + "encrypt", accountJson).apply();
    }


    public HashMap<String,String> getOneTimeKeyMap(String accountId){

        // A missing entry is initialised with an empty map's JSON, and an empty map is returned.
        String oneTimeKeyInfo1 = kvStore.getString(accountId + "encryptOneTimeKeys", null);
        HashMap<String,String> result = new HashMap<>();
        if (oneTimeKeyInfo1 == null) {
            String oneTimeKeyJson = GsonUtils.toJson(result);
            kvStore.edit().putString(accountId+"encryptOneTimeKeys", oneTimeKeyJson).apply();
        }else {
            result = GsonUtils.fromJsonType(oneTimeKeyInfo1,new TypeToken<HashMap<String, String>>() {}.getType());
        }
        return result;
    }



    public boolean isNotEmpty(String str) {
        return !TextUtils.isEmpty(str);
    }

    @Nullable
    public RCEncryptedSession getSession(String accountId) {
        // Reads the bare-id entry that saveSession writes; null when none is stored.
        String oldSessionJson = kvStore.getString(accountId, null);
        if (oldSessionJson != null) {
            return GsonUtils.fromJson(oldSessionJson, RCEncryptedSession.class);
        }else {
            return null;
        }

    }
}
