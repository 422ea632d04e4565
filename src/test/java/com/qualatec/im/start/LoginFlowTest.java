package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.room.MultiInstanceInvalidationService;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.widgets.dialog.PermissionDialog2;
import com.qualatec.im.login.R;
import com.qualatec.im.login.ui.GuideAndLoginFragment;
import com.qualatec.im.login.ui.LoginActivity;
import com.qualatec.im.login.ui.VerifyCodeFragment;
import com.qualatec.im.proxy.InstrumentationProxy;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;

/**
 * Sign-in by phone + code from the real start: BeemApp starts, the launcher sends the signed-out
 * user to LoginActivity, the code page asks the replacement server for a code, and the code the
 * server sent lands on MainActivity; a wrong one shows the error and stays on the code page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class LoginFlowTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = new BackendServer(0).start();
        System.setProperty("beem.server.url", server.getBaseUrl());
    }

    /** The app's Instrumentation proxy (InstrumentationHooker) goes before the host ends the test. */
    @After
    public void restoreInstrumentation() {
        Object thread = RuntimeEnvironment.getActivityThread();
        Object instrumentation = ReflectionHelpers.getField(thread, "mInstrumentation");
        if (instrumentation instanceof InstrumentationProxy) {
            ReflectionHelpers.setField(thread, "mInstrumentation", ((InstrumentationProxy) instrumentation).base);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** What a phone has and Robolectric lacks: a signed package, a network with internet, free storage. */
    @Before
    public void device() {
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 4_000_000, 2_000_000, 2_000_000);
        // Binding a service reaches the service itself, as the host does: Room's invalidation service.
        Intent invalidation = new Intent(app, MultiInstanceInvalidationService.class);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(invalidation,
                invalidation.getComponent(),
                Robolectric.buildService(MultiInstanceInvalidationService.class, invalidation).create().get().onBind(invalidation));
    }

    @Test
    public void theSentCodeLandsOnMainActivity() throws Exception {
        // A user who has signed up before: the code goes straight to the main screen (a first
        // login goes on to the profile page).
        server.addUser("1", "2015550123", "Tester", "secret123");
        VerifyCodeFragment codePage = askForCode("2015550123");
        String code = server.lastCodeSentTo("1", "2015550123");
        assertNotNull("the server sent no code", code);

        ((EditText) codePage.requireView().findViewById(R.id.et_verifi_code)).setText(code);
        // Signed in, the page asks for the contacts permission first: "Not now" goes on without it.
        PermissionDialog2 ask = null;
        for (int i = 0; i < 50 && ask == null; i++) {
            idle(200);
            for (Fragment f : codePage.getParentFragmentManager().getFragments()) {
                if (f instanceof PermissionDialog2) {
                    ask = (PermissionDialog2) f;
                }
            }
        }
        assertNotNull("no permission question after the code", ask);
        ask.requireView().findViewById(com.qualatec.baselib.R.id.not_now).performClick();
        Intent next = waitStarted(codePage.requireActivity());
        assertNotNull("nothing started after the code", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        assertEquals(1, next.getIntExtra("from", 0));
        // What MainActivity.checkLoginState reads to keep the user on the main screen.
        UserCacheInfo session = UserCacheInfoManager.getInstance().getUserCacheInfo();
        assertNotNull(session);
        assertFalse(TextUtils.isEmpty(session.getLoginToken()));
        assertFalse(TextUtils.isEmpty(session.getUserId()));
        assertTrue(codePage.requireActivity().isFinishing());
    }

    @Test
    public void aWrongCodeShowsTheErrorAndStays() throws Exception {
        VerifyCodeFragment codePage = askForCode("2015550124");
        String code = server.lastCodeSentTo("1", "2015550124");
        assertNotNull("the server sent no code", code);
        String wrong = (code.charAt(0) == '0' ? "1" : "0") + code.substring(1);

        ((EditText) codePage.requireView().findViewById(R.id.et_verifi_code)).setText(wrong);
        // The server's refusal shows on the page (for three seconds).
        TextView error = codePage.requireView().findViewById(R.id.tv_login_verify_code_toast);
        assertEquals(View.GONE, error.getVisibility());
        for (int i = 0; i < 50 && error.getVisibility() != View.VISIBLE; i++) {
            idle(100);
        }
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Invalid verify code", error.getText().toString());
        assertNull("something started after a wrong code",
                Shadows.shadowOf(codePage.requireActivity()).peekNextStartedActivity());
        assertFalse(codePage.requireActivity().isFinishing());
        assertTrue(codePage.isVisible());
    }

    /** From the launcher to the code page: MainActivity -> LoginActivity -> phone number -> code sent. */
    private VerifyCodeFragment askForCode(String phone) throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).create().get();
        Intent toLogin = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertNotNull("the launcher started nothing", toLogin);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        FragmentActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        idle(300);

        // The phone + code page, which LoginActivity shows first when password login is off.
        GuideAndLoginFragment guide = new GuideAndLoginFragment();
        login.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, guide, GuideAndLoginFragment.class.getCanonicalName()).commitNow();
        idle(500);
        EditText phoneInput = guide.requireView().findViewById(R.id.photo_num_edit);
        phoneInput.setText(phone);
        idle(300);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        phoneInput.onEditorAction(EditorInfo.IME_ACTION_DONE);
        for (int i = 0; i < 50; i++) {
            idle(200);
            for (Fragment f : login.getSupportFragmentManager().getFragments()) {
                if (f instanceof VerifyCodeFragment && f.isVisible()) {
                    idle(300);
                    return (VerifyCodeFragment) f;
                }
            }
        }
        throw new AssertionError("no code page; fragments: " + login.getSupportFragmentManager().getFragments()
                + "; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static Intent waitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            idle(200);
            Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    /** Runs the main looper while the app's background threads and the server answer. */
    private static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
