/*
 * Lists the users who voted for one option of a poll. start packs the question and option ids into
 * extras, and initViewModel asks PollResultViewModel for that option's voters. On success the
 * voters' display names are resolved on a background executor, then the title and list are updated
 * back on the main thread. The title shows the voter count with a plural or singular unit.
 */
package com.qualatec.im.feature.poll.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import clientholder.ServiceRegistry;

import com.qualatec.baselib.common.Status;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.db.model.User;
import com.qualatec.im.feature.poll.adapter.VoteUserListAdapter;
import com.qualatec.im.feature.poll.viewmodel.PollResultViewModel;
import com.qualatec.kit.model.Voter;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.title.custom.BaseTitleBar;

import java.util.ArrayList;

import app.util5.TaskExecutor;

import app.hook.SafeInvoker;

public class PollResultDetailActivity extends BaseActivity {

    /**
     * Keys shared by start and initViewModel; both sides must use these same constants.
     */
    public static String EXTRA_OPTION_ID = "OPTIONID";
    public static String EXTRA_QUESTION_ID = "QUESTIONID";

    public RecyclerView voterRecyclerView;
    public PollResultViewModel pollResultViewModel;
    public VoteUserListAdapter voterAdapter;
    public BaseTitleBar titleBar;

    public static void start(Context context, String questionId, String optionId) {
        Intent intent = new Intent(context, PollResultDetailActivity.class);
        intent.putExtra(EXTRA_OPTION_ID, optionId);
        intent.putExtra(EXTRA_QUESTION_ID, questionId);

        // The launch goes through SafeInvoker.safeStartActivity rather than calling startActivity
        // on the context.
        SafeInvoker.safeStartActivity(context, intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poll_result_detail);
        initView();
        initViewModel();
    }

    private void initView() {
        // Created without data; voters are supplied only after their names are resolved.
        voterAdapter = new VoteUserListAdapter(this, null);
        titleBar = findViewById(R.id.baseTitleBar);
        voterRecyclerView = findViewById(R.id.user_list);
        voterRecyclerView.setAdapter(voterAdapter);
        voterRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(this));
    }

    private void initViewModel() {

        String optionId = getIntent().getStringExtra(EXTRA_OPTION_ID);
        String questionId = getIntent().getStringExtra(EXTRA_QUESTION_ID);
        pollResultViewModel = ViewModelProvider.AndroidViewModelFactory
                .getInstance(getApplication()).create(PollResultViewModel.class);
        // The request is sent before observing; the observer still receives the latest LiveData
        // value when it becomes active.
        pollResultViewModel.requestSingleOptionResultFromSever(questionId, optionId);
        pollResultViewModel.getGetSingleOptionAllResultLiveData()
                .observe(this, t -> {

                    // Only SUCCESS is handled; errors and loading leave the list empty and the
                    // title unchanged.
                    if (t.status == Status.SUCCESS) {
                        // The list is new, but it holds the same Voter objects, so setName below
                        // also changes the voters inside t.data.
                        ArrayList<Voter> voteUsers = new ArrayList<>(t.data.getVoters());
                        // voter names are looked up off the main thread
                        TaskExecutor.getInstance().execute(() -> {
                            for (Voter voteUser : voteUsers) {
                                // Each voter is looked up by vid; when no user is found, the voter
                                // keeps its existing name.
                                User user = ServiceRegistry.INSTANCE.getUserInfoManager().getUserInfo(voteUser.getVid(), null);
                                if (user != null) {
                                    voteUser.setName(user.getDisplayName());
                                }

                            }
                            // Views are updated back on the main thread. With 3 voters the title
                            // takes vote_number_string; with 0 or 1 it takes the singular
                            // resource.
                            runOnUiThread(() -> {
                                String title = String.format(getResources().getString(R.string.beem_poll_result_detail_title),
                                        voteUsers.size(), voteUsers.size() > 1 ? getString(R.string.vote_number_string) : getString(R.string.vote_number_string_without_s));
                                titleBar.setTitleName(title);
                                voterAdapter.setVoters(voteUsers);
                            });


                        });

                    }
                });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    /**
     * Like onAttachedToWindow, this only delegates to BaseActivity and adds no behaviour.
     */
    @Override
    public void setCutOutHeight(int cutoutHeight) {
        super.setCutOutHeight(cutoutHeight);
    }
}
