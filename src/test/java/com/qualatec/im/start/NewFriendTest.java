package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.businesscard.NewFriendInfoActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.server.ContactRoutes;
import com.qualatec.im.widget.QRCodeResultHandler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * New friends: the signed-in user scans another user's business card; the new-friend page shows that user (name and
 * number from the backend), and "add contact" hands the number to the phone's contacts app; back on the page with the
 * number saved, the chat with the new friend opens (the app has no friend request to accept: a friend is an address-book
 * entry).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class NewFriendTest {

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aScannedCardOpensTheNewFriendPage() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("86", "13800008882", "Dora", "secret");
        String card = server.contacts.issueCard(server.contacts.uidOf("86", "13800008882"), ContactRoutes.PRIVATE_ORG);
        SignedInUser.prepareDevice();
        SignedInUser.logIn(server, "86", "13800008881");

        Activity scanner = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        new QRCodeResultHandler(scanner).handleQrCode(card, "scan");
        Intent page = null;
        for (int i = 0; i < 50 && page == null; i++) {
            SignedInUser.idle(100);
            page = shadowOf(scanner).getNextStartedActivity();
        }
        assertNotNull("the new-friend page did not open", page);
        assertEquals(NewFriendInfoActivity.class.getName(), page.getComponent().getClassName());

        org.robolectric.android.controller.ActivityController<NewFriendInfoActivity> shown =
                Robolectric.buildActivity(NewFriendInfoActivity.class, page).setup();
        NewFriendInfoActivity friend = shown.get();
        assertEquals("Dora", friend.getBinding().tvName.getText().toString());
        assertEquals("+86 13800008882", friend.getBinding().tvPhone.getText().toString());
        PhoneScreen.tap(friend, friend.getBinding().tvAddContact);
        Intent insert = shadowOf(friend).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals("8613800008882", insert.getStringExtra(ContactsContract.Intents.Insert.PHONE));

        PhoneAddressBook.install("Dora", "+86 13800008882");
        shadowOf(friend).getNextStartedActivity();
        shown.pause().resume();
        Intent chat = shadowOf(friend).getNextStartedActivity();
        assertNotNull("the chat with the new friend did not open", chat);
        assertEquals(server.contacts.uidOf("86", "13800008882"), chat.getStringExtra("targetId"));
    }
}
