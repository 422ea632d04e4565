package com.qualatec.imkit.encryption;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;
import org.matrix.olm.OlmAccount;
import org.matrix.olm.OlmSession;
import org.matrix.olm.OlmUtility;

import java.io.IOException;

/**
 * Olm accounts and sessions in the JSON form the encrypted-session store keeps: a fresh random
 * pickle key and the state pickled with it, the same pair the library's own Java serialization
 * writes ({"key": ..., "pickle": ...}, both Base64).
 */
public final class OlmPickle {

    private static final String KEY = "key";
    private static final String PICKLE = "pickle";

    private OlmPickle() {
    }

    public static JSONObject toJson(OlmAccount account) throws IOException {
        byte[] key = OlmUtility.getRandomKey();
        StringBuffer error = new StringBuffer();
        byte[] pickled = account.pickle(key, error);
        return toJson(key, pickled, error);
    }

    public static JSONObject toJson(OlmSession session) throws IOException {
        byte[] key = OlmUtility.getRandomKey();
        StringBuffer error = new StringBuffer();
        byte[] pickled = session.pickle(key, error);
        return toJson(key, pickled, error);
    }

    /**
     * A new account holding the pickled state of json.
     */
    public static OlmAccount readAccount(JSONObject json) throws Exception {
        OlmAccount account = new OlmAccount();
        account.unpickle(bytes(json, PICKLE), bytes(json, KEY));
        return account;
    }

    /**
     * A new session holding the pickled state of json.
     */
    public static OlmSession readSession(JSONObject json) throws Exception {
        OlmSession session = new OlmSession();
        session.unpickle(bytes(json, PICKLE), bytes(json, KEY));
        return session;
    }

    private static JSONObject toJson(byte[] key, byte[] pickled, StringBuffer error) throws IOException {
        if (pickled == null || error.length() > 0) {
            throw new IOException("olm pickle failed: " + error);
        }
        try {
            JSONObject json = new JSONObject();
            json.put(KEY, Base64.encodeToString(key, Base64.NO_WRAP));
            json.put(PICKLE, Base64.encodeToString(pickled, Base64.NO_WRAP));
            return json;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static byte[] bytes(JSONObject json, String name) throws JSONException {
        return Base64.decode(json.getString(name), Base64.NO_WRAP);
    }
}
