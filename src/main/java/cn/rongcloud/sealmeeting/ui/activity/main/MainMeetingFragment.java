/*
 * Shows the meetings home tab. In chat mode it hides the history views and shows a placeholder. In
 * any other mode it pages meeting history from MainViewModel into a RecyclerView with load-more.
 * onResume resets paging, clears the shared list and, in work mode, requests page 0. Each
 * load-more increments pageNo and sends the startTimestamp from the latest reply. The LiveData
 * observer appends each page and switches between the list and the empty-state layout. Clicks on
 * the avatar or the title bar post to the open_start_drawer bus channel, and the
 * update_user_portrait channel reloads the avatar image.
 */
package cn.rongcloud.sealmeeting.ui.activity.main;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.rongcloud.sealmeeting.StartMeetingKit;
import cn.rongcloud.sealmeeting.base.RoomFragmentMemberManager;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.bean.repo.BeemMeetingHistoryRepo;
import cn.rongcloud.sealmeeting.bean.repo.MeetingHistoryRepo;
import cn.rongcloud.sealmeeting.common.listener.OnHistoryMeetingDetailClickListener;
import cn.rongcloud.sealmeeting.databinding.MeetingActivityMainChatBinding;
import cn.rongcloud.sealmeeting.ui.activity.main.adapter.BeemHistoryMeetingDetailAdapter;
import cn.rongcloud.sealmeeting.ui.activity.setting.BeemSettingActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.base.BaseFragment;
import com.qualatec.common.business.common.CommonProvider;
import com.qualatec.common.business.common.model.UserChatMode;
import com.qualatec.common.business.router.Router;
import com.bumptech.glide.Glide;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import refresh.LoadMoreLayout;

import app.analytics.AnalyticsTracker;

import loadmore.ConversationSwipeListener;

import bus.LiveDataBus;

@Route(path = "/meeting_app/MainMeetingFragment")
public class MainMeetingFragment extends BaseFragment {

    public static final String TAG = MainMeetingFragment.class.getSimpleName();

    /**
     * The adapter is built on this same list. Pages are appended here, and the list is cleared in
     * onResume before it reloads from the first page.
     */
    private final List<MeetingHistoryRepo> meetingHistoryRepoList = new ArrayList<>();

    /**
     * Built only in the non-chat branch of onCreateView, so it stays null in chat mode; the
     * observer that calls setData is registered in that same branch.
     */
    private BeemHistoryMeetingDetailAdapter beemHistoryMeetingDetailAdapter;

    /**
     * Sent to getHistory as the page index. It is 0 after each onResume and grows by one per
     * load-more, so three load-mores request pages 1, 2 and 3, each with pageSize 10.
     */
    private int pageNo = 0;
    private final int pageSize = 10;
    /**
     * 0 for the first request after onResume. After that it holds the value returned with the most
     * recent page and is sent with the next load-more request.
     */
    private long startTimestamp = 0;

    private String mUserPortrait;

    private MainViewModel mainViewModel;

    public MeetingActivityMainChatBinding mDataBinding;

    private ClickEvent clickEvent;

