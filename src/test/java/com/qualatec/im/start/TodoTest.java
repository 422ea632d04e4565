package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.db.converter.WorkDatabaseManager;
import app.net2.ApiResponse;
import calendar.net.TodoTaskApi;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.im.server.BackendServer;
import com.qualatec.imkit.usercache.LoginServiceProvider;
import com.qualatec.protocol.userinfo.UserInfoProvider;
import com.qualatec.ultralib.net.model.todotask.body.TodoAttacheBody;
import com.qualatec.ultralib.net.model.todotask.body.TodoCreateTaskBody;
import com.qualatec.ultralib.net.model.todotask.body.TodoStaffBody;
import com.qualatec.ultralib.net.model.todotask.body.TodoTaskScheduleRuleBody;
import com.qualatec.ultratodo.activity.TodoMainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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

import java.util.List;

/**
 * The todo list from the real start: a signed-in user saves a task as the create screen saves it
 * (assigned to themselves, with a deadline), and the task list (TodoMainActivity) shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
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
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aCreatedTaskShowsInTheTaskList() throws Exception {
        server.addUser("1", "2015550141", "Doer", "secret123");
        SignedInUser.logIn(server, "1", "2015550141");
        LoginServiceProvider.getInstance().onLogin(true);
        for (int i = 0; i < 100 && !app.sdk.SdkState.INSTANCE.getInitialized().get(); i++) {
            SignedInUser.idle(20);
        }
        String me = UserInfoProvider.getInstance().getCurrentUserId();
        String org = UserInfoProvider.getInstance().getDefaultOrgCode();
        // As TodoCreateTaskActivity saves a task: the creator among the assignees, a deadline, a file.
        TodoCreateTaskBody body = new TodoCreateTaskBody("", org, "", "", "", "File the report", "", "",
                new TodoTaskScheduleRuleBody(System.currentTimeMillis() + 86_400_000L, 0, 0),
                List.of(new TodoStaffBody(me, org, "")), List.of(),
                List.of(new TodoAttacheBody("report.pdf", 1024, "http://localhost/report.pdf", "pdf",
                        "", "", 100, false, true)));
        ApiResponse<?> created = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> TodoTaskApi.INSTANCE.createTask(body, org, cont));
        assertEquals(created.getMsg(), 0, created.getCode());

        TodoMainActivity list = Robolectric.buildActivity(TodoMainActivity.class).setup().get();
        TextView shown = null;
        for (int i = 0; i < 250 && shown == null; i++) {
            SignedInUser.idle(20);
            shown = find(list.getWindow().getDecorView(), "File the report");
        }
        assertNotNull("the task list shows the new task", shown);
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
