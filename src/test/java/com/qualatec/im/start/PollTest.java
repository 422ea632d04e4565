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
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import app.db.converter.WorkDatabaseManager;

import com.qualatec.baselib.common.ResultCallback;
import com.qualatec.baselib.common.Status;
import com.qualatec.baselib.common.sp.UserCacheInfoManager;
import com.qualatec.baselib.model.Resource;
import com.qualatec.im.feature.poll.model.GetPollResultBean;
import com.qualatec.im.conversation.R;
import com.qualatec.im.feature.poll.ui.NewPollActivity;
import com.qualatec.im.feature.poll.ui.PollResultActivity;
import com.qualatec.im.feature.poll.widget.PollOptionsContainerLayout;
import com.qualatec.im.feature.poll.ui.PollResultDetailActivity;
import com.qualatec.im.server.BackendServer;
import com.qualatec.im.server.ContactRoutes;
import com.qualatec.imkit.model.WorkGroupResponse;
import com.qualatec.imkit.task.GroupRepository;
import com.qualatec.protocol.im.message.poll.BeemPollMessage;
import com.qualatec.protocol.im.message.poll.NewPollEntity;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.service.ImService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import plugin.ConversationPlugin;
import plugin.PluginProvider;
import plugin.PluginRegistry;
import router.ConversationRouter;
import vote.PollVoteRepository;

