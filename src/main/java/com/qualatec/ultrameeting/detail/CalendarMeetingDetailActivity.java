/*
 * Shows the details of one meeting from intent extras and a server fetch. loadMeetingDetail reads
 * the extras, observes the view model's LiveData and requests the detail. Each result is stored in
 * meetingDetail and drawn by inflating a ViewStub with the time, status, title, number, a
 * participant avatar grid and a calendar button. The click handlers for copy, forward, join and
 * the title popup read the shared fields meetingDetail, meetingNumber, meetingSubject and
 * titleView, which stay null until the first result is drawn. Forward results arrive over the
 * "forward_result" event bus key and are only tracked, and both observers are removed in
 * onDestroy.
 */
package com.qualatec.ultrameeting.detail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.common.business.common.CommonProvider;
import com.qualatec.common.business.forward.model.ForwardMessageResultBean;
import com.qualatec.common.business.forward.model.ForwardParams;
import com.qualatec.common.business.im.message.MeetingInviteMessage;
import com.qualatec.common.business.router.RouterUtils;
import com.qualatec.common.business.rtc.RTCProvider;
import com.qualatec.common.business.rtc.model.ShareBean;
import com.qualatec.ultracommon.base.UltraBaseActivity;
import com.qualatec.ultralib.net.model.meeting.repo.MeetingDetailResult;
import com.qualatec.ultralib.net.model.meeting.repo.MeetingInviteResult;
import com.qualatec.ultralib.net.model.meeting.repo.MeetingUserResult;
import com.qualatec.ultralib.net.model.meeting.repo.ScheduleMeetingResult;
import com.qualatec.ultrameeting.R;
import com.qualatec.ultrameeting.adapter.MeetingUsersHeaderAdapter;
import com.qualatec.ultrameeting.databinding.BmClmtMeetingDetailBinding;
import com.qualatec.ultrameeting.databinding.BmClmtMeetingDetailContent1Binding;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import gg.EmoticonBoard;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import og.ActionType;
import og.ButtonType;
import og.EntryType;
import og.MeetingPage;
import og.PageType;
import og.SourceType;
import og.Tracker;

import w0.EventBusHub;

import cg.MeetingTitlePopup;
import dg.CalendarHelper;
import xg.DisplayUtils;

/**
 * The type Calendar meeting detail activity.
 *
 */
public class CalendarMeetingDetailActivity extends UltraBaseActivity<BmClmtMeetingDetailBinding> {

    /**
     * Set in showSubContent from the loaded meeting and read by the copy, forward and join
     * handlers.
     */
    public String meetingSubject;
    public String meetingNumber;
    /**
     * Assigned only when the meeting has a non-empty subject, so onClickTitle returns early while
     * it is null.
     */
    public TextView titleView;

    /**
     * Must be set by initViewModel before loadMeetingDetail runs, since loadMeetingDetail
     * dereferences it.
     */
    public CalendarMeetingDetailViewModel viewModel;
    /**
     * Created lazily by getForwardObserver; onDestroy must pass this same instance to
     * removeObserver.
     */
    public Observer<ForwardMessageResultBean> forwardObserver;

    /**
     * The latest loaded detail, null until the LiveData first delivers; copyMeetingShareInfo2 and
     * onClickForward check it before use.
     */
    public MeetingDetailResult meetingDetail;


    @Override
    public int getLayoutId() {
        return R.layout.bm_clmt_meeting_detail;
    }

    @Override
    public void initViewModel(Bundle savedInstanceState) {
        // Calling the factory's create directly builds a fresh instance each time, rather than
        // taking one from the activity's ViewModelStore.
        viewModel = new ViewModelProvider.AndroidViewModelFactory(getApplication()).create(CalendarMeetingDetailViewModel.class);
    }


    private void onMeetingDetailLoaded(int meetingType, long joinDt, long leaveDt, boolean onGoing,
                                       MeetingDetailResult meetingDetailResult) {
        // Stored before drawing so the click handlers see the same detail the screen shows.
        meetingDetail = meetingDetailResult;
        showMeetingDetail(meetingDetailResult, meetingType, joinDt, leaveDt, onGoing);
    }


