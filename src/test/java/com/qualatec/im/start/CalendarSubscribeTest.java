package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.contact.core.sync.SyncContactManager;
import com.qualatec.contact.kit.selectcontact.ui.SelectContactActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.manager.IMCenter;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.ultracalendar.R;
import com.qualatec.ultracalendar.main.CalendarMainActivity;
import com.qualatec.ultracalendar.setting.BUCColorActivity;
import com.qualatec.ultracalendar.setting.BUCSubscribedSettingsActivity;
import com.qualatec.ultracalendar.widget.DrawRightView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Subscribed calendars: a colleague subscribes to the boss's calendar from the calendar drawer (through
 * the contact picker); the drawer then lists it, and the calendar shows the boss's event.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CalendarSubscribeTest {

    private final BackendServer server = ShadowBeemApp.server();

    @Before
    public void device() {
        SignedInUser.middayTimeZone();
        SignedInUser.prepareDevice();
    }

    @After
    public void signOut() {
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aSubscribedCalendarShowsItsEvents() throws Exception {
        server.addUser("86", "13800003331", "Boss", "secret123");
        SignedInUser.logIn(server, "86", "13800003331");
        LoginServiceProvider.getInstance().onLogin(true);
        CalendarTest.saveAndOpen("Board meeting");
        IMCenter.getInstance().logout(); // as the app signs out: the calendar forgets the user's sync
        signOut();

        // A colleague whose phone book has the boss subscribes to the boss's calendar from the calendar
        // drawer's subscribe row (the drawer the main screen's calendar tab opens), through the contact picker.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        PhoneAddressBook.install("Boss", "138 0000 3331");
        SignedInUser.logIn(server, "86", "13800003332");
        LoginServiceProvider.getInstance().onLogin(true);
        SyncContactManager.getInstance().syncContactBook();
        CalendarMainActivity calendar = Robolectric.buildActivity(CalendarMainActivity.class).setup().get();
        SignedInUser.idle(500);
        DrawRightView drawer = new DrawRightView(calendar);
        assertTrue("the drawer lists no subscribed calendar yet", drawer.subscribeItems.isEmpty());
        drawer.findViewById(R.id.rl_subscribe_layout).performClick();
        SelectContactActivity picker = Robolectric.buildActivity(SelectContactActivity.class, CalendarTest.next(calendar)).setup().get();
        PickerPage.openPrivateContacts(picker);
        PickerPage.tap(picker, "Boss");
        PickerPage.confirm(picker);
        for (int i = 0; i < 250 && drawer.subscribeItems.isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals("the drawer lists the boss's calendar", server.contacts.uidOf("86", "13800003331"),
                drawer.subscribeItems.get(0).ownerId);
        CalendarTest.open("Board meeting");

        // The calendar's row in the drawer opens its settings (back, title, colour, unsubscribe, one row
        // each); the colour row opens the colour page, whose back arrow closes it; unsubscribe ends the
        // subscription at the server and closes the settings.
        drawer.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        drawer.layout(0, 0, 1080, 1920);
        RecyclerView subscribed = drawer.findViewById(R.id.subscribe_content);
        subscribed.getChildAt(0).findViewById(R.id.iv_more).performClick();
        BUCSubscribedSettingsActivity settings = Robolectric.buildActivity(BUCSubscribedSettingsActivity.class,
                CalendarTest.next(calendar)).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.draw(settings, new File("/tmp/calendar_subscribed_settings.png"));
        PhoneScreen.assertNoIdWords(settings);
        View back = settings.findViewById(R.id.schedule_detail_bar_back);
        PhoneScreen.assertOnScreen(settings, back);
        View color = CalendarTest.findView(settings.getWindow().getDecorView(), "Calendar color");
        View unsubscribe = CalendarTest.findView(settings.getWindow().getDecorView(), "Unsubscribe");
        int[] colorAt = new int[2];
        int[] unsubscribeAt = new int[2];
        color.getLocationInWindow(colorAt);
        unsubscribe.getLocationInWindow(unsubscribeAt);
        assertTrue("the rows stand one under another", unsubscribeAt[1] >= colorAt[1] + color.getHeight());
        color.performClick();
        BUCColorActivity colors = Robolectric.buildActivity(BUCColorActivity.class, CalendarTest.next(settings)).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.draw(colors, new File("/tmp/calendar_color.png"));
        PhoneScreen.assertNoIdWords(colors);
        RecyclerView swatches = colors.findViewById(R.id.check_color_recycler_view);
        assertEquals("the colour page offers seven colours", 7, swatches.getChildCount());
        View lastColour = swatches.getChildAt(6).findViewById(R.id.color);
        assertTrue("each colour is drawn", ((android.widget.ImageView) lastColour).getDrawable() != null);
        PhoneScreen.assertOnScreen(colors, lastColour);
        swatches.getChildAt(2).performClick();
        SignedInUser.idle(100);
        assertTrue("the tapped colour shows its check mark", swatches.getChildAt(2).findViewById(R.id.check).isShown());
        PhoneScreen.tap(colors, colors.findViewById(R.id.schedule_detail_bar_back));
        assertTrue("back closes the colour page", colors.isFinishing());
        unsubscribe.performClick();
        for (int i = 0; i < 250 && !settings.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("unsubscribing closes the settings", settings.isFinishing());
    }
}
