package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.usercache.LoginServiceProvider;

import io.rongcloud.beemcall.api.CallApi;
import io.rongcloud.beemcall.main.model.beans.CallInfo;
import io.rongcloud.beemcall.main.view.CallActivity;
import io.rongcloud.beemcall.main.view.StartCallActivity;

import call.model.CallService;
import call.model.CallSession;
import cn.rongcloud.rtc.base.RCRTCMediaType;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * A call from the system contacts: the video-call row that SystemContactsManager writes for a user
 * opens StartCallActivity, which starts a one-to-one video call to that user and opens the call page,
 * which places the call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowAssetFd.class})
public class CallFromContactTest {

    private static BackendServer server;

    /** The system contacts' data rows: one video-call row of bob's. */
    public static class Contacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA3});
            cursor.addRow(new Object[]{"vnd.android.cursor.item/vnd.io.rongcloud.beemcall.videocall", "bob"});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "vnd.android.cursor.item/vnd.io.rongcloud.beemcall.videocall";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @BeforeClass
    public static void startServer() {
        server = ShadowBeemApp.server();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void device() {
        SignedInUser.prepareDevice();
    }

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aContactsVideoCallRowStartsAVideoCallToItsUser() throws Exception {
        server.addUser("1", "2015550151", "Caller", "secret123");
        SignedInUser.logIn(server, "1", "2015550151");
        LoginServiceProvider.getInstance().onLogin(true);
        Application app = RuntimeEnvironment.getApplication();
        // What the call module asks for before a video call (PermissionHelper), granted by the user.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS,
                Manifest.permission.BLUETOOTH_CONNECT);
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);

        Intent row = new Intent(Intent.ACTION_VIEW, Uri.parse("content://com.android.contacts/data/7"));
        Robolectric.buildActivity(StartCallActivity.class, row).setup();
        SignedInUser.idle(100);

        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertNotNull("no screen was opened", next);
        assertEquals(CallActivity.class.getName(), next.getComponent().getClassName());
        CallInfo call = CallApi.INSTANCE.getCallBusinessModel().getCurrentCallInfo2();
        assertTrue("not a one-to-one call", call.isSingle());
        assertFalse("not a video call", call.isAudio());

        // The call page places the call: bob is rung.
        Robolectric.buildActivity(CallActivity.class, next).setup();
        CallSession placed = null;
        for (int i = 0; i < 200 && placed == null; i++) {
            SignedInUser.idle(20);
            placed = CallService.getInstance().getLocalUser();
        }
        assertNotNull("the call was not placed", placed);
        assertEquals(RCRTCMediaType.VIDEO, placed.getEngineInfo());
        assertEquals("bob", placed.getRemoteUsers().get(0).getCallId());
    }
}