    @Override
    public void loadMeetingDetail() {
        String meetingId = getIntent().getStringExtra("meeting_id");
        String meetingSecret = getIntent().getStringExtra("meeting_seq");
        // A missing or empty secret becomes "-1", so the request always carries a value; for
        // example, an absent extra gives null, which is replaced.
        if (TextUtils.isEmpty(meetingSecret)) {
            meetingSecret = "-1";
        }

        // Defaults when extras are absent: types -1, times 0 and not joinable; meetingType 2
        // selects the ongoing layout in showMeetingDetail and bindMeetingInfo.
        int meetingType = getIntent().getIntExtra("meeting_type", -1);
        int serMeetingType = getIntent().getIntExtra("ser_meeting_type", -1);
        long joinTime = getIntent().getLongExtra("meeting_join_dt", 0L);
        long leaveTime = getIntent().getLongExtra("meeting_leave_dt", 0L);
        boolean onGoing = getIntent().getBooleanExtra("meeting_can_join", false);
        // The lambda captures the extras read once here, so every later LiveData value is rendered
        // with these same type, times and flag; observing with this ties delivery to the activity
        // lifecycle.
        viewModel.getMeetingDetailLiveData().observe(this, (result) -> onMeetingDetailLoaded(meetingType, joinTime, leaveTime, onGoing, result));
        // Registered before the request so forward results from this screen are received while it
        // is alive.
        EventBusHub.get().with("forward_result", ForwardMessageResultBean.class).observe(
                this, getForwardObserver());
        // The result arrives asynchronously through postValue; on error no value is posted and the
        // screen keeps its initial layout.
        viewModel.getMeetingDetailFromServer(meetingId, meetingSecret, serMeetingType);
    }

