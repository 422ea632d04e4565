package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.conversation.plugin.location.GMapLocationActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import io.rong.imlib.NativeClient;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.location.message.LocationMessage;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.service.ImService;

import java.io.File;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import router.ConversationRouter;

/**
 * The chat's "+" board's Location opens the location picker: it lists the places around the map's point
 * (the map service's nearby search, here its stand-in) with the first picked and Send enabled; the user
 * picks another place and sends it: the other user receives the location with that place's name and
 * coordinates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = {ShadowBeemApp.class, ShadowPointGeocoder.class},
        qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationSendTest {

    private RongIMClient bob;
    private ActivityController<? extends Activity> chatScreen;

    @After
    public void signOut() {
        if (chatScreen != null) {
            chatScreen.pause().stop().destroy();
        }
        if (bob != null) {
            bob.disconnect();
        }
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPlacePickedInTheLocationPickerIsSentToTheOtherUser() throws Exception {
        SignedInUser.prepareDevice();
        UserCacheInfo alice = SignedInUser.logIn(ShadowBeemApp.server(), "86", "13800006691");
        ImService service = ImService.at(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        bob = new RongIMClient(new NativeClient());
        List<Message> atBob = new java.util.concurrent.CopyOnWriteArrayList<>();
        bob.addReceiveMessageListener(new RongIMClient.OnReceiveMessageWrapperListener() {
            @Override
            public boolean onReceived(Message message, int left, boolean hasPackage, boolean offline) {
                return atBob.add(message);
            }
        });
        bob.open(service.issueToken("gina"), null);
        Application app = RuntimeEnvironment.getApplication();
        ConversationRouter.startConversation(app, Conversation.ConversationType.PRIVATE, "gina", "", new Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        chatScreen = Robolectric.buildActivity(Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        Activity chat = chatScreen.get();
        SignedInUser.idle(300);
        Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
        // Google Maps is on the phone.
        android.content.pm.PackageInfo maps = new android.content.pm.PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        maps.applicationInfo = new android.content.pm.ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        Shadows.shadowOf(chat.getPackageManager()).installPackage(maps);

        // "+" and the board's Location.
        PhoneScreen.tap(chat, chat.findViewById(chat.getResources().getIdentifier("iv_more", "id", chat.getPackageName())));
        View cell = (View) await(chat.getWindow().getDecorView(), "Location").getParent();
        SignedInUser.idle(200);
        PhoneScreen.tap(chat, cell);
        SignedInUser.idle(200);
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(chat).getNextStartedActivityForResult();
        assertNotNull("Location opens the picker", picker);
        assertEquals(GMapLocationActivity.class.getName(), picker.intent.getComponent().getClassName());
        chatScreen.pause();
        ActivityController<GMapLocationActivity> pickerScreen = Robolectric.buildActivity(GMapLocationActivity.class, picker.intent).setup();
        chatScreen.stop();
        GMapLocationActivity page = pickerScreen.get();

        // The phone knows where it is (its GPS); the picker's My location centres the map there.
        android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(-33.8688);
        here.setLongitude(151.2093);
        here.setTime(System.currentTimeMillis());
        Shadows.shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(locations).simulateLocation(here);
        SignedInUser.idle(300);
        PhoneScreen.tap(page, page.findViewById(page.getResources().getIdentifier("rc_ext_my_location", "id", page.getPackageName())));

        // The places around the map's point are listed, the first picked, and Send is enabled (the
        // address of the point is looked up by the picker's service, which the host runs).
        ListView places = page.nearbyList;
        for (int i = 0; i < 250 && !(page.sendButton.isEnabled() && places.getChildCount() > 2); i++) {
            for (Intent started; (started = Shadows.shadowOf(page).getNextStartedService()) != null; ) {
                if (started.getComponent() != null && com.qualatec.im.conversation.plugin.location.FetchAddressIntentService.class
                        .getName().equals(started.getComponent().getClassName())) {
                    Robolectric.buildIntentService(com.qualatec.im.conversation.plugin.location.FetchAddressIntentService.class, started)
                            .create().handleIntent();
                }
            }
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(page, new File("/tmp/location-picker-places.png"));
        assertTrue("Send is enabled", page.sendButton.isEnabled());
        assertTrue("places are listed", places.getChildCount() > 2);
        // The user picks the third place of the list.
        View row = places.getChildAt(2);
        String name = firstText(row);
        assertNotNull("the row names its place", name);
        SignedInUser.idle(200);
        PhoneScreen.tap(page, row);
        SignedInUser.idle(300);
        PhoneScreen.draw(page, new File("/tmp/location-picker-picked.png"));
        PhoneScreen.tap(page, page.sendButton);
        for (int i = 0; i < 250 && !page.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("Send closes the picker", page.isFinishing());
        ShadowActivity shadowPage = Shadows.shadowOf(page);
        assertEquals(Activity.RESULT_OK, shadowPage.getResultCode());
        Intent picked = shadowPage.getResultIntent();
        assertEquals(name, picked.getStringExtra("poi"));

        // The chat sends the picked place.
        chatScreen.restart();
        Shadows.shadowOf(chat).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        chatScreen.resume();
        pickerScreen.pause().stop().destroy();
        for (int i = 0; i < 250 && atBob.isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("the other user receives the location", !atBob.isEmpty());
        LocationMessage place = (LocationMessage) atBob.get(0).getContent();
        assertEquals(alice.getUserId(), atBob.get(0).getSenderUserId());
        assertEquals(name, place.getPoi());
        assertEquals(picked.getDoubleExtra("lat", 0), place.getLat(), 0);
        assertEquals(picked.getDoubleExtra("lng", 0), place.getLng(), 0);
    }

    private static TextView await(View root, String text) throws InterruptedException {
        TextView found = null;
        for (int i = 0; i < 100 && found == null; i++) {
            SignedInUser.idle(20);
            found = find(root, text);
        }
        assertNotNull("not shown: " + text, found);
        return found;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String firstText(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = firstText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
