package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.feedback.activity.FeedbackActivity;
import com.qualatec.im.main.R;
import com.qualatec.im.server.BackendServer;
import com.qualatec.widget.title.common.CommonTextStyleTitleBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Contact us: the feedback page sends a text with a log time, once with "device information" turned
 * off and once with it on (the logs are packed and uploaded first); each time the page shows the
 * report number the backend gave (copied, the page closes), and the backend holds the feedback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class FeedbackTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackIsSentWithAndWithoutDeviceInformation() throws Exception {
        SignedInUser.prepareDevice();
        BackendServer server = ShadowBeemApp.server();
        SignedInUser.logIn(server, "1", "2015550191");

        Activity page = openPage();
        PhoneScreen.tap(page, page.findViewById(R.id.feedback_device_info_select));
        clickText(ShadowDialog.getLatestDialog(), page.getString(R.string.activity_enterteamcode_tip_confirm_text));
        JsonObject sent = send(page, server, "The chat list stays empty after a restart.");
        assertEquals(false, sent.getAsJsonObject("extra").get("includeDeviceInfo").getAsBoolean());

        page = openPage();
        sent = send(page, server, "Calls drop after a minute on mobile data.");
        assertEquals(true, sent.getAsJsonObject("extra").get("includeDeviceInfo").getAsBoolean());
        // The packed logs went with it (uploaded to the storage first).
        JsonObject log = sent.getAsJsonObject("extra").getAsJsonArray("medias").get(0).getAsJsonObject();
        assertEquals(1, log.get("type").getAsInt());
        assertTrue(log.get("url").getAsString().startsWith(server.getBaseUrl()));
    }

    /** The page as the settings' "contact us" opens it. */
    private static Activity openPage() {
        Application app = RuntimeEnvironment.getApplication();
        FeedbackActivity.Companion.start(app);
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(FeedbackActivity.class, open).setup().get();
    }

    /** Types the text, picks the log time (the dialog's current time), submits; returns the feedback the backend holds. */
    private static JsonObject send(Activity page, BackendServer server, String text) throws Exception {
        ((EditText) page.findViewById(R.id.et_feedback)).setText(text);
        page.findViewById(R.id.feedback_log_time_select).performClick();
        SignedInUser.idle(100);
        // The picker's confirm shows its word and takes a finger's tap.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        PhoneScreen.draw(picker, new java.io.File("target/feedback_time.png"));
        // Its month/day and hour wheels show their choices: this month's name is shown.
        PhoneScreen.assertOnScreen(picker, withExactText(picker.findViewById(R.id.feedback_calendar_select_date), new java.text.SimpleDateFormat("MMM").format(new java.util.Date())));
        assertEquals(page.getString(R.string.activity_enterteamcode_tip_confirm_text), ((TextView) picker.findViewById(R.id.tv_sure_btn)).getText().toString());
        PhoneScreen.tap(picker, picker.findViewById(R.id.tv_sure_btn));
        SignedInUser.idle(100);
        // At phone size the text, the picked log time, the device-information mark and Submit show in words.
        TextView submit = ((CommonTextStyleTitleBar) page.findViewById(R.id.feedback_toolbar)).rightTextView;
        PhoneScreen.draw(page, new java.io.File("/tmp/s1_feedback.png"));
        PhoneScreen.assertNoIdWords(page);
        for (int id : new int[] {R.id.et_feedback, R.id.feedback_log_time_select, R.id.feedback_log_time_tv, R.id.feedback_device_info_select}) {
            PhoneScreen.assertOnScreen(page, page.findViewById(id));
        }
        assertTrue("the log time shows", ((TextView) page.findViewById(R.id.feedback_log_time_tv)).getText().length() > 0);
        PhoneScreen.assertOnScreen(page, submit);
        assertEquals(page.getString(R.string.beem_app_feedback_send), submit.getText().toString());
        submit.performClick();
        String number = null;
        Dialog result = null;
        for (int i = 0; i < 250 && number == null; i++) {
            SignedInUser.idle(20);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                TextView found = shown.isShowing() ? withText(shown.getWindow().getDecorView(), "FB") : null;
                if (found != null) {
                    number = found.getText().toString();
                    result = shown;
                }
            }
        }
        assertNotNull("the page shows no report number", number);
        assertNotNull(withExactText(result.getWindow().getDecorView(), page.getString(R.string.beem_app_feedback_send_success)));
        // A finger's tap on Copy copies the number, the page closes.
        PhoneScreen.draw(result.getWindow().getDecorView(), new java.io.File("target/feedback_result.png"));
        View copy = withExactText(result.getWindow().getDecorView(), page.getString(R.string.beem_feedback_result_copy));
        assertTrue("Copy is under a finger's height", copy.getHeight() >= 48 * copy.getResources().getDisplayMetrics().density);
        PhoneScreen.tap(result.getWindow().getDecorView(), copy);
        assertTrue(page.isFinishing());
        assertEquals(number, ((android.content.ClipboardManager) page.getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
        String held = server.feedback(number);
        assertNotNull("the backend holds no feedback " + number, held);
        JsonObject feedback = JsonParser.parseString(held).getAsJsonObject();
        assertEquals(text, feedback.get("content").getAsString());
        return feedback;
    }

    private static void clickText(Dialog dialog, String text) {
        View view = withExactText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text, view);
        view.performClick();
    }

    private static View withExactText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withExactText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown text that starts with the prefix. */
    private static TextView withText(View view, String prefix) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), prefix);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