    public final void setupUserList(List<MeetingUserResult> meetingUserBeans, RecyclerView meetingUserRecyclerView) {
        if (meetingUserBeans != null && !meetingUserBeans.isEmpty()) {
            // Twelve spans per row with one avatar per span, so at most twelve avatars fit on a
            // row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this,
                    12);
            meetingUserRecyclerView.setVisibility(View.VISIBLE);
            meetingUserRecyclerView.setLayoutManager(gridLayoutManager);
            meetingUserRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // The left offset pulls each avatar 4dp further left per column so they
                    // overlap; e.g. adapter position 14 is column 14 % 12 = 2, giving -8dp left,
                    // and being at least 12 it sits on the second row and gets a 2dp top gap.
                    outRect.left = -DisplayUtils.dp2px(getApplicationContext(),
                            4 * (parent.getChildAdapterPosition(view) % 12));
                    if (parent.getChildAdapterPosition(view) >= 12) {
                        outRect.top = DisplayUtils.dp2px(getApplicationContext(), 2);
                    }
                }
            });
            MeetingUsersHeaderAdapter meetingUsersHeaderAdapter = new MeetingUsersHeaderAdapter();
            meetingUsersHeaderAdapter.setDataList(meetingUserBeans);
            meetingUserRecyclerView.setAdapter(meetingUsersHeaderAdapter);
        } else {
            // A null or empty participant list hides the grid entirely.
            meetingUserRecyclerView.setVisibility(View.GONE);
        }
    }

    public final void showSubContent(MeetingDetailResult result, int meetingType, long joinDt, long leaveDt, boolean canJoin) {
        ScheduleMeetingResult meetingBean = result.getMeeting();
        // Without a meeting nothing is drawn and the number and subject fields keep their previous
        // values.
        if (meetingBean == null) {
            return;
        }

        meetingNumber = meetingBean.number;
        meetingSubject = meetingBean.subject;

        // The listener is set before inflate so bindSubContent runs during inflation with this
        // result's data.
        binding.viewSubContent1.setOnInflateListener((stub, inflated) -> {
            bindSubContent(meetingType, meetingBean, joinDt, leaveDt, canJoin, result, stub, inflated);
        });
        // The data-binding proxy returns null once the stub has inflated, so later results update
        // the fields above but do not redraw the views, and the stub is never inflated twice.
        if (binding.viewSubContent1.getViewStub() != null) {
            binding.viewSubContent1.getViewStub().inflate();
        }
    }

    private void bindSubContent(int meetingType, ScheduleMeetingResult meetingBean, long joinDt, long leaveDt, boolean canJoin,
                                MeetingDetailResult result, ViewStub stub, View inflated) {
        // bind returns null if the inflated view is not a data-binding root, in which case nothing
        // is bound; this local binding shadows the activity's field.
        BmClmtMeetingDetailContent1Binding binding = DataBindingUtil.bind(inflated);
        if (binding != null) {
            bindMeetingInfo(meetingType, binding, meetingBean, joinDt, leaveDt, canJoin);
            setupUserList(result.getUsers(), binding.headerListView);
            bindCalendarButton(result, binding, meetingBean);

        }
    }

    /**
     * The calendar button is visible only when the meeting has eventInfo and the current user is
     * its creator or appears in the invites.
     */
    public final void bindCalendarButton(MeetingDetailResult result, BmClmtMeetingDetailContent1Binding binding,
                                    ScheduleMeetingResult meetingBean) {
        boolean noCalendar = false;
        boolean isCreator = false;
        boolean isInvite = false;
        if (meetingBean.eventInfo == null) {
            noCalendar = true;
        }
        // 是否创建者
        String currentUserId = com.qualatec.common.business.user.UserInfoProvider.getInstance().getCurrentUserId();
        // Requires a non-null current user id, since equals is called on it.
        if (currentUserId.equals(meetingBean.creatorId)) {
            isCreator = true;
        }
        // 是否是参会人
        List<MeetingInviteResult> invites = result.getInvites();
        if (invites != null && !invites.isEmpty()) {
            // Scans every invite without stopping early; any matching user id sets the flag.
            for (int i = 0; i < invites.size(); i++) {
                MeetingInviteResult invite = invites.get(i);
                if (currentUserId.equals(invite.userId)) {
                    isInvite = true;
                }
            }
        }

        if (noCalendar) {
            binding.tvViewCalendar.setVisibility(View.GONE);
        } else {
            if (isCreator) {
                // 显示
                binding.tvViewCalendar.setVisibility(View.VISIBLE);
            } else if (isInvite) {
                // 显示
                binding.tvViewCalendar.setVisibility(View.VISIBLE);
            } else {
                // 隐藏
                binding.tvViewCalendar.setVisibility(View.GONE);
                // Returning here leaves the hidden button without a click listener.
                return;
            }
            // Clears calId and instanceId on the eventInfo object itself, which also changes the
            // detail held in meetingDetail, before showEvent receives it.
            meetingBean.eventInfo.calId = null;
            meetingBean.eventInfo.instanceId = null;
            binding.tvViewCalendar.setOnClickListener(v -> {
                CalendarHelper.getInstance().showEvent(getApplicationContext(), meetingBean.eventInfo,
                        meetingBean.creatorId, SourceType.SCHEDULE, EntryType.MEETING_DETAIL);
                // Reports the click to the analytics SDK after the event is shown.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }
    }


    public final void showMeetingDetail(MeetingDetailResult result, int meetingType, long joinTime, long leaveTime, boolean canJoin) {
        // Both branches draw the same sub-content; type 2 also reveals the bottom bar that holds
        // the join and copy buttons.
        if (meetingType == 2) {
            showSubContent(result, meetingType, joinTime, leaveTime, canJoin);
            //show online bottom layout
            binding.includeOngoingBottom.rootLayout.setVisibility(View.VISIBLE);
        } else {
            showSubContent(result, meetingType, joinTime, leaveTime, canJoin);
        }
    }

    public final void bindMeetingInfo(int meetingType, BmClmtMeetingDetailContent1Binding binding, ScheduleMeetingResult meetingBean, long joinTime, long leaveTime, boolean canJoin) {
        if (binding == null) {
            return;
        }
        // Ongoing meetings show only the start time and a green status, the join button follows
        // canJoin, and forwarding is offered only when status is 0.
        if (meetingType == 2) {
            String date = DisplayUtils.formatStartTime(meetingBean.startDt);
            binding.meetingTime.setText(date);
            binding.meetingStatus.setText(getString(R.string.bm_clmt_ongoing));
            binding.meetingStatus.setTextColor(0xFF7B9E14);
            binding.meetingStatus.setVisibility(View.VISIBLE);
            binding.meetingStatusPipe.setVisibility(View.VISIBLE);
            this.binding.includeOngoingBottom.joinMeeting.setVisibility(canJoin ? View.VISIBLE : View.GONE);
            binding.scheduleDetailForward.setVisibility(meetingBean.status == 0 ? View.VISIBLE : View.GONE);
            // The copy label follows the same enableWebMeeting check that onClickCopyLink uses to
            // choose between copying a link and copying the number.
            if (CommonProvider.getInstance().enableWebMeeting()) {
                this.binding.includeOngoingBottom.copyMeetingId.setText(R.string.bm_clmt_copy_link);
            } else {
                this.binding.includeOngoingBottom.copyMeetingId.setText(R.string.bm_clmt_copy_meeting_id);
            }
        } else {
            //时间和状态
            String date = EmoticonBoard.formatDate(joinTime, leaveTime, false);
            // The time range comes from the join and leave extras rather than the meeting's own
            // start time, so missing extras format from 0.
            String time = DisplayUtils.formatTimeRange(getApplicationContext(), (joinTime), (leaveTime));
            String dateTime = date + " | " + time;
            binding.meetingTime.setText(dateTime);
            binding.meetingStatus.setVisibility(View.GONE);
            binding.meetingStatusPipe.setVisibility(View.GONE);
            // Resets the status colour that the ongoing branch may have set.
            binding.meetingStatus.setTextColor(ContextCompat.getColor(this, R.color.bu_common_title_text));
        }
        //会议主题状态
        binding.meetingStatusLayout.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(meetingBean.subject)) {
            binding.scheduleDetailTitle.setText(meetingBean.subject);
            titleView = binding.scheduleDetailTitle;
        }

        // The check is on id, but the text shown is the formatted meeting number.
        if (!TextUtils.isEmpty(meetingBean.id)) {
            binding.scheduleDetailMeetingId.setText(getString(R.string.bm_cl_id, DisplayUtils.formatMeetingNumber(meetingBean.number)));
        }
    }


    public final void copyMeetingId() {
        ClipboardManager clipboardManager = (ClipboardManager) getApplication().getSystemService(CLIPBOARD_SERVICE);
        // Copies the raw meetingNumber, not the formatted text shown on screen.
        ClipData myClip = ClipData.newPlainText("simple text copy", meetingNumber);
        clipboardManager.setPrimaryClip(myClip);
        Toast.makeText(this,
                getString(R.string.bm_clmt_copy_meeting_id_toast), Toast.LENGTH_SHORT).show();

        // Tracked after the copy and toast, with the page name "meets_details".
        Tracker.INSTANCE.trackClick(ActionType.COPY_ICON_CLICK, "meets_details");
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickCopyLink(View view) {
        if (CommonProvider.getInstance().enableWebMeeting()) {
            copyMeetingShareInfo2();
        } else {
            copyMeetingId();
        }
    }


    /**
     * Does nothing until a detail has loaded; otherwise it packs the meeting's share fields into a
     * ShareBean and leaves the copying to RTCProvider.
     */
    public final void copyMeetingShareInfo2() {
        if (meetingDetail != null && meetingDetail.getMeeting() != null) {
            ShareBean shareBean = new ShareBean(meetingDetail.getMeeting().anonymousPwd, meetingDetail.getMeeting().endDt,
                    meetingDetail.getMeeting().creatorId, meetingDetail.getMeeting().creatorName, meetingDetail.getMeeting().id,
                    meetingDetail.getMeeting().number, meetingDetail.getMeeting().shareUrl, meetingDetail.getMeeting().startDt,
                    meetingDetail.getMeeting().subject, meetingDetail.getMeeting().type);
            RTCProvider.getInstance().copyMeetingShareInfo(shareBean);
            // The tracker also records whether RTCProvider reports a meeting in progress.
            Tracker.INSTANCE.trackCopyShareInfo(RTCProvider.getInstance().hasMeeting(), "meets_details");
        }
    }

    public void onClickForward(View view) {
        // Forwarding is impossible before the detail has loaded.
        if (meetingDetail == null || meetingDetail.getMeeting() == null) {
            return;
        }

        // The invite names the current IM user as sender and uses the subject field set in
        // showSubContent.
        MeetingInviteMessage meetingInviteMessage = MeetingInviteMessage.obtain(meetingDetail.getMeeting().id, meetingSubject,
                meetingDetail.getMeeting().startDt, meetingDetail.getMeeting().number, RongIMClient.getInstance().getCurrentUserId(),
                null, null, null, meetingDetail.getMeeting().endDt);

        ArrayList<Message> list = new ArrayList<>();
        // Wrapped in a Message with an empty target id and no conversation type, then handed to
        // the forward screen as forward type 2; its outcome returns through the "forward_result"
        // event bus key.
        list.add(Message.obtain("", null, meetingInviteMessage));
        Bundle bundle = new Bundle();
        bundle.putParcelable("params", new ForwardParams.Builder().setMessages(list)
                .setForwardType(2).build());
        RouterUtils.routerActivity(this, "/beem_conversation/forward/forward_new", bundle);
    }

    public void onClickJoinMeeting(View view) {
        // Joins by the meeting number stored in showSubContent.
        RTCProvider.getInstance().joinCalenderMeeting(this,
                meetingNumber, meetingSubject, false, MeetingPage.MEETS_DETAIL.name());
        Tracker.INSTANCE.trackJoinMeeting(meetingNumber, ButtonType.JOIN_BUTTON, MeetingPage.MEETS_DETAIL);
    }

    public void onClickInterceptView(View view) {
        // Tapping the overlay hides it; it is shown while the title popup is open.
        binding.interceptClickView.setVisibility(View.GONE);
    }

    public void onClickTitle(View view) {
        if (titleView == null) {
            return;
        }
        // The overlay blocks other taps while the popup is open; the popup hides it again through
        // hideInterceptView when it closes.
        binding.interceptClickView.setVisibility(View.VISIBLE);
        MeetingTitlePopup meetingTitlePopup = new MeetingTitlePopup(this, binding.rootLayout,
                titleView.getText(), titleView, this::hideInterceptView);
        meetingTitlePopup.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both observers are removed here, the forward one by the same instance getForwardObserver
        // created.
        viewModel.getMeetingDetailLiveData().removeObservers(this);
        EventBusHub.get().with("forward_result", ForwardMessageResultBean.class).removeObserver(forwardObserver);
    }


    @Override
    public int padViewColor() {
        return R.color.base_lib_meeting_fragment_meeting_detail_title_background_color;
    }


    private void hideInterceptView() {
        binding.interceptClickView.setVisibility(View.GONE);
    }

    public final Observer<ForwardMessageResultBean> getForwardObserver() {
        if (forwardObserver == null) {
            forwardObserver = new Observer<ForwardMessageResultBean>() {
                @Override
                public void onChanged(ForwardMessageResultBean forwardMessageResultBean) {
                    onForwardResult(forwardMessageResultBean);
                }
            };
        }
        return forwardObserver;
    }

    /**
     * Only records the success flag for analytics; the screen shows no feedback for the forward
     * result.
     */
    public static void onForwardResult(ForwardMessageResultBean result) {
        Tracker.INSTANCE.trackForwardResult(com.qualatec.common.business.user.UserInfoProvider.getInstance().getCurrentUserId(),
                PageType.MEETS_DETAIL, result.isForwardSuccess(), "");
    }
}
