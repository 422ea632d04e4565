/*
 * Shows the results of one poll: the question, the total vote count and a per-option list. The
 * "questionId" and "is_anonymity" extras configure PollResultAdapter, then PollResultViewModel
 * loads the results from the server. questionId is read before initView because the adapter is
 * constructed with it.
 */
package com.qualatec.im.feature.poll.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.Status;
import com.qualatec.im.base.BaseActivity;
import com.qualatec.im.conversation.R;
import com.qualatec.im.feature.poll.adapter.PollResultAdapter;
import com.qualatec.im.feature.poll.model.GetPollResultBean;
import com.qualatec.im.feature.poll.viewmodel.PollResultViewModel;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.qualatec.widget.title.custom.CustomLayoutTitleBar;

import util.ToastUtils;

@Route(path = "/poll/activity_poll_result")
public class PollResultActivity extends BaseActivity {

    public TextView cancelTextView;
    public TextView voteNumTextView;
    public TextView questionTextView;
    public RecyclerView resultRecyclerView;
    public String questionId;
    public PollResultViewModel pollResultViewModel;

    public PollResultAdapter resultAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_poll_result);
        questionId = getIntent().getStringExtra("questionId");
        initView();
        initViewModel();
        initListener();
    }

    private void initListener() {
        cancelTextView.setOnClickListener(v -> finish());
    }

    private void initView() {
        CustomLayoutTitleBar mTitleBar = findViewById(R.id.title_bar);
        cancelTextView = (TextView) mTitleBar.findChildView(R.id.tv_close);
        voteNumTextView = (TextView) mTitleBar.findChildView(R.id.tv_vote_num);
        questionTextView = findViewById(R.id.tv_question);
        resultRecyclerView = findViewById(R.id.rc_result_list);
        // Defaults to false when the extra is absent.
        boolean isAnonymity = getIntent().getBooleanExtra("is_anonymity", false);
        resultAdapter = new PollResultAdapter(this, questionId, isAnonymity);
        resultRecyclerView.setLayoutManager(new LinearLayoutManagerWrapper(this));

        resultRecyclerView.setAdapter(resultAdapter);
    }

    private void initViewModel() {
        pollResultViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication()).create(PollResultViewModel.class);
        // The request is sent before the observer is attached; LiveData still delivers its latest
        // value once this observer becomes active.
        pollResultViewModel.requestPollResultFromSever(questionId);
        pollResultViewModel.getGetPollResultLiveData().observe(this, getPollResultBeanResource -> {
            if (getPollResultBeanResource.status == Status.SUCCESS) {
                GetPollResultBean pollResultBean = getPollResultBeanResource.data;
                // A successful response without data leaves the screen as it is.
                if (pollResultBean == null) {
                    return;
                }
                questionTextView.setText(pollResultBean.getQuestion());
                // The plural unit is used only above 1 vote, so 0 and 1 both take the singular,
                // e.g. "1 " plus vote_number_string_without_s.
                String voteUnit = getResources().getString(pollResultBean.getVotes() > 1 ? R.string.vote_number_string : R.string.vote_number_string_without_s);
                voteNumTextView.setText(pollResultBean.getVotes() + " " + voteUnit);
                resultAdapter.setOptions(pollResultBean.getOptionVote());
            } else if (getPollResultBeanResource.status == Status.ERROR) {
                // Errors show the response message; loading states are ignored, and no progress
                // dialog is shown here.
                ToastUtils.show(getPollResultBeanResource.message);
            }
        });
    }
}
