package com.qualatec.im.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualatec.baselib.model.AppVersionInfo;
import com.qualatec.im.db.model.ProfileInfo;
import com.qualatec.im.login.entity.LoginResult;
import com.qualatec.im.login.entity.VerifyCodeResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import app.util5.HexUtils;
import com.qualatec.imkit.encryption.AesKeyUtils;

/**
 * Sign-in against the backend stand-in over HTTP, as the login screens do it: a code is sent to a
 * phone, a wrong code is refused, the sent one signs in; then a password is set and signs in, and
 * the profile is read with the token. Plain HTTP: the app's LoginApi is missing and AppService /
 * UserService do not compile yet; the answers are read into the app's own model classes.
 */
public class BackendServerLoginTest {

    private BackendServer server;
    private final Gson gson = new Gson();

    @Before
    public void setUp() throws IOException {
        server = new BackendServer(0).start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signsInWithTheSentCodeThenWithTheNewPassword() throws IOException {
        JsonObject sent = post("/user/v1/sms/code", "region=86&phone=13800001111&deviceCode=dev", null);
        assertEquals(0, sent.get("code").getAsInt());
        VerifyCodeResult verify = gson.fromJson(sent.get("result"), VerifyCodeResult.class);
        assertNotNull(verify);

        String code = server.lastCodeSentTo("86", "13800001111");
        assertEquals(6, code.length());
        String wrong = code.equals("000000") ? "111111" : "000000";
        JsonObject refused = post("/user/v1/login", "region=86&phone=13800001111&code=" + wrong, null);
        assertEquals(BackendServer.INVALID_VERIFY_CODE, refused.get("code").getAsInt());

        JsonObject accepted = post("/user/v1/login", "region=86&phone=13800001111&code=" + code, null);
        assertEquals(0, accepted.get("code").getAsInt());
        LoginResult login = gson.fromJson(accepted.get("data"), LoginResult.class);
        assertTrue(login.isFirstLogin());
        assertFalse(login.getAppToken().isEmpty());

        // The code is used up.
        JsonObject again = post("/user/v1/login", "region=86&phone=13800001111&code=" + code, null);
        assertEquals(BackendServer.INVALID_VERIFY_CODE, again.get("code").getAsInt());

        // The signed-in phone agrees to the sign-in of a computer whose QR code it scanned.
        JsonObject agreed = post("/user/v1/pc/login/agree",
                "uid=" + login.getUid() + "&phone=13800001111&deviceCode=qr-key", login.getAppToken());
        assertEquals(0, agreed.get("code").getAsInt());
        assertEquals(login.getUid(), server.pcLoginAgreedBy("qr-key"));

        // The new password goes as the app sends it: encrypted with the MD5 of the user id (AesKeyUtils).
        String sentPassword = enc(AesKeyUtils.encrypt("s3cret!", HexUtils.md5Hex(login.getUid(), true)));
        JsonObject reset = post("/user/v1/password/reset",
                "newPwd=" + sentPassword + "&confirmPwd=" + sentPassword, login.getAppToken());
        assertEquals(0, reset.get("code").getAsInt());
        String newToken = reset.getAsJsonObject("data").get("appToken").getAsString();
        assertEquals(401, get("/user/v1/profile", login.getAppToken()).get("code").getAsInt());
        assertEquals(0, get("/user/v1/profile", newToken).get("code").getAsInt());

        JsonObject badPassword = post("/user/v1/login/password",
                "region=86&phone=13800001111&password=" + HexUtils.md5Hex("nope", true), null);
        assertEquals(BackendServer.PASSWORD_ERROR, badPassword.get("code").getAsInt());
        JsonObject byPassword = post("/user/v1/login/password",
                "region=86&phone=13800001111&password=" + HexUtils.md5Hex("s3cret!", true), null);
        assertEquals(0, byPassword.get("code").getAsInt());
        LoginResult second = gson.fromJson(byPassword.get("data"), LoginResult.class);
        assertEquals(login.getUid(), second.getUid());
        assertFalse(second.isFirstLogin());

        post("/user/v1/profile?name=" + enc("Ada"), "", second.getAppToken());
        JsonObject profileReply = get("/user/v1/profile", second.getAppToken());
        ProfileInfo profile = gson.fromJson(profileReply.get("result"), ProfileInfo.class);
        assertEquals(login.getUid(), profile.getUserId());
        assertEquals("Ada", profile.getUserName());
        assertEquals("13800001111", profile.getPhoneNumber());

        server.setLatestVersion("9.9.9", "999", 0);
        AppVersionInfo version = gson.fromJson(get("/config/v1/app/version", null).get("data"), AppVersionInfo.class);
        assertEquals("9.9.9", version.getVersion().getVname());
    }

    private JsonObject post(String path, String form, String token) throws IOException {
        HttpURLConnection c = open(path, token);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return read(c);
    }

    private JsonObject get(String path, String token) throws IOException {
        return read(open(path, token));
    }

    private HttpURLConnection open(String path, String token) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path.substring(1)).openConnection();
        if (token != null) {
            c.setRequestProperty("Authorization", "Beem " + token);
        }
        return c;
    }

    private static JsonObject read(HttpURLConnection c) throws IOException {
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        try (InputStream body = in) {
            return JsonParser.parseString(new String(body.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
