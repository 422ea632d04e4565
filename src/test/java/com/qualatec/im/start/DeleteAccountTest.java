package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.main.activity.DeleteAccountActivity;
import com.qualatec.im.main.databinding.ActivityDeleteAccountBinding;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class DeleteAccountTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Account security: the user deletes the account (the number retyped, the deletion confirmed); the
     * number then signs up as a new account. A mistyped number is refused first
     * (the server's check says the number isn't the account's, the page says so; the account stays); the
     * number typed right deletes nothing until Delete and Confirm, and is not told as failed.
     */
    @Test
    public void aDeletedAccountSignsUpAnew() throws Exception {
        SignedInUser.prepareDevice();
        ShadowBeemApp.server().addUser("1", "2015550127", "Tester", "secret123");
        SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550127");
        // My account's "delete account" opens the page.
        Activity myAccount = Robolectric.buildActivity(com.qualatec.im.main.activity.MyAccountActivity.class).setup().get();
        PhoneScreen.tap(myAccount, myAccount.findViewById(com.qualatec.im.main.R.id.tv_delete_account));
        Activity delete = Robolectric.buildActivity(DeleteAccountActivity.class,
                Shadows.shadowOf(myAccount).getNextStartedActivity()).setup().get();
        // At phone size the page reads: its title, the reminders, the number's rows and the button, in words.
        SignedInUser.idle(700);
        PhoneScreen.draw(delete, new java.io.File("/tmp/delete_account.png"));
        PhoneScreen.assertNoIdWords(delete);
        PhoneScreen.assertControlsShowWords(delete);
        ActivityDeleteAccountBinding page = ((DeleteAccountActivity) delete).binding;
        for (View view : new View[] {page.tvReminder, page.clNation, page.tvNationalName, page.edittextAreacode,
                page.edittextPhoneNum, page.tvDeleteAccount}) {
            PhoneScreen.assertOnScreen(delete, view);
        }
        assertTrue(page.tvReminder.getText().toString().contains("\n* "));
        assertEquals("Setting delete account", page.tvDeleteAccount.getText().toString());
        // A mistyped number: the deletion, confirmed, is refused (the number isn't the account's).
        ((EditText) delete.findViewById(com.qualatec.im.main.R.id.edittext_areacode)).setText("1");
        ((EditText) delete.findViewById(com.qualatec.im.main.R.id.edittext_phone_num)).setText("2015550128");
        SignedInUser.idle(500);
        PhoneScreen.tap(delete, delete.findViewById(com.qualatec.im.main.R.id.tv_delete_account));
        SignedInUser.idle(200);
        androidx.fragment.app.DialogFragment confirm = (androidx.fragment.app.DialogFragment) ((FragmentActivity) delete).getSupportFragmentManager().findFragmentByTag("deleteAccount");
        PhoneScreen.tap(confirm.getDialog().getWindow().getDecorView(), confirm.requireView().findViewById(com.qualatec.im.main.R.id.dialog_btn_positive));
        SignedInUser.idle(1500);
        assertTrue("the deletion page stays", !delete.isFinishing());
        assertNotNull("the account stays", ShadowBeemApp.server().contacts.uidOf("1", "2015550127"));
        // The refusal is said: the mismatch question shows; its OK closes it.
        for (int i = 0; i < 150 && ((FragmentActivity) delete).getSupportFragmentManager().findFragmentByTag("") == null; i++) {
            SignedInUser.idle(20);
        }
        androidx.fragment.app.DialogFragment refused = (androidx.fragment.app.DialogFragment) ((FragmentActivity) delete).getSupportFragmentManager().findFragmentByTag("");
        assertNotNull("a refused number is not said", refused);
        assertEquals(delete.getString(com.qualatec.im.main.R.string.common_business_delete_account_num_dismatch),
                ((android.widget.TextView) refused.requireView().findViewById(com.qualatec.im.main.R.id.dialog_tv_content)).getText().toString());
        PhoneScreen.tap(refused.getDialog().getWindow().getDecorView(), refused.requireView().findViewById(com.qualatec.im.main.R.id.dialog_btn_positive));
        SignedInUser.idle(200);
        // The number typed right deletes nothing by itself.
        ((EditText) delete.findViewById(com.qualatec.im.main.R.id.edittext_areacode)).setText("1");
        ((EditText) delete.findViewById(com.qualatec.im.main.R.id.edittext_phone_num)).setText("2015550127");
        SignedInUser.idle(1500);
        assertNotNull("the account went without a tap", ShadowBeemApp.server().contacts.uidOf("1", "2015550127"));
        // Delete and Confirm delete it, and it is not told as failed.
        PhoneScreen.tap(delete, delete.findViewById(com.qualatec.im.main.R.id.tv_delete_account));
        SignedInUser.idle(200);
        confirm = (androidx.fragment.app.DialogFragment) ((FragmentActivity) delete).getSupportFragmentManager().findFragmentByTag("deleteAccount");
        PhoneScreen.tap(confirm.getDialog().getWindow().getDecorView(), confirm.requireView().findViewById(com.qualatec.im.main.R.id.dialog_btn_positive));
        for (int i = 0; i < 150 && ShadowBeemApp.server().contacts.uidOf("1", "2015550127") != null; i++) {
            SignedInUser.idle(20);
        }
        assertNull("the account stays", ShadowBeemApp.server().contacts.uidOf("1", "2015550127"));
        SignedInUser.idle(1500);
        assertNotEquals("a deleted account is told it failed", delete.getString(com.qualatec.im.main.R.string.delete_account_failed_retry),
                ShadowToast.getTextOfLatestToast());
        assertTrue("the number did not sign up anew", SignedInUser.logIn(ShadowBeemApp.server(), "1", "2015550127").isFirstLogin());
    }

}
