package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.os.Looper;
import android.content.Intent;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.fragment.app.Fragment;
import com.qualatec.ultratodo.R;
import com.qualatec.im.ui.activity.MainActivity;
import com.qualatec.protocol.org.OrgInfoProvider;
import com.qualatec.ultratodo.activity.TodoAssigneeActivity;
import com.qualatec.ultratodo.activity.TodoCreateTaskActivity;
import com.qualatec.ultratodo.activity.TodoDetailActivity;
import com.qualatec.ultratodo.activity.TodoSearchActivity;
import com.qualatec.ultratodo.dialog.alert.TodoBaseAlertDialog;
import com.qualatec.ultratodo.dialog.bottomsheet.full.TodoDeleteStaffDialog;
import com.qualatec.ultratodo.fragment.tasklist.search.TodoSearchMainFragment;
import com.qualatec.widget.selectcontact.callback.CallbackData;
import com.qualatec.widget.selectcontact.callback.SelectContactsResult;
import com.qualatec.widget.selectcontact.model.BaseSelectContactInfo;
import java.util.ArrayList;
import kotlin.jvm.functions.Function0;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.assertTrue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.protocol.userinfo.model.UserCacheInfo;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.server.ContactRoutes;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.ultratodo.activity.TodoMainActivity;


import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * Todo from the real start: a signed-in user (the name from the main screen's profile fetch) makes a task on
 * the create screen (TodoMainActivity's create button) with a colleague picked as second assignee, the task
 * list shows it and a second one, the list's
 * search finds it, the assignee sees it in their own list, and its details (opened from the result)
 * complete it.
 */
@RunWith(RobolectricTestRunner.class)
@org.junit.FixMethodOrder(org.junit.runners.MethodSorters.NAME_ASCENDING)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
public class TodoTest {

    private static BackendServer server;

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
        app.sdk.SdkFacade.INSTANCE.logout(); // the todo SDK's session ends as at the app's sign-out (the next sign-in starts it anew)
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTaskWithAPickedAssigneeIsListedFoundAndCompleted() throws Exception {
        server.addUser("1", "2015550141", "Doer", "secret123");
        server.addUser("1", "2015550142", "Helper", "secret456");
        UserCacheInfo me = SignedInUser.logIn(server, "1", "2015550141");
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 100 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        String helper = server.contacts.uidOf("1", "2015550142");
        String acme = server.contacts.addOrganisation("Acme", server.contacts.uidOf("1", "2015550141"));
        server.contacts.addMember(acme, server.contacts.addDepartment(acme, null, "Ops"), helper, ContactRoutes.ROLE_NORMAL);
        // The main screen syncs the user's organisations and fetches the user's profile (its name is kept
        // in the user cache, where the create screen reads it), as on every start.
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 100 && (OrgInfoProvider.getInstance().getMyOrgList().isEmpty()
                || UserCacheInfoManager.getInstance().getUserCacheInfo().getName() == null); i++) {
            SignedInUser.idle(20);
        }
        TodoMainActivity list = Robolectric.buildActivity(TodoMainActivity.class).setup().get();
        SignedInUser.idle(200);

        // The list's create button opens the create screen; the assignee row (the creator is in it)
        // opens its sheet, whose add button opens the contact picker, and the picker returns the helper.
        list.findViewById(R.id.fab_create).performClick();
        TodoCreateTaskActivity create = Robolectric.buildActivity(TodoCreateTaskActivity.class, next(list)).setup().get();
        SignedInUser.idle(100);
        PhoneScreen.assertControlsShowWords(create);
        create.findViewById(R.id.add_assignee_layout).performClick();
        SignedInUser.idle(100);
        TodoDeleteStaffDialog sheet = (TodoDeleteStaffDialog) create.getSupportFragmentManager().getFragments().get(0);
        SelectContactsResult.getInstance().resultHandlers.clear();
        PhoneScreen.tap(sheet.getDialog().getWindow().getDecorView(), sheet.getDialog().findViewById(R.id.tv_add_assignee));
        SignedInUser.idle(100);
        // The picker's screen (/contact_pub/SelectContactActivity) is not in the tree: its result goes
        // back as the picker sends it, under the key the launch registered.
        String key = SelectContactsResult.getInstance().resultHandlers.keySet().iterator().next();
        BaseSelectContactInfo picked = new BaseSelectContactInfo();
        picked.userId = helper;
        picked.orgCode = acme;
        ActivityController<AppCompatActivity> picker = Robolectric.buildActivity(AppCompatActivity.class);
        picker.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        SelectContactsResult.getInstance().dispatchResult(picker.setup().get(),
                new CallbackData(new ArrayList<>(List.of(picked))), key);
        for (int i = 0; i < 250 && sheet.getStaffList().size() < 2; i++) {
            SignedInUser.idle(20);
        }
        assertEquals("the picked helper joins the creator as assignee", 2, sheet.getStaffList().size());
        PhoneScreen.tap(sheet.getDialog().getWindow().getDecorView(), sheet.getDialog().findViewById(R.id.tv_done));
        ((EditText) create.findViewById(R.id.ed_title)).setText("File the report");
        PhoneScreen.tap(create, create.findViewById(R.id.tv_save));
        for (int i = 0; i < 250 && !create.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("saving closes the create screen", create.isFinishing());

        // The list shows it, and the list's search finds it by a word of its title.
        TextView shown = null;
        for (int i = 0; i < 250 && shown == null; i++) {
            SignedInUser.idle(20);
            shown = find(list.getWindow().getDecorView(), "File the report");
        }
        assertNotNull("the task list shows the new task", shown);
        // A second open task: the list shows both, one under the other on the phone's screen.
        list.findViewById(R.id.fab_create).performClick();
        TodoCreateTaskActivity second = Robolectric.buildActivity(TodoCreateTaskActivity.class, next(list)).setup().get();
        SignedInUser.idle(100);
        ((EditText) second.findViewById(R.id.ed_title)).setText("Recalibrate press two");
        PhoneScreen.tap(second, second.findViewById(R.id.tv_save));
        TextView other = null;
        for (int i = 0; i < 250 && (other == null || !other.isShown()); i++) {
            SignedInUser.idle(20);
            other = find(list.getWindow().getDecorView(), "Recalibrate press two");
        }
        assertTrue("the task list shows the second task", other != null && other.isShown());
        shown = find(list.getWindow().getDecorView(), "File the report");
        assertTrue("the task list still shows the first task", shown != null && shown.isShown());
        int[] atFirst = new int[2];
        int[] atSecond = new int[2];
        shown.getLocationOnScreen(atFirst);
        other.getLocationOnScreen(atSecond);
        assertTrue("both rows are on the screen", atFirst[1] != atSecond[1] && Math.max(atFirst[1], atSecond[1]) < list.getWindow().getDecorView().getHeight());
        // The round menu button opens the create button; neither stands over a task's title.
        list.findViewById(R.id.floatButton).performClick();
        SignedInUser.idle(500);
        PhoneScreen.draw(list, new java.io.File("/tmp/s1_todo.png"));
        View createButton = list.findViewById(R.id.fab_create);
        PhoneScreen.assertOnScreen(list, createButton);
        for (View button : new View[] {createButton, list.findViewById(R.id.floatButton)}) {
            android.graphics.Rect at = new android.graphics.Rect();
            button.getGlobalVisibleRect(at);
            for (TextView title : new TextView[] {shown, other}) {
                android.graphics.Rect row = new android.graphics.Rect();
                title.getGlobalVisibleRect(row);
                assertTrue("a round button stands over " + title.getText(), !android.graphics.Rect.intersects(at, row));
            }
        }
        list.findViewById(R.id.floatButton).performClick();
        SignedInUser.idle(300);

        // The helper, signed in on their own phone, finds it in their task list (assigned to them).
        UserCacheInfo helperPhone = SignedInUser.logIn(server, "1", "2015550142");
        TodoMainActivity theirs = Robolectric.buildActivity(TodoMainActivity.class).setup().get();
        TextView assigned = null;
        for (int i = 0; i < 250 && assigned == null; i++) {
            SignedInUser.idle(20);
            assigned = find(theirs.getWindow().getDecorView(), "File the report");
        }
        assertNotNull("the assignee's task list shows the task", assigned);
        theirs.finish();
        // On their phone they make him a task (the backend's create call, as their app sends it): assigned to him only.
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.getBaseUrl() + "todo/v1/userTodo/create").openConnection();
        post.setRequestProperty("Authorization", "Beem " + helperPhone.getLoginToken());
        post.setDoOutput(true);
        post.getOutputStream().write(("{\"oid\":\"" + acme + "\",\"title\":\"Send the report to Bergen\",\"assignees\":[{\"uid\":\"" + me.getUserId() + "\"}]}").getBytes());
        assertEquals(200, post.getResponseCode());
        // Back on the creator's phone (their session as it was).
        UserCacheInfoManager.getInstance().saveUserCache(me);
        // His search: the Assigned tab finds the tasks assigned to him, theirs too; the Created tab only the one he created.
        list.findViewById(R.id.img_search).performClick();
        TodoSearchActivity tabs = Robolectric.buildActivity(TodoSearchActivity.class, next(list)).setup().get();
        TodoSearchMainFragment pages = (TodoSearchMainFragment) tabs.getSupportFragmentManager().findFragmentById(R.id.fragment_content_main);
        SignedInUser.idle(100);
        ((SearchView) tabs.findViewById(R.id.todo_search_view)).setQuery("report", true);
        for (int i = 0; i < 250 && find(pages.getAllTaskFragment().requireView(), "File the report") == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull("the Assigned tab finds the task made for him", find(pages.getAllTaskFragment().requireView(), "Send the report to Bergen"));
        pages.getBinding().tableLayout.getTabAt(1).select();
        for (int i = 0; i < 250 && find(pages.getCreatedFragment().requireView(), "File the report") == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull("the Created tab finds the task he created", find(pages.getCreatedFragment().requireView(), "File the report"));
        assertNull("the Created tab finds no task made by someone else", find(pages.getCreatedFragment().requireView(), "Send the report to Bergen"));
        tabs.finish();
        list.findViewById(R.id.img_search).performClick();
        TodoSearchActivity search = Robolectric.buildActivity(TodoSearchActivity.class, next(list)).setup().get();
        SignedInUser.idle(100);
        ((SearchView) search.findViewById(R.id.todo_search_view)).setQuery("report", true);
        TextView found = null;
        for (int i = 0; i < 250 && found == null; i++) {
            SignedInUser.idle(20);
            found = find(search.getWindow().getDecorView(), "File the report");
        }
        assertNotNull("the search finds the task", found);

        // A tap on the result opens its details, where the creator completes it.
        View row = found;
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        ActivityController<TodoDetailActivity> opened = Robolectric.buildActivity(TodoDetailActivity.class, next(search)).setup();
        TodoDetailActivity detail = opened.get();
        // The screen loads the task on each resume into flows that keep nothing for late collectors:
        // once its content is up (the first frame), it is resumed again, as on coming back to it.
        SignedInUser.idle(100);
        opened.pause().resume();
        SemanticsNode complete = null;
        for (int i = 0; i < 250 && complete == null; i++) {
            SignedInUser.idle(20);
            complete = node(detail, "Complete");
        }
        assertNotNull("the details offer to complete the task", complete);
        // The assignee count (done/all) opens the assignee page, which lists both assignees.
        for (int i = 0; i < 250 && node(detail, "/2") == null; i++) {
            SignedInUser.idle(20);
            if (i % 50 == 49) {
                opened.pause().resume();
            }
        }
        click(node(detail, "/2"));
        TodoAssigneeActivity assignees = Robolectric.buildActivity(TodoAssigneeActivity.class, next(detail)).setup().get();
        TextView helperRow = null;
        for (int i = 0; i < 250 && helperRow == null; i++) {
            SignedInUser.idle(20);
            helperRow = find(assignees.getWindow().getDecorView(), "Helper");
        }
        PhoneScreen.draw(assignees, new java.io.File("/tmp/todo_assignees.png"));
        PhoneScreen.assertOnScreen(assignees, helperRow);
        PhoneScreen.assertOnScreen(assignees, find(assignees.getWindow().getDecorView(), "Doer"));
        assignees.finish();
        // The title bar's more button (after back) offers Edit; the edit screen saves a new title.
        click(clickables(detail).get(1));
        SignedInUser.idle(300);
        View edit = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                edit = find(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView(), detail.getString(R.string.todo_edit));
            }
        }
        while (!edit.hasOnClickListeners()) {
            edit = (View) edit.getParent();
        }
        edit.performClick();
        TodoCreateTaskActivity editor = Robolectric.buildActivity(TodoCreateTaskActivity.class, next(detail)).setup().get();
        SignedInUser.idle(300);
        ((EditText) editor.findViewById(R.id.ed_title)).setText("File the final report");
        PhoneScreen.tap(editor, editor.findViewById(R.id.tv_save));
        for (int i = 0; i < 250 && !editor.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertTrue("saving the edit closes the edit screen", editor.isFinishing());
        opened.pause().resume();
        for (int i = 0; i < 250 && node(detail, "File the final report") == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull("the details show the edited title", node(detail, "File the final report"));
        complete = node(detail, "Complete");
        click(complete);
        SignedInUser.idle(100);
        View ok = null;
        View question = null;
        for (Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (f instanceof TodoBaseAlertDialog) {
                ok = f.getView().findViewById(R.id.dialog_btn_ok);
                question = ((TodoBaseAlertDialog) f).getDialog().getWindow().getDecorView();
            }
        }
        PhoneScreen.tap(question, ok);
        SemanticsNode reopen = null;
        for (int i = 0; i < 250 && reopen == null; i++) {
            SignedInUser.idle(20);
            reopen = node(detail, "Reopen");
        }
        assertNotNull("a completed task offers to reopen", reopen);
        // Reopen (the creator is an assignee too) opens the status sheet: it lists all its choices, one under another.
        click(reopen);
        SignedInUser.idle(300);
        androidx.fragment.app.DialogFragment statusSheet =
                (androidx.fragment.app.DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("commitBothBottomSheetBehavior`");
        View sheetView = statusSheet.getDialog().getWindow().getDecorView();
        PhoneScreen.draw(sheetView, new java.io.File("/tmp/todo_status_sheet.png"));
        TextView last = null;
        for (int choice : new int[] {R.string.todo_mark_as_ongoing_myself, R.string.todo_reopen, R.string.baselib_cancel}) {
            TextView word = find(sheetView, detail.getString(choice));
            assertTrue("the sheet shows " + detail.getString(choice), word != null && word.isShown() && word.getHeight() > 0);
            assertTrue(word.getText() + " is a row a finger hits", word.getHeight() >= 48 * word.getResources().getDisplayMetrics().density
                    && word.getPaddingStart() > 0);
            int[] at = new int[2];
            word.getLocationOnScreen(at);
            assertTrue(word.getText() + " lies on the screen", at[1] + word.getHeight() <= sheetView.getHeight());
            if (last != null) {
                int[] before = new int[2];
                last.getLocationOnScreen(before);
                assertTrue(word.getText() + " under " + last.getText(), at[1] >= before[1] + last.getHeight());
            }
            last = word;
        }
    }

    @Test
    public void theNewTaskPageItsSheetsAndTheSearchTakeAFinger() throws Exception {
        server.addUser("1", "2015550143", "Planner", "secret789");
        SignedInUser.logIn(server, "1", "2015550143");
        server.contacts.addOrganisation("Plant", server.contacts.uidOf("1", "2015550143"));
        LoginServiceProvider.getInstance().onLogin(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 100 && OrgInfoProvider.getInstance().getMyOrgList().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        TodoMainActivity list = Robolectric.buildActivity(TodoMainActivity.class).setup().get();
        SignedInUser.idle(200);
        PhoneScreen.tap(list, list.findViewById(R.id.floatButton));
        SignedInUser.idle(500);
        PhoneScreen.tap(list, list.findViewById(R.id.fab_create));
        TodoCreateTaskActivity create = Robolectric.buildActivity(TodoCreateTaskActivity.class, next(list)).setup().get();
        SignedInUser.idle(200);
        PhoneScreen.draw(create, new java.io.File("/tmp/todo_create.png"));
        EditText title = create.findViewById(R.id.ed_title);
        assertEquals("the title field says what goes in it", create.getString(R.string.todo_task_title), title.getHint().toString());
        assertNotNull("the attachment row says what it adds", find(create.findViewById(R.id.recycler_view).getRootView(), create.getString(R.string.todo_add_attachments)));
        View clear = create.findViewById(R.id.img_clear_deadline);
        assertNull("with no deadline there is nothing to clear", clear.getContentDescription());
        PhoneScreen.tap(create, create.findViewById(R.id.ed_des));
        PhoneScreen.tap(create, title);
        title.setText("Order the parts");

        // The deadline row opens its sheet: its close closes it; opened again, Done sets the deadline.
        PhoneScreen.tap(create, (View) create.findViewById(R.id.tv_deadline).getParent());
        SignedInUser.idle(300);
        androidx.fragment.app.DialogFragment sheet = deadlineSheet(create);
        View sheetView = sheet.getDialog().getWindow().getDecorView();
        PhoneScreen.draw(sheetView, new java.io.File("/tmp/todo_deadline_sheet.png"));
        PhoneScreen.tap(sheetView, sheetView.findViewById(R.id.img_close));
        SignedInUser.idle(300);
        assertNull("the sheet's close closes it", deadlineSheet(create));
        PhoneScreen.tap(create, (View) create.findViewById(R.id.tv_deadline).getParent());
        SignedInUser.idle(300);
        sheetView = deadlineSheet(create).getDialog().getWindow().getDecorView();
        // A finger on the day after tomorrow, then on the hour under the wheel's middle: the deadline is that day.
        java.util.Calendar pick = java.util.Calendar.getInstance();
        pick.add(java.util.Calendar.DAY_OF_MONTH, 2);
        PhoneScreen.draw(sheetView, new java.io.File("/tmp/todo_deadline_days.png"));
        com.qualatec.ultracommon.calendarview.MonthView month = monthPage(sheetView.findViewById(R.id.calendar_view));
        int cell = 0;
        while (month.items.get(cell).getMonth() != pick.get(java.util.Calendar.MONTH) + 1 || month.items.get(cell).getDay() != pick.get(java.util.Calendar.DAY_OF_MONTH)) {
            cell++;
        }
        float x = (cell % 7 + 0.5f) * month.itemWidth, y = (cell / 7 + 0.5f) * month.itemHeight;
        PhoneScreen.drag(sheetView, month, x, y, x, y);
        SignedInUser.idle(300);
        com.qualatec.ultracommon.timepicker.WheelPicker<?> hours = ((com.qualatec.ultracommon.timepicker.SingleDateAndTimePicker) sheetView.findViewById(R.id.time_view)).hoursPicker;
        PhoneScreen.drag(sheetView, hours, hours.getWidth() / 2f, hours.getHeight() / 2f + hours.getItemHeight(), hours.getWidth() / 2f, hours.getHeight() / 2f + hours.getItemHeight());
        SignedInUser.idle(500);
        String pickedDay = ((TextView) sheetView.findViewById(R.id.tv_day)).getText().toString();
        PhoneScreen.tap(sheetView, sheetView.findViewById(R.id.tv_done));
        SignedInUser.idle(300);
        assertNull("Done closes the sheet", deadlineSheet(create));
        TextView deadline = create.findViewById(R.id.tv_deadline);
        assertTrue("the row shows the picked day, " + pickedDay + ": " + deadline.getText(), deadline.getText().toString().startsWith(pickedDay));
        assertEquals(create.getString(R.string.todo_clear_deadline), String.valueOf(clear.getContentDescription()));
        PhoneScreen.tap(create, clear);
        SignedInUser.idle(200);
        assertEquals("Clear deadline clears it", create.getString(R.string.todo_add_set_deadline), deadline.getText().toString());

        // Closing the edited page asks first: its Cancel keeps the page.
        PhoneScreen.tap(create, create.findViewById(R.id.img_close));
        SignedInUser.idle(300);
        TodoBaseAlertDialog ask = null;
        for (Fragment f : create.getSupportFragmentManager().getFragments()) {
            if (f instanceof TodoBaseAlertDialog) {
                ask = (TodoBaseAlertDialog) f;
            }
        }
        View askView = ask.getDialog().getWindow().getDecorView();
        PhoneScreen.draw(askView, new java.io.File("/tmp/todo_ask.png"));
        TextView cancel = askView.findViewById(R.id.dialog_btn_cancel);
        assertEquals(create.getString(R.string.todo_cancel), cancel.getText().toString());
        PhoneScreen.tap(askView, cancel);
        SignedInUser.idle(300);
        assertTrue("Cancel keeps the page", !create.isFinishing() && ask.getDialog() == null);
        create.finish();

        // The search: its field, its sort control (which opens the sort sheet, the rest of the page dimmed until
        // a choice is tapped) and its Cancel.
        PhoneScreen.tap(list, list.findViewById(R.id.img_search));
        TodoSearchActivity search = Robolectric.buildActivity(TodoSearchActivity.class, next(list)).setup().get();
        SignedInUser.idle(300);
        PhoneScreen.draw(search, new java.io.File("/tmp/todo_search.png"));
        View intercept = search.findViewById(R.id.intercept_click_view);
        assertTrue("nothing lies over the page at first", intercept.getVisibility() != View.VISIBLE);
        PhoneScreen.tap(search, search.findViewById(androidx.appcompat.R.id.search_button));
        SignedInUser.idle(200);
        PhoneScreen.tap(search, search.findViewById(R.id.sieve));
        SignedInUser.idle(800);
        PhoneScreen.draw(search, new java.io.File("/tmp/todo_search_sort.png"));
        assertEquals(View.VISIBLE, intercept.getVisibility());
        PhoneScreen.tap(search, search.findViewById(R.id.layout_sort_ongoing));
        SignedInUser.idle(800);
        assertTrue("the choice closes the sheet", intercept.getVisibility() != View.VISIBLE);
        // Each other row of the sort sheet, opened again by the sieve, takes a finger (the sheet lies below the
        // window while closed); its own Cancel closes it.
        View sortSheet = search.findViewById(R.id.include_todo_sheet_behavior_sort_status);
        for (int row : new int[] {R.id.layout_sort_overdue, R.id.layout_sort_completed, R.id.tv_cancel}) {
            PhoneScreen.tap(search, search.findViewById(R.id.sieve));
            SignedInUser.idle(800);
            assertEquals(View.VISIBLE, intercept.getVisibility());
            PhoneScreen.tap(search, sortSheet.findViewById(row));
            SignedInUser.idle(800);
            assertTrue("the sheet's row closes it", intercept.getVisibility() != View.VISIBLE);
        }
        PhoneScreen.tap(search, search.findViewById(R.id.layout_search).findViewById(R.id.tv_cancel));
        SignedInUser.idle(200);
        assertTrue("Cancel closes the search", search.isFinishing());
    }

    /**
     * Two tasks made for the user and a colleague; the user finishes their own part of one (the colleague has not):
     * the search's Ongoing lists the other, its "I finished" the one the user finished.
     */
    @Test
    public void theSearchSortsByTheUsersOwnPart() throws Exception {
        server.addUser("1", "2015550144", "Painter", "secret1");
        server.addUser("1", "2015550145", "Partner", "secret2");
        UserCacheInfo me = SignedInUser.logIn(server, "1", "2015550144");
        String works = server.contacts.addOrganisation("Works", me.getUserId());
        String[] tids = new String[2];
        for (int t = 0; t < 2; t++) {
            tids[t] = call(me, "todo/v1/userTodo/create", "{\"oid\":\"" + works + "\",\"title\":\"Paint the " + (t == 0 ? "gate" : "fence")
                    + "\",\"assignees\":[{\"uid\":\"" + me.getUserId() + "\"},{\"uid\":\"" + server.contacts.uidOf("1", "2015550145") + "\"}]}")
                    .getAsJsonObject().get("tid").getAsString();
        }
        call(me, "todo/v1/status/assignee", "{\"tid\":\"" + tids[0] + "\",\"targetStatus\":\"1\"}");
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 100 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        for (int i = 0; i < 100 && OrgInfoProvider.getInstance().getMyOrgList().isEmpty(); i++) {
            SignedInUser.idle(20);
        }
        TodoMainActivity list = Robolectric.buildActivity(TodoMainActivity.class).setup().get();
        SignedInUser.idle(200);
        PhoneScreen.tap(list, list.findViewById(R.id.img_search));
        TodoSearchActivity search = Robolectric.buildActivity(TodoSearchActivity.class, next(list)).setup().get();
        SignedInUser.idle(300);
        ((SearchView) search.findViewById(R.id.todo_search_view)).setQuery("paint", true);
        for (int i = 0; i < 250 && find(search.getWindow().getDecorView(), "Paint the fence") == null; i++) {
            SignedInUser.idle(20);
        }
        assertNotNull("Ongoing lists the open task", find(search.getWindow().getDecorView(), "Paint the fence"));
        assertNull("Ongoing lists the task the user finished", find(search.getWindow().getDecorView(), "Paint the gate"));
        PhoneScreen.tap(search, search.findViewById(R.id.sieve));
        SignedInUser.idle(800);
        View finished = search.findViewById(R.id.layout_sort_completed);
        assertNotNull(find(finished, search.getString(R.string.todo_i_finished)));
        PhoneScreen.tap(search, finished);
        for (int i = 0; i < 250 && find(search.getWindow().getDecorView(), "Paint the gate") == null; i++) {
            SignedInUser.idle(20);
        }
        PhoneScreen.draw(search, new java.io.File("target/todo_search_finished.png"));
        assertNotNull("I finished lists the task the user finished", find(search.getWindow().getDecorView(), "Paint the gate"));
        assertNull("I finished lists the open task", find(search.getWindow().getDecorView(), "Paint the fence"));
    }

    /** A backend call with the user's token, as their app sends it; the answer's data. */
    private static com.google.gson.JsonElement call(UserCacheInfo user, String path, String json) throws Exception {
        java.net.HttpURLConnection post = (java.net.HttpURLConnection) new java.net.URL(server.getBaseUrl() + path).openConnection();
        post.setRequestProperty("Authorization", "Beem " + user.getLoginToken());
        post.setDoOutput(true);
        post.getOutputStream().write(json.getBytes());
        assertEquals(200, post.getResponseCode());
        com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(post.getInputStream())).getAsJsonObject();
        return answer.get("data");
    }

    /** This month's page of the deadline sheet's calendar. */
    private static com.qualatec.ultracommon.calendarview.MonthView monthPage(View view) {
        if (view instanceof com.qualatec.ultracommon.calendarview.MonthView
                && ((com.qualatec.ultracommon.calendarview.MonthView) view).month == java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1) {
            return (com.qualatec.ultracommon.calendarview.MonthView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            com.qualatec.ultracommon.calendarview.MonthView page = monthPage(((ViewGroup) view).getChildAt(i));
            if (page != null) {
                return page;
            }
        }
        return null;
    }

    private static androidx.fragment.app.DialogFragment deadlineSheet(TodoCreateTaskActivity create) {
        for (Fragment f : create.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.qualatec.ultratodo.dialog.bottomsheet.full.TodoDeadlineTimeDialog
                    && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                return (androidx.fragment.app.DialogFragment) f;
            }
        }
        return null;
    }

    private static Intent next(android.app.Activity from) {
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent != null ? intent : Shadows.shadowOf(from).getNextStartedActivity();
    }

    /** The Compose node (of the detail screen) whose text contains part. */
    private static SemanticsNode node(android.app.Activity activity, String part) {
        View root = composeRoot(activity.getWindow().getDecorView());
        return root == null ? null : node(((RootForTest) root).getSemanticsOwner().getUnmergedRootSemanticsNode(), part);
    }

    private static SemanticsNode node(SemanticsNode node, String part) {
        List<AnnotatedString> text = SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (text != null && text.stream().anyMatch(t -> t.getText().contains(part))) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = node(child, part);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View composeRoot(View view) {
        if (view instanceof RootForTest) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = composeRoot(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The detail screen's clickable Compose nodes, in drawing order (the title bar's back, then more). */
    private static List<SemanticsNode> clickables(android.app.Activity activity) {
        List<SemanticsNode> out = new ArrayList<>();
        clickables(((RootForTest) composeRoot(activity.getWindow().getDecorView())).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static void clickables(SemanticsNode node, List<SemanticsNode> out) {
        if (SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getOnClick()) != null) {
            out.add(node);
        }
        for (SemanticsNode child : node.getChildren()) {
            clickables(child, out);
        }
    }

    /** Clicks the nearest clickable node that holds this one. */
    private static void click(SemanticsNode node) {
        AccessibilityAction<Function0<Boolean>> action = null;
        for (SemanticsNode n = node; action == null; n = n.getParent()) {
            action = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsActions.INSTANCE.getOnClick());
        }
        action.getAction().invoke();
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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
}
