package com.qualatec.im.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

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
import com.qualatec.protocol.im.message.poll.BeemPollMessage;
import com.qualatec.protocol.im.message.poll.NewPollEntity;

import io.rong.imlib.service.ImService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import vote.PollVoteRepository;

/**
 * A poll in a group: one member creates it on the new-poll screen (the poll message goes into the
 * group), two members vote
 * through the vote repository (a second vote replaces the first), the result screen shows the
 * counted votes and the option's detail screen its voters.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.qualatec.im.BeemApp.class, shadows = ShadowBeemApp.class)
public class PollTest {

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
    public void twoMembersVoteAndTheResultCountsThem() throws Exception {
        BackendServer server = ShadowBeemApp.server();
        String ann = SignedInUser.logIn(server, "1", "2015550142").getUserId();
        ImService im = ImService.start(System.getProperty(BackendServer.IM_SERVER_PROPERTY, "localhost"));
        im.setGroupMembers("g-poll", Arrays.asList(ann));

        // The new-poll screen of the group: a question, two options, send.
        NewPollActivity form = Robolectric.buildActivity(NewPollActivity.class,
                new Intent().putExtra("groupId", "g-poll")).setup().get();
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
        ImService.Entry inTheGroup = im.latest(ann, ImService.GROUP, "g-poll", "");
        assertEquals(poll.getId(), new BeemPollMessage(inTheGroup.content).getPollId());
        vote(String.valueOf(poll.getOptions().get(0).getId()), poll.getId());

        String bob = SignedInUser.logIn(server, "1", "2015550141").getUserId();
        im.setGroupMembers("g-poll", Arrays.asList(ann, bob));
        vote(String.valueOf(poll.getOptions().get(1).getId()), poll.getId());
        vote(String.valueOf(poll.getOptions().get(0).getId()), poll.getId());

        PollResultActivity screen = Robolectric.buildActivity(PollResultActivity.class,
                new Intent().putExtra("questionId", poll.getId())).setup().get();
        GetPollResultBean result = await(screen.pollResultViewModel.getGetPollResultLiveData()).data;
        SignedInUser.idle(50);
        assertEquals("Lunch?", screen.questionTextView.getText().toString());
        assertEquals(2, result.getVotes());
        assertEquals(2, result.getOptionVote().get(0).getVotes());
        assertEquals("100.0", result.getOptionVote().get(0).getScale());
        assertEquals(0, result.getOptionVote().get(1).getVotes());
        assertEquals(2, screen.resultRecyclerView.getAdapter().getItemCount());

        // The option's voters, as the result row's "more" button opens them.
        PollResultDetailActivity detail = Robolectric.buildActivity(PollResultDetailActivity.class, new Intent()
                .putExtra(PollResultDetailActivity.EXTRA_QUESTION_ID, poll.getId())
                .putExtra(PollResultDetailActivity.EXTRA_OPTION_ID, String.valueOf(poll.getOptions().get(0).getId())))
                .setup().get();
        for (int i = 0; i < 150 && detail.voterAdapter.getItemCount() < 2; i++) {
            SignedInUser.idle(20);
        }
        assertEquals(2, detail.voterAdapter.getItemCount());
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