/**
 * A poll in a work group of an organisation: one member creates it on the new-poll screen that the group chat's poll plugin
 * opens (the poll message goes into the group's chat, in the organisation's channel), votes on it in the chat, the second
 * member's chat shows it, and that member votes
 * through the vote repository (a second vote replaces the first), the result screen shows the
 * counted votes and the option's detail screen its voters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class, qualifiers = "w360dp-h640dp-xxhdpi")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class PollTest {

    @Before
    public void device() {
        SignedInUser.prepareDevice();
    }

    private static ActivityController<? extends Activity> chatScreen;

    @After
    public void signOut() {
        chatScreen.pause().stop().destroy();
        RongIMClient.getInstance().disconnect();
        WorkDatabaseManager.getInstance().closeDb();
        UserCacheInfoManager.getInstance().logoutClear();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void twoMembersVoteAndTheResultCountsThem() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        server.addUser("1", "2015550141", "Bob", "secret1");
        String ann = SignedInUser.logIn(server, "1", "2015550142").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        // A work group of Ann's organisation, made as the "+" menu's new group makes it: its chat is in the organisation's channel.
        String org = server.contacts.addOrganisation("Offsite", ann);
        String bob = server.contacts.uidOf("1", "2015550141");
        server.contacts.addMember(org, null, bob, ContactRoutes.ROLE_NORMAL);
        WorkGroupResponse made = await(new GroupRepository().createWorkGroup("Offsite Crew", "", org,
                Arrays.asList(bob), new ArrayList<>(), 0)).data;
        String group = made.getGrpId();

        // The group chat's plugin panel holds the poll entry; it opens the new-poll screen of the group.
        Activity chat = openGroupChat(group, org);
        for (PluginProvider provider : PluginRegistry.getInstance().getPluginProviders(true)) {
            List<ConversationPlugin> plugins = provider.getPlugins(chat, Conversation.ConversationType.GROUP, group, org);
            for (ConversationPlugin plugin : plugins == null ? new ArrayList<ConversationPlugin>() : plugins) {
                if (plugin.getTitle(chat).equals(chat.getString(R.string.beem_plugins_vote))) {
                    plugin.onClick(chat, 0);
                }
            }
        }
        NewPollActivity form = Robolectric.buildActivity(NewPollActivity.class,
                Shadows.shadowOf(chat).getNextStartedActivityForResult().intent).setup().get();
        PhoneScreen.draw(form, new java.io.File("/tmp/C_new_poll.png"));
        PhoneScreen.assertControlsShowWords(form);
        PollOptionsContainerLayout rows = form.optionsContainerLayout;
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        rows.getChildAt(rows.getChildCount() - 1).performClick();
        ((EditText) rows.getChildAt(0).findViewById(R.id.new_poll_item_option_et)).setText("Pizza");
        ((EditText) rows.getChildAt(1).findViewById(R.id.new_poll_item_option_et)).setText("Soup");
        form.questionEditText.setText("Lunch?");
        assertTrue(form.sendTextView.isEnabled());
        form.sendTextView.performClick();
        for (int i = 0; i < 150 && !form.isFinishing(); i++) {
            SignedInUser.idle(20);
        }
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(form).getResultCode());
        NewPollEntity poll = (NewPollEntity) Shadows.shadowOf(form).getResultIntent().getSerializableExtra("new_poll");
        assertEquals("Pizza", poll.getOptions().get(0).getOptionText());
        ImService.Entry inTheGroup = im.latest(ann, ImService.GROUP, group, org);
        assertEquals(poll.getId(), new BeemPollMessage(inTheGroup.content).getPollId());

        // The poll shows in the chat with its options; picking one and voting counts it.
        PhoneScreen.tap(chat, (View) await(chat, "Pizza").getParent());
        PhoneScreen.tap(chat, await(chat, chat.getString(R.string.beem_view_vote)));
        await(chat, chat.getString(R.string.beem_view_result));

        // Bob's chat of the group shows the poll too.
        chatScreen.pause().stop().destroy();
        RongIMClient.getInstance().disconnect();
        SignedInUser.logIn(server, "1", "2015550141");
        Activity bobsChat = openGroupChat(group, org);
        // The newest message (the poll) is scrolled into view under the unread divider.
        androidx.recyclerview.widget.RecyclerView list = null;
        for (int i = 0; i < 150 && (list == null || list.getAdapter().getItemCount() < 3); i++) {
            SignedInUser.idle(20);
            list = findList(bobsChat.getWindow().getDecorView());
        }
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Bob votes Soup in his chat; his second vote (through the vote repository) replaces it.
        PhoneScreen.tap(bobsChat, (View) await(bobsChat, "Soup").getParent());
        PhoneScreen.tap(bobsChat, await(bobsChat, chat.getString(R.string.beem_view_vote)));
        await(bobsChat, chat.getString(R.string.beem_view_result));
        vote(String.valueOf(poll.getOptions().get(0).getId()), poll.getId());

        PollResultActivity screen = Robolectric.buildActivity(PollResultActivity.class,
                new Intent().putExtra("questionId", poll.getId())).setup().get();
        GetPollResultBean result = await(screen.pollResultViewModel.getGetPollResultLiveData()).data;
        for (int i = 0; i < 100 && ((android.widget.ImageView) screen.findViewById(R.id.user_two)).getDrawable() == null; i++) {
            SignedInUser.idle(20); // the voters' avatars load
        }
        assertEquals("Lunch?", screen.questionTextView.getText().toString());
        PhoneScreen.draw(screen, new java.io.File("/tmp/C_poll_result.png"));
        assertEquals(2, result.getVotes());
        assertEquals(2, result.getOptionVote().get(0).getVotes());
        assertEquals("100.0", result.getOptionVote().get(0).getScale());
        assertEquals(0, result.getOptionVote().get(1).getVotes());
        assertEquals(2, screen.resultRecyclerView.getAdapter().getItemCount());
        // At phone size the title bar heads the page, the question reads under it and the rows under the question.
        View row = screen.resultRecyclerView.getChildAt(0);
        PhoneScreen.assertOnScreen(screen, screen.findViewById(R.id.title_bar));
        PhoneScreen.assertOnScreen(screen, screen.questionTextView);
        PhoneScreen.assertOnScreen(screen, row.findViewById(R.id.result_title));
        assertTrue(screen.findViewById(R.id.title_bar).getBottom() <= screen.questionTextView.getTop()
                && screen.questionTextView.getBottom() <= screen.resultRecyclerView.getTop());

        // The option's voters, as a finger's tap on the result row's "more" button opens them.
        PhoneScreen.tap(screen, row.findViewById(R.id.iv_more));
        PollResultDetailActivity detail = Robolectric.buildActivity(PollResultDetailActivity.class,
                Shadows.shadowOf(screen).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 150 && detail.voterAdapter.getItemCount() < 2; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(2, detail.voterAdapter.getItemCount());
    }

    private static Activity openGroupChat(String group, String channel) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConversationRouter.startConversation(app, Conversation.ConversationType.GROUP, group, channel, new Bundle());
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        chatScreen = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).setup();
        return chatScreen.get();
    }

    private static TextView await(Activity activity, String text) throws InterruptedException {
        TextView found = null;
        for (int i = 0; i < 150 && found == null; i++) {
            SignedInUser.idle(20);
            found = find(activity.getWindow().getDecorView(), text);
        }
        assertNotNull("not shown: " + text, found);
        return found;
    }

    private static androidx.recyclerview.widget.RecyclerView findList(View view) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView && view.isShown()) {
            return (androidx.recyclerview.widget.RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static TextView find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void vote(String optionId, String pollId) throws InterruptedException {
        int[] answer = {-1};
        new PollVoteRepository().submitVote(new String[]{optionId}, pollId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void res) {
                answer[0] = 0;
            }

            @Override
            public void onFail(int errorCode) {
                answer[0] = errorCode;
            }
        });
        for (int i = 0; i < 250 && answer[0] == -1; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(0, answer[0]);
    }

    private static <T> Resource<T> await(LiveData<Resource<T>> live) throws InterruptedException {
        Object[] box = new Object[1];
        live.observeForever(value -> {
            if (value != null && value.status != Status.LOADING) {
                box[0] = value;
            }
        });
        for (int i = 0; i < 250 && box[0] == null; i++) {
            SignedInUser.idle(20);
        }
        @SuppressWarnings("unchecked")
        Resource<T> value = (Resource<T>) box[0];
        assertNotNull(value);
        assertEquals(value.message, Status.SUCCESS, value.status);
        return value;
    }
}
