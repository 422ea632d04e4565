package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import app.db.converter.WorkDatabaseManager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.login.ui.PcScanQrLoginActivity;
import com.qualatec.im.main.activity.ScanQrActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.setting.activity.LinkedDevicesActivity;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * Account security: from Linked devices the scanner opens; a picture of a computer's sign-in QR code, chosen
 * from the album, is decoded with ZXing and leads to the computer sign-in page, whose Login agrees on the server;
 * the open Linked devices page lists the computer and then signs it out, which takes it off the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQrLoginTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aScannedComputerCodeSignsTheComputerIn() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        SignedInUser.prepareDevice();
        UserCacheInfo user = SignedInUser.logIn(server, "86", "13800007777");
        LinkedDevicesActivity devices = Robolectric.buildActivity(LinkedDevicesActivity.class).setup().get();
        devices.findViewById(com.qualatec.im.main.R.id.btn_lind_desktop_device).performClick();
        Intent toScan = Shadows.shadowOf(devices).getNextStartedActivity();
        assertNotNull("the scanner did not open", toScan);
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class, toScan).setup().get();

        // The album gives a picture of the computer's QR code.
        scan.binding.titleBarScanQr.rightText.performClick();
        Intent pick = Shadows.shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picture = Uri.parse("content://media/external/images/media/7");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(qrPng("https://localhost/qr?c=bw://login?id=PC42&sk=&ver=1")));
        Shadows.shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        Intent toConfirm = null;
        for (int i = 0; i < 100 && toConfirm == null; i++) {
            SignedInUser.idle(50);
            toConfirm = Shadows.shadowOf(scan).getNextStartedActivity();
        }
        assertNotNull("the decoded code opened nothing; toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast(), toConfirm);
        assertEquals(PcScanQrLoginActivity.class.getName(), toConfirm.getComponent().getClassName());

        Activity confirm = Robolectric.buildActivity(PcScanQrLoginActivity.class, toConfirm).setup().get();
        SignedInUser.idle(1000); // past the double-tap guard (ClickThrottle)
        // At phone size the question, the mute row and the Log in button show in words.
        PhoneScreen.draw(confirm, new java.io.File("/tmp/s1_pc_login.png"));
        PhoneScreen.assertNoIdWords(confirm);
        for (int id : new int[] {com.qualatec.im.login.R.id.tv_pc_login_tip, com.qualatec.im.login.R.id.tv_login,
                com.qualatec.im.login.R.id.tv_cancel, com.qualatec.im.login.R.id.cb_mute_notification}) {
            PhoneScreen.assertOnScreen(confirm, confirm.findViewById(id));
        }
        assertEquals(confirm.getString(com.qualatec.im.login.R.string.login),
                ((android.widget.TextView) confirm.findViewById(com.qualatec.im.login.R.id.tv_login)).getText().toString());
        confirm.findViewById(com.qualatec.im.login.R.id.tv_login).performClick();
        for (int i = 0; i < 100 && server.pcLoginAgreedBy("PC42") == null; i++) {
            SignedInUser.idle(50);
        }
        assertEquals(user.getUserId(), server.pcLoginAgreedBy("PC42"));

        // The open Linked devices page lists the computer, and signs it out.
        LinkedDevicesActivity linked = devices;
        for (int i = 0; i < 100 && !desktop(linked.getWindow().getDecorView()); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the page does not list the computer", desktop(linked.getWindow().getDecorView()));
        PhoneScreen.draw(linked, new java.io.File("/tmp/s1_pc_linked_page.png"));
        PhoneScreen.assertOnScreen(linked, linked.findViewById(com.qualatec.im.main.R.id.tv_pc_device_name));
        // Log out at a finger's size, taken by a finger.
        PhoneScreen.tap(linked, linked.findViewById(com.qualatec.im.main.R.id.btn_log_out));
        SignedInUser.idle(200);
        Fragment confirmOut = linked.getSupportFragmentManager().findFragmentByTag("logoutConfirm");
        assertNotNull("no sign-out question", confirmOut);
        SignedInUser.idle(300);
        View sheet = ((androidx.fragment.app.DialogFragment) confirmOut).getDialog().getWindow().getDecorView();
        PhoneScreen.draw(linked, new java.io.File("/tmp/s1_pc_logout_page.png"));
        drawWindow(sheet, "/tmp/s1_pc_logout_sheet.png");
        for (int id : new int[] {com.qualatec.im.main.R.id.tv_title, com.qualatec.im.main.R.id.tv_logout_pc, com.qualatec.im.main.R.id.tv_cancel_logout_pc}) {
            android.widget.TextView words = sheet.findViewById(id);
            assertTrue("the sheet's " + id + " shows its words", words.isShown() && words.getWidth() > 0 && words.getText().length() > 0);
        }
        assertEquals(linked.getString(com.qualatec.im.main.R.string.log_out),
                ((android.widget.TextView) sheet.findViewById(com.qualatec.im.main.R.id.tv_logout_pc)).getText().toString());
        PhoneScreen.tap(sheet, confirmOut.requireView().findViewById(com.qualatec.im.main.R.id.tv_logout_pc));
        for (int i = 0; i < 100 && server.pcLoginAgreedBy("PC42") != null; i++) {
            SignedInUser.idle(50);
        }
        assertNull("the computer is still signed in", server.pcLoginAgreedBy("PC42"));
        // The page no longer lists the computer.
        for (int i = 0; i < 100 && desktop(linked.getWindow().getDecorView()); i++) {
            SignedInUser.idle(20);
        }
        assertFalse("the page still lists the computer", desktop(linked.getWindow().getDecorView()));
    }

    @Test
    public void aCodeOfPlainWordsIsToldNotRecognised() throws Exception {
        SignedInUser.prepareDevice();
        SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800007776");
        ScanQrActivity scan = Robolectric.buildActivity(ScanQrActivity.class).setup().get();
        scan.binding.titleBarScanQr.rightText.performClick();
        Intent pick = Shadows.shadowOf(scan).getNextStartedActivity();
        Uri picture = Uri.parse("content://media/external/images/media/8");
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picture, new ByteArrayInputStream(qrPng("hello, not a card")));
        Shadows.shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        String told = null;
        for (int i = 0; i < 100 && told == null; i++) {
            SignedInUser.idle(50);
            told = ShadowToast.getTextOfLatestToast();
        }
        assertEquals(scan.getString(com.qualatec.im.main.R.string.baselib_zxing_qr_can_not_recognized), told);
        assertFalse("the scanner closed", scan.isFinishing());
    }

    private static void drawWindow(View window, String png) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(bitmap));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Whether the computer (the backend's "Desktop") shows. */
    private static boolean desktop(View view) {
        if (view instanceof android.widget.TextView && "Desktop".contentEquals(((android.widget.TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (desktop(((android.view.ViewGroup) view).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    static byte[] qrPng(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }
}
