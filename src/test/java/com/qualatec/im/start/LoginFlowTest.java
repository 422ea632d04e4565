package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.cache.UserInfoManagerImpl;
import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.widgets.dialog.PermissionDialog;
import com.qualatec.baselib.widgets.dialog.PermissionDialog2;
import com.qualatec.im.login.R;
import com.qualatec.im.login.ui.GuideAndLoginFragment;
import com.qualatec.im.login.ui.LoginActivity;
import com.qualatec.im.login.ui.PasswordLoginFragment;
import com.qualatec.im.login.ui.SetPasswordFragment;
import com.qualatec.im.login.ui.VerifyCodeFragment;
import com.qualatec.im.main.activity.MyAccountActivity;
import com.qualatec.im.pincode.ui.EnablePinActivity;
import com.qualatec.im.pincode.ui.PinLoginActivity;
import com.qualatec.im.pincode.ui.SettingPinCodeActivity;
import com.qualatec.im.proxy.InstrumentationProxy;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Sign-in from the real start: BeemApp starts, the launcher sends the signed-out user to
 * LoginActivity; the phone page asks the replacement server for a code, the code the server sent
 * lands on MainActivity and a wrong one shows the server's refusal on the code page; the password
 * page (LoginActivity's first page) takes its own way to MainActivity. "Lands" is the started
 * MainActivity with the session its checkLoginState reads (its own onCreate is not run here).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
// The password-change tests leave the login pages' shared state behind them: they run last.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LoginFlowTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() {
        server = ShadowBeemApp.server();
    }

    /**
     * Static state outlives a test in Robolectric's sandbox: the session is cleared as at sign-out,
     * and the app's Instrumentation proxy (InstrumentationHooker) goes before the host ends the test.
     */
    @After
    public void signOut() {
        closeLogin();
        // As LogoutManager does: the user's database closes, the session cache is cleared.
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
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

    /** The harness gives the device; the test binds Room's invalidation service as the host does. */
    @Before
    public void device() {
        SignedInUser.prepareDevice();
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
        Intent next = proceedWithoutPermissions(codePage.requireActivity());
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

    @Test
    public void thePasswordLandsOnMainActivity() throws Exception {
        // LoginActivity's first page when password login is on (AnXinConfig): phone + password, the
        // area code as the page fills it in on a phone without SIM (its default country).
        server.addUser("966", "501234567", "Tester", "secret123");
        FragmentActivity login = signInWithPassword("501234567", "secret123");
        Intent next = proceedWithoutPermissions(login);
        assertNotNull("nothing started after the password; last toast: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserCacheInfo session = UserCacheInfoManager.getInstance().getUserCacheInfo();
        assertNotNull(session);
        assertFalse(TextUtils.isEmpty(session.getLoginToken()));
        // The main screen opens; nothing starts a second one.
        Shadows.shadowOf(login).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle(2000);
        Intent again;
        while ((again = Shadows.shadowOf(main).getNextStartedActivity()) != null) {
            assertFalse("a second main screen: " + again, MainActivity.class.getName().equals(again.getComponent().getClassName()));
        }
        // Log out (as the profile's button does): the login page opens with its splash, which ends; a finger signs in again.
        app.logout.LogoutManager.getInstance().logout();
        Intent back = null;
        for (int i = 0; i < 50 && back == null; i++) {
            idle(100);
            back = Shadows.shadowOf(main).getNextStartedActivity();
        }
        assertNotNull("Log out opened nothing", back);
        assertTrue(back.getBooleanExtra("invoke_anim", false));
        loginScreens.add(Robolectric.buildActivity(LoginActivity.class, back).setup());
        FragmentActivity loginAgain = loginScreens.get(loginScreens.size() - 1).get();
        tapRowsAfterSplash(loginAgain);
        ((EditText) loginAgain.findViewById(R.id.edittext_phonenum)).setText("501234567");
        ((EditText) loginAgain.findViewById(R.id.edittext_pwd)).setText("secret123");
        idle(1000); // (the page drops a click within 800 ms of the last)
        PhoneScreen.tap(loginAgain, loginAgain.findViewById(R.id.btn_login_container));
        assertNotNull("no sign-in after Log out; last toast: " + ShadowToast.getTextOfLatestToast(), proceedWithoutPermissions(loginAgain, false));
    }

    /**
     * The password page's "Forgot password?" opens a page that reads: its title and its picture, at phone size.
     * Right after the start the splash plays and ends: a finger reaches the page's rows and Login.
     */
    @Test
    public void theForgotPasswordPageReads() throws Exception {
        FragmentActivity login = launchLogin();
        tapRowsAfterSplash(login);
        PhoneScreen.tap(login, login.findViewById(R.id.tv_login_forget_pwd));
        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertNotNull("forgot password opened nothing", next);
        com.qualatec.im.password.ForgetPasswordActivity page = Robolectric.buildActivity(
                com.qualatec.im.password.ForgetPasswordActivity.class, next).setup().get();
        idle(300);
        PhoneScreen.draw(page, new java.io.File("/tmp/ForgetPasswordActivity.png"));
        PhoneScreen.assertNoIdWords(page);
        assertEquals("Forgot password", page.binding.forgetPwdTitlebar.titleText.getText().toString());
        PhoneScreen.assertOnScreen(page, page.binding.forgetPwdTitlebar.titleText);
        PhoneScreen.assertOnScreen(page, page.binding.ivForgetIcon);
        assertTrue("the picture has its size", page.binding.ivForgetIcon.getWidth() > 100);
        // The tip (a text no code reads) under the picture, within the screen.
        TextView tip = textView(page.getWindow().getDecorView(), "Login forget password");
        assertTrue("no tip under the picture", tip != null && tip.isShown() && tip.getWidth() > 0
                && page.binding.ivForgetIcon.getBottom() < tip.getTop() && tip.getBottom() < page.getWindow().getDecorView().getHeight());
    }

    /** Settings tab, account, change password: signed out, the old password is refused and the new one signs in. */
    @Test
    public void withAChangedPasswordTheOldOneIsRefusedAndTheNewOneSignsIn() throws Exception {
        server.addUser("966", "501234569", "Tester", "harbour-77");
        SignedInUser.logIn(server, "966", "501234569");
        Activity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        account.findViewById(R.id.setting_modify_pwd_container).performClick();
        Activity change = startNext(account);
        // The page reads its title, then the current, the new and the confirmed password, top to bottom.
        idle(200);
        PhoneScreen.draw(change, new java.io.File("/tmp/s1_modify_password.png"));
        PhoneScreen.assertOnScreen(change, textView(change.getWindow().getDecorView(), "Login modify pwd"));
        assertTrue("the fields stand out of order",
                change.findViewById(R.id.modify_origin_pwd_item).getTop() < change.findViewById(R.id.modify_new_pwd_item).getTop()
                && change.findViewById(R.id.modify_new_pwd_item).getTop() < change.findViewById(R.id.modify_confirm_pwd_item).getTop());
        typePassword(change, R.id.modify_origin_pwd_item, "harbour-77");
        typePassword(change, R.id.modify_new_pwd_item, "lantern-88");
        typePassword(change, R.id.modify_confirm_pwd_item, "lantern-88");
        assertShows(change, R.id.tv_done, "Done");
        PhoneScreen.tap(change, change.findViewById(R.id.tv_done));
        // The page asks to confirm the change.
        idle(200);
        View confirm = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), change.getString(R.string.rc_confirm));
        assertNotNull("no confirm button", confirm);
        confirm.performClick();
        for (int i = 0; i < 50 && !change.isFinishing(); i++) {
            idle(100);
        }
        assertEquals("Login new pwd modify success", ShadowToast.getTextOfLatestToast());
        idle(1000);
        signOutClosingLogin();
        FragmentActivity refused = signInWithPassword("501234569", "harbour-77");
        assertNull("the old password still signs in", proceedWithoutPermissions(refused, false));
        assertEquals("Password error", ShadowToast.getTextOfLatestToast());
        FragmentActivity again = signInWithPassword("501234569", "lantern-88");
        Intent main = proceedWithoutPermissions(again, false);
        assertNotNull("the new password does not sign in; last toast: " + ShadowToast.getTextOfLatestToast(), main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
    }

    /** An account made with a password an administrator gave: the first sign-in sets the user's own, which signs in later. */
    @Test
    public void withAGivenPasswordTheFirstSignInSetsOneThatSignsInLater() throws Exception {
        server.addUserWithDefaultPassword("966", "501234568", "Tester", "given-1234");
        FragmentActivity login = signInWithPassword("501234568", "given-1234");
        Fragment setPage = null;
        for (int i = 0; i < 50 && setPage == null; i++) {
            idle(100);
            setPage = login.getSupportFragmentManager().findFragmentByTag(SetPasswordFragment.class.getCanonicalName());
        }
        assertNotNull("no set-password page; last toast: " + ShadowToast.getTextOfLatestToast(), setPage);
        idle(300);
        typePassword(login, R.id.new_pwd_item, "harbour-77");
        typePassword(login, R.id.confirm_pwd_item, "harbour-77");
        login.findViewById(R.id.tv_next).performClick();
        Intent next = proceedWithoutPermissions(login, false);
        assertNotNull("nothing started after setting the password; last toast: " + ShadowToast.getTextOfLatestToast(), next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        idle(1000);
        signOutClosingLogin();
        Intent main = proceedWithoutPermissions(signInWithPassword("501234568", "harbour-77"), false);
        assertNotNull("the set password does not sign in; last toast: " + ShadowToast.getTextOfLatestToast(), main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        idle(1000); // the sign-in's database step posts to the screen before the test signs out
    }

    /** The password page (LoginActivity's first page) with phone and password typed, the sign-in tapped. */
    FragmentActivity signInWithPassword(String phone, String password) throws Exception {
        return signInWithPassword(null, phone, password);
    }

    /** As above, with the country (its calling code) picked when given. */
    FragmentActivity signInWithPassword(String country, String phone, String password) throws Exception {
        FragmentActivity login = launchLogin();
        Fragment page = login.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(String.valueOf(page), page instanceof PasswordLoginFragment);
        if (country != null) {
            // The user's country, picked from the page's list once it has loaded (as its country dialog does).
            PasswordLoginFragment passwordPage = (PasswordLoginFragment) page;
            for (int i = 0; i < 50 && passwordPage.countryList.isEmpty(); i++) {
                idle(100);
            }
            // (picked again until the page's own first country check has settled)
            for (int i = 0; i < 10 && !country.equals(passwordPage.countryCode); i++) {
                for (com.qualatec.protocol.account.model.CountryInfo each : passwordPage.countryList) {
                    if (("+" + country).equals(each.getPhoneCode())) {
                        passwordPage.applyCountrySelection(each);
                        break;
                    }
                }
                idle(600);
            }
            assertEquals(country, passwordPage.countryCode);
        }
        ((EditText) login.findViewById(R.id.edittext_phonenum)).setText(phone);
        ((EditText) login.findViewById(R.id.edittext_pwd)).setText(password);
        idle(300);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        PhoneScreen.tap(login, login.findViewById(R.id.btn_login_container)); // (the splash has ended)
        return login;
    }

    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void typePassword(Activity screen, int item, String password) {
        ((EditText) screen.findViewById(item).findViewById(R.id.edittext_enter_pwd)).setText(password);
    }

    /**
     * Account security: the signed-in user sets a PIN (EnablePinActivity, the PIN twice); at the next
     * sign-in, by the password, the phone's code sign-in leads to the PIN screen, which refuses a wrong PIN and opens the app
     * with the right one.
     */
    @Test
    public void aSetPinIsAskedForAtTheNextSignIn() throws Exception {
        server.addUser("1", "2015550125", "Tester", "secret123");
        SignedInUser.logIn(server, "1", "2015550125");
        Activity enable = Robolectric.buildActivity(EnablePinActivity.class).setup().get();
        PhoneScreen.draw(enable, new java.io.File("/tmp/s1_pin_enable.png"));
        assertShows(enable, R.id.tv_enable_pin, "Enable pin");
        enable.findViewById(R.id.tv_enable_pin).performClick();
        Activity first = startNext(enable);
        // The first PIN page reads its title and tip, says no mismatch before anything is typed, and its Next
        // (which opens the repeat page again) takes a finger.
        idle(200);
        PhoneScreen.draw(first, new java.io.File("/tmp/s1_pin_first.png"));
        PhoneScreen.assertOnScreen(first, textView(first.getWindow().getDecorView(), "Lock by pin code"));
        assertShows(first, R.id.tv_enter_pin_code_tip, "Enter a 6-digit PIN code");
        assertFalse("a mismatch before any PIN", first.findViewById(R.id.tv_pin_not_match).isShown());
        ((EditText) first.findViewById(R.id.et_pin_code)).setText("246810");
        startNext(first);
        PhoneScreen.tap(first, first.findViewById(R.id.tv_next));
        Activity second = startNext(first);
        ((EditText) second.findViewById(R.id.et_pin_code)).setText("246801");
        assertEquals(View.VISIBLE, second.findViewById(R.id.tv_pin_not_match).getVisibility());
        // At phone size the mismatch says so in words, within the screen.
        idle(200);
        PhoneScreen.draw(second, new java.io.File("/tmp/s1_pin_mismatch.png"));
        PhoneScreen.assertOnScreen(second, second.findViewById(R.id.tv_pin_not_match));
        assertTrue(((android.widget.TextView) second.findViewById(R.id.tv_pin_not_match)).getText().toString().contains("match"));
        ((EditText) second.findViewById(R.id.et_pin_code)).setText("246810");
        idle(1000);
        Intent account = Shadows.shadowOf(second).getNextStartedActivity();
        assertNotNull("the PIN was not set", account);
        assertEquals(MyAccountActivity.class.getName(), account.getComponent().getClassName());
        // Signed out as the app signs out (the same process: the user cache still holds the closed database).
        signOut();
        // The password page (the config's sign-in) answers the PIN user's empty token with the phone's code sign-in.
        FragmentActivity login = signInWithPassword("1", "2015550125", "secret123");
        GuideAndLoginFragment phonePage = null;
        int asked = 0;
        for (int i = 0; i < 50 && phonePage == null; i++) {
            idle(200);
            for (Fragment f : login.getSupportFragmentManager().getFragments()) {
                if (f instanceof PermissionDialog) {
                    asked++;
                    notNow((PermissionDialog) f, com.qualatec.baselib.R.id.dialog_btn_negative);
                } else if (f instanceof GuideAndLoginFragment && f.isVisible()) {
                    phonePage = (GuideAndLoginFragment) f;
                }
            }
        }
        assertNotNull("no phone page after the password; last toast: " + ShadowToast.getTextOfLatestToast(), phonePage);
        assertEquals("one sign-in asks for the contacts once", 1, asked);
        assertNull("the login screen started another", Shadows.shadowOf(login).peekNextStartedActivity());
        VerifyCodeFragment codePage = codeFrom(login, phonePage, "2015550125");
        ((EditText) codePage.requireView().findViewById(R.id.et_verifi_code)).setText(server.lastCodeSentTo("1", "2015550125"));
        Intent toPin = proceedWithoutPermissions(codePage.requireActivity());
        assertNotNull("nothing started after the code", toPin);
        assertEquals(PinLoginActivity.class.getName(), toPin.getComponent().getClassName());
        Shadows.shadowOf(codePage.requireActivity()).getNextStartedActivity();
        Activity pin = Robolectric.buildActivity(PinLoginActivity.class, toPin).setup().get();
        PhoneScreen.draw(pin, new java.io.File("/tmp/s1_pin_login.png"));
        assertShows(pin, R.id.tv_login, "Login");
        PhoneScreen.assertOnScreen(pin, pin.findViewById(R.id.et_enter_pin_code));
        assertTrue("the PIN field is a row of boxes", pin.findViewById(R.id.et_enter_pin_code).getWidth() > pin.getWindow().getDecorView().getWidth() / 2);
        ((EditText) pin.findViewById(R.id.et_enter_pin_code)).setText("135790");
        TextView error = pin.findViewById(R.id.tv_pin_not_correct);
        assertEquals(View.GONE, error.getVisibility());
        for (int i = 0; i < 50 && error.getVisibility() != View.VISIBLE; i++) {
            idle(100);
        }
        assertEquals("Please enter correct pin", error.getText().toString());
        PhoneScreen.draw(pin, new java.io.File("/tmp/s1_pin_refused.png"));
        PhoneScreen.assertOnScreen(pin, error);
        assertNull(Shadows.shadowOf(pin).peekNextStartedActivity());
        ((EditText) pin.findViewById(R.id.et_enter_pin_code)).setText("246810");
        Intent main = null;
        for (int i = 0; i < 50 && main == null; i++) {
            idle(100);
            main = Shadows.shadowOf(pin).peekNextStartedActivity();
        }
        assertNotNull("the right PIN opened nothing", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertFalse(TextUtils.isEmpty(UserCacheInfoManager.getInstance().getUserCacheInfo().getLoginToken()));
        Shadows.shadowOf(pin).getNextStartedActivity();

        // My Account's PIN page turns the PIN off (the PIN confirms it): the next sign-in asks for none.
        Activity pinPage = Robolectric.buildActivity(SettingPinCodeActivity.class).setup().get();
        // At phone size the page reads its title, Change and Disable, and a finger's tap on Change asks for the old PIN.
        PhoneScreen.draw(pinPage, new java.io.File("/tmp/s1_pin_page.png"));
        PhoneScreen.assertOnScreen(pinPage, textView(pinPage.getWindow().getDecorView(), "Two step verification"));
        assertShows(pinPage, R.id.tv_change_pin, "Change pin code");
        assertShows(pinPage, R.id.tv_disable_pin, "Disable pin");
        PhoneScreen.tap(pinPage, pinPage.findViewById(R.id.tv_change_pin));
        assertEquals(PinLoginActivity.class.getName(), Shadows.shadowOf(pinPage).getNextStartedActivity().getComponent().getClassName());
        PhoneScreen.tap(pinPage, pinPage.findViewById(R.id.tv_disable_pin));
        Activity confirmOff = startNext(pinPage);
        PhoneScreen.draw(confirmOff, new java.io.File("/tmp/s1_pin_off.png"));
        assertShows(confirmOff, R.id.tv_login, "Login");
        ((EditText) confirmOff.findViewById(R.id.et_enter_pin_code)).setText("246810");
        Intent backToAccount = null;
        for (int i = 0; i < 50 && backToAccount == null; i++) {
            idle(100);
            backToAccount = Shadows.shadowOf(confirmOff).getNextStartedActivity();
        }
        assertNotNull("the PIN was not turned off", backToAccount);
        assertEquals(MyAccountActivity.class.getName(), backToAccount.getComponent().getClassName());
        idle(1000);
    }

    /**
     * My Account's two-step row opens the PIN pages: on the first, a finger on Next does nothing until six digits
     * are typed; then the repeat page takes the same PIN.
     */
    @Test
    public void aFirstPinPageGoesOnOnlyWithSixDigits() throws Exception {
        server.addUser("1", "2015550129", "Tester", "secret123");
        SignedInUser.logIn(server, "1", "2015550129");
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        for (int i = 0; i < 50 && !account.pinStatusLoaded; i++) {
            idle(100);
        }
        PhoneScreen.tap(account, account.findViewById(R.id.cl_two_step_verification));
        Activity enable = startNext(account);
        PhoneScreen.tap(enable, enable.findViewById(R.id.tv_enable_pin));
        Activity first = startNext(enable);
        View next = first.findViewById(R.id.tv_next);
        for (String typed : new String[] {null, "13579"}) {
            if (typed != null) {
                ((EditText) first.findViewById(R.id.et_pin_code)).setText(typed);
            }
            PhoneScreen.assertOnScreen(first, next);
            int[] at = new int[2];
            next.getLocationInWindow(at);
            long now = android.os.SystemClock.uptimeMillis();
            for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                first.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action,
                        at[0] + next.getWidth() / 2f, at[1] + next.getHeight() / 2f, 0));
            }
            idle(200);
            assertNull("Next went on with \"" + typed + "\"", Shadows.shadowOf(first).peekNextStartedActivity());
        }
        ((EditText) first.findViewById(R.id.et_pin_code)).setText("135791");
        Activity second = startNext(first);
        ((EditText) second.findViewById(R.id.et_pin_code)).setText("135791");
        Intent done = null;
        for (int i = 0; i < 50 && done == null; i++) {
            idle(100);
            done = Shadows.shadowOf(second).getNextStartedActivity();
        }
        assertEquals(View.GONE, second.findViewById(R.id.tv_pin_not_match).getVisibility());
        assertNotNull("the repeat page refused the same PIN", done);
        assertEquals(MyAccountActivity.class.getName(), done.getComponent().getClassName());
    }

    /** The splash ends (its animation plays a second): a finger reaches the country row and the phone field. */
    static void tapRowsAfterSplash(Activity login) throws Exception {
        for (int i = 0; i < 50 && login.findViewById(R.id.splash_view).isShown(); i++) {
            idle(100);
        }
        PhoneScreen.tap(login, login.findViewById(R.id.ll_login_country_select));
        idle(300); // (taps 100 ms apart at least: a faster one is a double tap, which the page drops)
        // The country sheet: its search bar shows, and its close (a finger's tap) closes it without a pick.
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment)
                ((FragmentActivity) login).getSupportFragmentManager().findFragmentByTag("select_country_dialog");
        assertNotNull("the country row opened no sheet", sheet);
        View sheetWindow = sheet.getDialog().getWindow().getDecorView();
        PhoneScreen.draw(sheetWindow, new java.io.File("/tmp/s1_country_sheet.png"));
        PhoneScreen.assertOnScreen(sheetWindow, sheet.requireView().findViewById(R.id.search_bar));
        assertTrue("the search bar has no finger's height", sheet.requireView().findViewById(R.id.search_bar).getHeight()
                >= 48 * login.getResources().getDisplayMetrics().density);
        PhoneScreen.tap(sheetWindow, sheet.requireView().findViewById(R.id.search_country_close));
        idle(300);
        assertNull("the sheet stays", ((FragmentActivity) login).getSupportFragmentManager().findFragmentByTag("select_country_dialog"));
        PhoneScreen.tap(login, login.findViewById(R.id.edittext_phonenum));
        idle(200);
    }

    /** The view reads its words within the window at phone size. */
    static void assertShows(Activity screen, int id, String words) {
        assertEquals(words, ((TextView) screen.findViewById(id)).getText().toString());
        PhoneScreen.assertOnScreen(screen, screen.findViewById(id));
    }

    private static TextView textView(View view, String words) {
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            TextView found = textView(((android.view.ViewGroup) view).getChildAt(i), words);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The activity that this one started, created. */
    private static Activity startNext(Activity from) throws Exception {
        idle(200);
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(from + " started nothing", next);
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
    }

    /** The login screens opened, closed when the user signs out in the middle of a test. */
    private final List<ActivityController<LoginActivity>> loginScreens = new ArrayList<>();

    void closeLogin() {
        for (ActivityController<LoginActivity> screen : loginScreens) {
            screen.pause().stop().destroy();
        }
        loginScreens.clear();
    }

    /** Signs out from the signed-in session (see signOut). */
    private void signOutClosingLogin() {
        signOut();
        UserInfoManagerImpl.cachedUserId = null;
    }

    /** The launcher sends the signed-out user to LoginActivity. */
    private FragmentActivity launchLogin() throws Exception {
        Activity launcher = Robolectric.buildActivity(MainActivity.class).create().get();
        Intent toLogin = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertNotNull("the launcher started nothing", toLogin);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        loginScreens.add(Robolectric.buildActivity(LoginActivity.class, toLogin).setup());
        idle(300);
        return loginScreens.get(loginScreens.size() - 1).get();
    }

    /** From the launcher to the code page: MainActivity -> LoginActivity -> phone number -> code sent. */
    private VerifyCodeFragment askForCode(String phone) throws Exception {
        FragmentActivity login = launchLogin();

        // The phone + code page, which LoginActivity shows first when password login is off; its
        // country is the device locale's (en_US here, +1).
        GuideAndLoginFragment guide = new GuideAndLoginFragment();
        login.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, guide, GuideAndLoginFragment.class.getCanonicalName()).commitNow();
        return codeFrom(login, guide, phone);
    }

    /** The phone page: the number typed, the code sent; returns the code page. */
    private VerifyCodeFragment codeFrom(FragmentActivity login, GuideAndLoginFragment guide, String phone) throws Exception {
        idle(500);
        EditText phoneInput = guide.requireView().findViewById(R.id.photo_num_edit);
        PhoneScreen.tap(login, phoneInput); // (the number field a finger's height)
        idle(300);
        // The field's tap asks for the phone's number permission: "not now".
        for (Fragment f : login.getSupportFragmentManager().getFragments()) {
            if (f instanceof PermissionDialog2 && f.isAdded()) {
                notNow((PermissionDialog2) f, com.qualatec.baselib.R.id.not_now);
                idle(200);
            }
        }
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

    /**
     * Signed in, the login page asks for the contacts permission before it moves on: the user
     * answers "Not now". Returns the activity that was started then.
     */
    private static Intent proceedWithoutPermissions(FragmentActivity activity) throws InterruptedException {
        return proceedWithoutPermissions(activity, true);
    }

    /** As above; without mustAsk the page may also go on without asking (the set-password page). */
    static Intent proceedWithoutPermissions(FragmentActivity activity, boolean mustAsk) throws InterruptedException {
        boolean asked = false;
        for (int i = 0; i < 50; i++) {
            idle(200);
            Intent next = Shadows.shadowOf(activity).peekNextStartedActivity();
            if (next != null) {
                assertTrue("the permission question was not asked", asked || !mustAsk);
                return next;
            }
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (!asked && f instanceof PermissionDialog2) { // the code page's question
                    asked = true;
                    notNow((PermissionDialog2) f, com.qualatec.baselib.R.id.not_now);
                } else if (!asked && f instanceof PermissionDialog) { // the password page's
                    asked = true;
                    notNow((PermissionDialog) f, com.qualatec.baselib.R.id.dialog_btn_negative);
                }
            }
        }
        return null;
    }

    /** The permission question, drawn at phone size, answered "not now" by a finger. */
    static void notNow(androidx.fragment.app.DialogFragment question, int notNowId) throws InterruptedException {
        idle(200);
        View window = question.getDialog().getWindow().getDecorView();
        try {
            PhoneScreen.draw(window, new java.io.File("/tmp/s1_permission_" + question.getClass().getSimpleName() + ".png"));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        TextView notNow = question.requireView().findViewById(notNowId);
        assertTrue("\"not now\" has no words", notNow.getText().length() > 0);
        PhoneScreen.tap(window, notNow);
    }

    /** Runs the main looper while the app's background threads and the server answer. */
    static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