    public static MainMeetingFragment newInstance() {
        Bundle args = new Bundle();
        MainMeetingFragment fragment = new MainMeetingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 通话会议时的权限
     */
    private final String[] permissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent; its root is returned at the end of this method as the
        // fragment's view.
        mDataBinding = MeetingActivityMainChatBinding.inflate(inflater);

        // MainViewModel
        mainViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(MainViewModel.class);

        // Data binding basic settings.
        mDataBinding.setLifecycleOwner(this);
        // Once the ViewModel and ClickEvent are set, layout binding expressions can reach them;
        // the lifecycle owner set just above lets bound LiveData refresh the views.
        mDataBinding.setMainViewModel(mainViewModel);

        // DataBinding - ClickEvent
        clickEvent = new ClickEvent();
        mDataBinding.setClickEvent(clickEvent);

        // Chat mode hides the history, empty-state and order-meeting views and shows the
        // placeholder. No observer, adapter or load-more listener is set up in this mode.
        if (CommonProvider.getInstance().getUserChatMode() == UserChatMode.USER_CHAT_MODE_CHAT) {
            mDataBinding.historyLayout.setVisibility(View.GONE);
            mDataBinding.noMeetingInfoLayout.setVisibility(View.GONE);
            mDataBinding.mainOrderMeeting.setVisibility(View.GONE);
            mDataBinding.meetingZhanwei.setVisibility(View.VISIBLE);
        } else {
            // Observed with the view lifecycle, so the observer is dropped when the view is
            // destroyed and is not doubled when the view is recreated.
            mainViewModel.getMainHistoryLiveData().observe(
                    getViewLifecycleOwner(),
                    new Observer<BeemMeetingHistoryRepo>() {
                        @Override
                        public void onChanged(BeemMeetingHistoryRepo beemMeetingHistoryRepo) {
                            // A null reply returns early, so a running load-more is not finished
                            // and startTimestamp keeps its previous value.
                            if (beemMeetingHistoryRepo == null) {
                                Logger.get().e("SealMeeting", "History meeting returns null");
                                return;
                            }

                            // A missing or empty page turns load-more off until the next onResume
                            // turns it back on. For example, a reply with zero meetings after
                            // pages of 10, 10 and 3 stops further paging.
                            if (beemMeetingHistoryRepo.getMeetings() == null || beemMeetingHistoryRepo.getMeetings().size() == 0) {
                                mDataBinding.historyLayout.setEnableLoadMore(false);
                            }

                            if (beemMeetingHistoryRepo.getMeetings() != null) {
                                meetingHistoryRepoList.addAll(beemMeetingHistoryRepo.getMeetings());
                            }
                            // Visibility follows the accumulated list, not this page, so an empty
                            // later page still leaves the earlier rows on screen.
                            if (meetingHistoryRepoList.size() > 0) {
                                mDataBinding.noMeetingInfoLayout.setVisibility(View.GONE);
                                mDataBinding.historyLayout.setVisibility(View.VISIBLE);

                                // Passes the same list instance the adapter was constructed with.
                                beemHistoryMeetingDetailAdapter.setData(meetingHistoryRepoList);

                            } else {
                                mDataBinding.historyLayout.setVisibility(View.GONE);
                                mDataBinding.noMeetingInfoLayout.setVisibility(View.VISIBLE);
                            }

                            // Only a pending load-more is finished; a reply to onResume's request
                            // may arrive with none running.
                            if (mDataBinding.historyLayout.isLoading()) {
                                mDataBinding.historyLayout.finishLoadMore();
                            }

                            // Saved for the next load-more request in the listener below.
                            startTimestamp = beemMeetingHistoryRepo.getStartTimestamp();
                        }
                    }
            );

            mDataBinding.mainRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
            // The adapter is built on meetingHistoryRepoList, the same list the observer appends
            // to and onResume clears.
            beemHistoryMeetingDetailAdapter = new BeemHistoryMeetingDetailAdapter(getContext(), meetingHistoryRepoList);
            beemHistoryMeetingDetailAdapter.setHistoryMeetingDetailClickListener(new OnHistoryMeetingDetailClickListener() {
                @Override
                public void onJoinClick(View view, MeetingHistoryRepo meetingHistoryRepo) {
                    // Joins only when both the camera and the microphone permission are granted.
                    // Otherwise it only requests them, and nothing here retries the join after the
                    // request.
                    if (PermissionUtils.hasPermissions(getActivity(), permissions)) {
                        joinBookMeeting(meetingHistoryRepo);
                    } else {
                        PermissionUtils.requestPermissions(getActivity(), permissions);
                    }
                }

                @Override
                public void onLongClick(View view, MeetingHistoryRepo meetingHistoryRepo) {

                }

                @Override
                public void onClick(View view, MeetingHistoryRepo meetingHistoryRepo) {

                    // 히스토리 아이템 클릭
                    clickEvent.jumpMeetingDetailActivity(meetingHistoryRepo);
                }
            });

            mDataBinding.mainRecyclerView.setAdapter(beemHistoryMeetingDetailAdapter);
            // Each load-more asks for the next page with the latest timestamp; the reply comes
            // back through the observer above, not through this callback.
            mDataBinding.historyLayout.setOnLoadMoreListener(new ConversationSwipeListener() {
                @Override
                public void onLoadMore(@NonNull LoadMoreLayout refreshLayout) {
                    pageNo++;
                    mainViewModel.getHistory(pageNo, pageSize, startTimestamp);
                }
            });
        }

        // The avatar and the title bar share one action: each posts to the drawer channel and then
        // records the click for analytics.
        mDataBinding.meetingUserHead.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                clickEvent.userHeadClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        mDataBinding.rlTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                clickEvent.userHeadClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });

        Logger.get().d("加载到渲染 --- 首页会话列表 页面创建 MainMeetingFragment onCreateView ------------------------");
        return mDataBinding.getRoot();
    }

    /**
     * Runs on every return to the screen, so the history is fetched again from page 0 each time.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNo = 0;
        startTimestamp = 0;
        // Re-enables load-more, which an empty page may have turned off.
        mDataBinding.historyLayout.setEnableLoadMore(true);
        // Clearing here pairs with the paging reset, so returning to the screen does not add the
        // same pages a second time.
        meetingHistoryRepoList.clear();

        // Room fragment member manager.
        RoomFragmentMemberManager.getInstance().unInit();

        // Only work mode fetches; in other modes the list stays empty after clearing.
        if (CommonProvider.getInstance().getUserChatMode() == UserChatMode.USER_CHAT_MODE_WORK) {
            mainViewModel.getHistory(pageNo, pageSize, startTimestamp);
        }
    }

    /**
     * An inner class, so its handlers can use getActivity() and this fragment. An instance is
     * handed to the binding in onCreateView.
     */
    public class ClickEvent {
        public void jumpStartMeeting() {
            // Same call as jumpQuickMeeting except for the last int argument, which is 0 here and
            // 1 there.
            StartMeetingKit.startMeeting(getActivity(), null, null, null, null, null, null, 0, 0, "meets_page", "join_meets_button");
        }

        public void jumpOrderMeeting() {
        }

        public void jumpSetting() {
            Router.newIntent(MainMeetingFragment.this).to(BeemSettingActivity.class).fragmentLaunch();
        }

        // 사용자 선택 퀵미팅 클릭시.
        public void jumpQuickMeeting() {
            // The analytics event is recorded before the meeting is started.
            AnalyticsTracker.getInstance().getTracker().track("quickMeetButtonClick");
            StartMeetingKit.startMeeting(getActivity(), null, null, null, null, null, null, 0, 1, "meets_page", "join_meets_button");
        }

        // 예약 회의 항목 클릭 이벤트.
        public void jumpMeetingDetailActivity(MeetingHistoryRepo meetingHistoryRepo) {
        }

        // 사용자 프로필 클릭 이벤트.
        public void userHeadClick() {
            // 이벤트 버스에게 메인 드로워 오픈 되어야한다고 알림.
            LiveDataBus.getInstance().channel("open_start_drawer").post(true);
        }
    }

    private void joinBookMeeting(MeetingHistoryRepo meetingHistoryRepo) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view lifecycle is the owner here, not the fragment. mDataBinding is already set
        // because onCreateView runs before this method.
        LiveDataBus.getInstance().typedChannel("update_user_portrait", String.class).observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String portrait) {
                // requireActivity() throws if the fragment is not attached. The portrait from the
                // bus is loaded into the avatar view.
                Glide.with(requireActivity())
                        .load(portrait)
                        .into(mDataBinding.meetingUserHead);
            }
        });
    }
}
