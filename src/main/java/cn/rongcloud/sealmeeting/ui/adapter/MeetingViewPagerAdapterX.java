/*
 * Feeds a ViewPager2 with meeting video pages: page 0 uses the single-screen layout and every
 * later page the four-video layout, with the page count derived from MeetingController's user
 * index list. When a page is bound or refreshed, onPageSelectedBindStream marks it current,
 * rebuilds showUserMap from the holder's bound users and, after a 500 ms debounce on mainHandler,
 * asks MeetingController to swap stream subscriptions to those users. The add, change and remove
 * methods map a user or list change to a page and rebind it only when that page is the current
 * one. showUserMap is shared with MeetingController, failed requests come back through onFailed,
 * and onDestory undoes the constructor's registration.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.call.BeemMeetingActivity;
import cn.rongcloud.sealmeeting.ui.activity.call.View.BaseMeetingVideoViewHolder;
import cn.rongcloud.sealmeeting.ui.activity.call.View.FourVideoViewHolder;
import cn.rongcloud.sealmeeting.ui.activity.call.View.MeetingItemView;
import cn.rongcloud.sealmeeting.ui.activity.call.View.ScreenVideoViewHolder;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingStreamController;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.baselib.common.log.UmbrellaLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MeetingViewPagerAdapterX extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements MeetingStreamController.IResultFailCallback {

    private static final String TAG = "MeetingViewPagerAdapter";

    private static final String KEY_ON_BIND_STREAM = "onBindStream";

    private static final String VALUE_POSITION_EQUAL = "position=";

    private static final int ITEM_COUNT_PAGE =4;

    private static final int SCREEN_TYPE =1;

    private static final int FOUR_VIDEO_TYPE =2;

    /**
     * 每页展示最大人数，其他人显示
     */
    private static final int OTHER_USER_ITEM_COUNT_PAGE = 3;

    private final BeemMeetingActivity activity;
    /**
     * Set through setViewPager and nulled by onDestory; removeMeetingUser reads its current item
     * directly, so it must be set before any removal is reported.
     */
    private ViewPager2 meetingScreenList;
    /**
     * 当前人员布局
     */
    private RecyclerView currentRecyclerView;

    private final MeetingItemView.ClickEventListener clickEventListener;
    /**
     * Runs the debounced subscription calls and the failure retry on the main thread; one
     * removeCallbacksAndMessages(null) on it cancels both kinds.
     */
    private final Handler mainHandler;
    private final Handler timerHandler;

    /**
     * Maps each user bound on the current page to that page index; it is cleared and refilled on
     * every page bind, so it never spans two pages and a user missing from it is not on screen.
     */
    private final HashMap<String, Integer> showUserMap;

    /**
     * Time in ms when the last failure retry was scheduled; -1 means none has been scheduled yet.
     */
    private long lastRetryTs = -1;

    /**
     * Page whose streams were last bound; every refresh method except the forced one acts only
     * when asked for this page.
     */
    private int currentPosition =0;

    public MeetingViewPagerAdapterX(BeemMeetingActivity activity, MeetingItemView.ClickEventListener clickEventListener) {
        this.activity=activity;
        this.clickEventListener = clickEventListener;
        showUserMap = new HashMap<>();
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.timerHandler = new Handler(Looper.getMainLooper());

        // Hands over this same map object, so MeetingController sees every later clear and refill
        // made here.
        MeetingController.getInstance().setShowUserPositionMap(showUserMap);
        // Registers for failed stream requests, delivered to onFailed; onDestory must unregister
        // it.
        MeetingController.getInstance().registerRequestListener(this);
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Page 0 gets the one-view layout, every other type the four-video layout; inflating with
        // the parent but attachToRoot false keeps the parent's layout params and leaves attaching
        // to RecyclerView.
        if(viewType==SCREEN_TYPE){
            View fourVideoLayout = LayoutInflater.from(activity)                    //获取对应的xml布局
                    .inflate(R.layout.meeting_video_item_view_one,parent, false); //将xml转化成View
            return new ScreenVideoViewHolder(fourVideoLayout,clickEventListener);
        }
        View fourVideoLayout = LayoutInflater.from(activity)                    //获取对应的xml布局
                .inflate(R.layout.meeting_video_item_view_four,parent, false); //将xml转化成View
        return new FourVideoViewHolder(fourVideoLayout,clickEventListener,activity);
    }

    /**
     * Only the position and an empty list are passed to the holder; streams are not subscribed
     * here but through onPageSelectedBindStream.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BaseMeetingVideoViewHolder) holder).setMinePosition(position);
        ((BaseMeetingVideoViewHolder) holder).onBind(new ArrayList<>(),position);
        Logger.get().d(TAG, "onBindViewHolder position:"+position+"showUserMap size:"+showUserMap.size());
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        return calculateItemCount();
    }

    /**
     * One fixed page plus ceil(users / 3): 7 users give 7/3 = 2, plus 1 for the remainder, plus 1,
     * so 4 pages; 6 users give 2 + 0 + 1 = 3; an empty list still yields the single page 0.
     */
    public int calculateItemCount(){
        List<String> meetingUserIndexList = MeetingController.getInstance().getMeetingUserIndexList();
        if (meetingUserIndexList.isEmpty()) {
            return 1;
        }
        int allUserSize=meetingUserIndexList.size();
        // 第0页为主屏，其余每页展示 OTHER_USER_ITEM_COUNT_PAGE 人
        return allUserSize/OTHER_USER_ITEM_COUNT_PAGE +(allUserSize%OTHER_USER_ITEM_COUNT_PAGE!=0?1:0) + 1;
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        Logger.get().d(TAG, "onViewAttachedToWindow"+holder);
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((BaseMeetingVideoViewHolder) holder).detachedFromWindow();
        Logger.get().d(TAG, "onViewDetachedFromWindow:"+holder);
    }

    /**
     * Returns the page a user is shown on, or -1 when the user is not bound on the current page or
     * maps to null.
     */
    public int getUserPosition(String userId ){
        if (showUserMap.containsKey(userId)) {
            Integer position = showUserMap.get(userId);
            return position==null?-1:position;
        }
        return -1;
    }

    /**
     * 添加会中用户后，刷新对应的页面
     */
    public void addMeetingUser() {
        // At most one user means only page 0 can change; otherwise the newest user lands on the
        // last page, e.g. 4 users give 3 pages and page 2 is refreshed. notifyItemChanged triggers
        // onBindViewHolder, while onPageRefreshPage also resubscribes streams, but only if that
        // page is current.
        if(MeetingController.getInstance().getMeetingUserIndexList().size()<=1){
            //只需要刷新自己
            this.notifyItemChanged(0);
            onPageRefreshPage(0);
            Logger.get().d(TAG, "addMeetingUser1 itemCount:" + 0);
        }else{
            //只需要刷新最后一页
            int position = calculateItemCount();
            this.notifyItemChanged(position-1);
            onPageRefreshPage(position-1);
            Logger.get().d(TAG, "addMeetingUser2 itemCount:" + position);
        }
    }
    /**
     * Redraws just this user's slot with video refresh on, then resubscribes the whole page
     * through onPageRefreshPageItems; the page-count check skips a page that no longer exists.
     */
    public void changeSingleShowingUser(String userId) {
        if(showUserMap.containsKey(userId)){
            ArrayList<String> userIds = new ArrayList<>();
            userIds.add(userId);
            Integer showPosition = showUserMap.get(userId);
            if(showPosition<calculateItemCount()){
                onPageRefreshPageItems(showPosition,userIds,true);
            }
        }
    }
    /**
     * Same lookup as changeSingleShowingUser but passes false so the slot is redrawn without
     * refreshing its video; streams are still resubscribed.
     */
    public void changeSingleShowingUserWithoutVideo(String userId) {
        if(showUserMap.containsKey(userId)){
            ArrayList<String> userIds = new ArrayList<>();
            userIds.add(userId);
            Integer showPosition = showUserMap.get(userId);
            if(showPosition<calculateItemCount()){
                onPageRefreshPageItems(showPosition,userIds,false);
            }
        }
    }

    /**
     * Rebinds the entire page the user is on rather than one slot.
     */
    public void changeShowingUserAll(String userId){
        if(showUserMap.containsKey(userId)) {
            Integer showPosition = showUserMap.get(userId);
            if(showPosition<calculateItemCount()) {
                onPageRefreshPage(showPosition);
            }
        }
    }

    /**
     * Because showUserMap holds one page only, every matched user shares one position and the last
     * match sets it; -1 means none of the listed users is visible. Only those slots are redrawn
     * and no streams are resubscribed.
     */
    public void changeShowingUserWithList(List<String> userIdList) {
        //判断是不是是这页数据
        Integer showPosition = -1;
        ArrayList<String> showList = new ArrayList<>();
        for (String userId : userIdList) {
            if (showUserMap.containsKey(userId)) {
                showList.add(userId);
                showPosition = showUserMap.get(userId);
            }
        }
        if(showPosition!=-1&&showPosition<calculateItemCount()){
            onPageRefreshPageWithoutVideo(showPosition,showList);
        }
    }

    /**
     * Force-rebinds the given page and makes it current, even if another page was current before.
     */
    public void changeScreenUser(int newPosition){
        onPageRefreshPageForce(newPosition);
    }

    /**
     * Force-rebinds page 0 and makes it current.
     */
    public void changeScreenUser(){
        onPageRefreshPageForce(0);
    }

    public void changePositionViewHolder(int position){
        Logger.get().d(TAG, "changePositionViewHolder position:"+position);
        if (position < calculateItemCount()) {
            onPageRefreshPage(position);
        }
    }
    /**
     * Same matching and partial redraw as changeShowingUserWithList, but skipped entirely while
     * page 0 is current.
     */
    public void changeSpeakingUserWithList(List<String> userIdList) {
        if(this.currentPosition==0){
            return;
        }
        //判断是不是是这页数据
        Integer showPosition =-1;
        ArrayList<String> showList = new ArrayList<>();
        for (String userId : userIdList) {
            if (showUserMap.containsKey(userId)) {
                showList.add(userId);
                showPosition = showUserMap.get(userId);
            }
        }
        if(showPosition!=-1&&showPosition<calculateItemCount()){
            onPageRefreshPageWithoutVideo(showPosition,showList);
        }
    }

    /**
     * The page count is recomputed from the controller's user list, so a lost page is only
     * detected once the user is gone from it. Example: 4 users fill 3 pages; with 3 left there are
     * 2, so a viewer on page 2 gets that page removed, page 1 redrawn and the pager moved to it.
     */
    public void removeMeetingUser(int[] removePosition,String removeUserId,boolean isShare) {
        int currentShowPosition = meetingScreenList.getCurrentItem();
        //移除人员时，是否移除了页数
        int itemCount = calculateItemCount();
        //删除后，当前展示页超出页数，移除该页并跳到最后一页
        if(currentShowPosition>=itemCount){
            this.notifyItemRemoved(currentShowPosition);
            this.notifyItemChanged(itemCount-1);
            setCurrentItem(itemCount-1);
            Logger.get().d(TAG, "removeMeetingUser1 "+getRemoveMeetingUser(itemCount,currentShowPosition));
        }else if(currentShowPosition==0){
            // On page 0, redraw only if the removed user was among those bound there.
            if(showUserMap.containsKey(removeUserId)){
                this.notifyItemChanged(0);
                setCurrentItem(0);
            }
            Logger.get().d(TAG, "removeMeetingUser2 "+getRemoveMeetingUser(itemCount,currentShowPosition));
        }else{
            int uerCount = MeetingController.getInstance().getMeetingUserIndexList().size();
            // With one user left, an active share keeps the current page and force-rebinds it;
            // without a share the pager returns to page 0.
            if (uerCount == 1) {
                if(isShare){
                    notifyItemChanged(currentShowPosition);
                    onPageRefreshPageForce(currentShowPosition);
                }else{
                    this.notifyItemChanged(0);
                    setCurrentItem(0);
                }
                Logger.get().d(TAG, "removeMeetingUser3 "+getRemoveMeetingUser(itemCount,currentShowPosition));
            }else{
                //刷新当前页
                this.notifyItemChanged(currentShowPosition);
                // Redraws the current page and resubscribes its streams, which also rebuilds
                // showUserMap.
                onPageRefreshPageForce(currentShowPosition);
                Logger.get().d(TAG, "removeMeetingUser4 "+getRemoveMeetingUser(itemCount,currentShowPosition));
            }
        }
    }

    private static String getRemoveMeetingUser(int itemCount, int currentShowPosition) {
        return "itemCount:"+itemCount+"currentShowPosition="+currentShowPosition;
    }

    /**
     * 第0页为主屏布局，其余为四人布局
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? SCREEN_TYPE : FOUR_VIDEO_TYPE;
    }

    /**
     * key 是当前人员
     * value 是当前见着的页数
     * @return
     */
    public HashMap<String, Integer> getShowUserMap() {
        // Returns the live map, not a copy; the same object is read by MeetingController and
        // refilled on every page bind.
        return showUserMap;
    }

    @Override
    public void onFailed() {
        // At most one retry per 5 s window: failures at t=0 and t=3000 ms schedule a single retry
        // at t=5000, and a failure at t=6000 schedules another. The retry uses whatever
        // showUserMap holds when it runs, flagged as the screen page only for page 0; any page
        // bind in between cancels it via removeCallbacksAndMessages.
        if(lastRetryTs == -1 ||
                System.currentTimeMillis() - lastRetryTs > 5000){
            mainHandler.postDelayed(() -> {
                if(!showUserMap.isEmpty()) {
                    // Copies the keys so the subscription call gets its own list instead of a view
                    // of a map that the next page bind clears.
                    List<String> bindUsers = new ArrayList<>();
                    for (String userId : showUserMap.keySet()) {
                        bindUsers.add(userId);
                    }
                    MeetingController.getInstance().unsubAndSubStreamListNew(bindUsers,currentPosition == 0,currentPosition);
                }
            }, 5000);
            lastRetryTs = System.currentTimeMillis();
        }
    }

    /**
     * 当前正在显示的布局，ViewHolder可能变化，重新刷新数据源
     */
    public void onPageRefreshPageForce(int newPosition) {
        //刷新之前的已经的页面
        if (currentRecyclerView != null) {
            // Moves currentPosition first so the holder lookup and rebind target the requested
            // page even when it differs from the current one.
            this.currentPosition=newPosition;
            // Yields null when the page is not laid out, in which case nothing is rebound.
            RecyclerView.ViewHolder viewHolder = currentRecyclerView.findViewHolderForAdapterPosition(currentPosition);
            if(viewHolder instanceof ScreenVideoViewHolder){
                ((ScreenVideoViewHolder) viewHolder).onBind(new ArrayList<>(),currentPosition,true);
                onPageSelectedBindStream(currentRecyclerView,currentPosition,((ScreenVideoViewHolder) viewHolder));
            }else if(viewHolder instanceof FourVideoViewHolder){
                ((FourVideoViewHolder) viewHolder).onBind(new ArrayList<>(),currentPosition,true);
                onPageSelectedBindStream(currentRecyclerView,currentPosition,((FourVideoViewHolder) viewHolder));
            }
        }
    }

    /**
     * 当前正在显示的布局，刷新，处理ViewHolder类型可能变化的问题
     */
    public void onPageRefreshPage(int position) {
        //刷新之前的已经的页面
        if (currentRecyclerView != null&&currentPosition==position) {
            // Calls for any page other than currentPosition change nothing here.
            RecyclerView.ViewHolder viewHolder = currentRecyclerView.findViewHolderForAdapterPosition(currentPosition);
            if(viewHolder instanceof ScreenVideoViewHolder){
                ((ScreenVideoViewHolder) viewHolder).onBind(new ArrayList<>(),currentPosition,true);
                onPageSelectedBindStream(currentRecyclerView,currentPosition,((ScreenVideoViewHolder) viewHolder));
            }else if(viewHolder instanceof FourVideoViewHolder){
                ((FourVideoViewHolder) viewHolder).onBind(new ArrayList<>(),currentPosition,true);
                onPageSelectedBindStream(currentRecyclerView,currentPosition,((FourVideoViewHolder) viewHolder));
            }
        }
    }

    /**
     * 当前正在显示的布局，刷新自定义无视频页面
     */
    public void onPageRefreshPageWithoutVideo(int position,ArrayList<String> showItems) {
        //刷新之前的已经的页面
        if (currentRecyclerView != null&&currentPosition==position) {
            RecyclerView.ViewHolder viewHolder = currentRecyclerView.findViewHolderForAdapterPosition(currentPosition);
            // Redraws only the listed slots with video refresh off and, unlike the other refresh
            // methods, neither resubscribes streams nor touches showUserMap.
            if(viewHolder instanceof ScreenVideoViewHolder){
                ((ScreenVideoViewHolder) viewHolder).onBindParts(showItems,currentPosition,false);
            }else if(viewHolder instanceof FourVideoViewHolder){
                ((FourVideoViewHolder) viewHolder).onBindParts(showItems,currentPosition,false);
            }
        }
    }

    public void onPageRefreshPageItems(int position,ArrayList<String> showItems,boolean isRefreshVideo) {
        //刷新之前的已经的页面
        if (currentRecyclerView != null&&currentPosition==position) {
            // Redraws the listed slots with isRefreshVideo passed through, then resubscribes the
            // whole page, which rebuilds showUserMap.
            RecyclerView.ViewHolder viewHolder = currentRecyclerView.findViewHolderForAdapterPosition(currentPosition);
            if(viewHolder instanceof ScreenVideoViewHolder){
                ((ScreenVideoViewHolder) viewHolder).onBindParts(showItems,currentPosition,isRefreshVideo);
                onPageSelectedBindStream(currentRecyclerView,currentPosition,((ScreenVideoViewHolder) viewHolder));
            }else if(viewHolder instanceof FourVideoViewHolder){
                ((FourVideoViewHolder) viewHolder).onBindParts(showItems,currentPosition,isRefreshVideo);
                onPageSelectedBindStream(currentRecyclerView,currentPosition,((FourVideoViewHolder) viewHolder));
            }
        }
    }

    public int getCurrentPosition(){
        return currentPosition;
    }

    /**
     * 拉流和显示函数iewPager2 选择监听的回调，拉当前显示用户的流
     *
     * @param position 当前页
     */
    public void onPageSelectedBindStream(RecyclerView recyclerView, int position,ScreenVideoViewHolder holder) {
        // Makes this page current and refills showUserMap with its users, then debounces: each
        // call cancels anything pending on mainHandler, including an onFailed retry, so binds
        // within 500 ms end in one subscription call for the last page. The true flag marks the
        // screen page.
        UmbrellaLog.d(2, TAG, KEY_ON_BIND_STREAM, VALUE_POSITION_EQUAL + position + ", startNow");

        this.currentPosition = position;
        this.currentRecyclerView = recyclerView;
        List<String> bindUsers = holder.getBindUsers();
        showUserMap.clear();
        for (String bindUser : bindUsers) {
            showUserMap.put(bindUser,position);
        }
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(() -> {
            // bindUsers is the list captured at bind time, while currentPosition is read when the
            // callback runs.
            MeetingController.getInstance().unsubAndSubStreamListNew(bindUsers,true,currentPosition);
            UmbrellaLog.d(2, TAG, KEY_ON_BIND_STREAM, VALUE_POSITION_EQUAL + position +" userIds="+(bindUsers!=null?bindUsers.toString():null));
        }, 500);
        Logger.get().d("BeemMeetingStream", "onPageSelectedBindStream position:" + position+", holder=ScreenVideoViewHolder");
    }

    /**
     * 拉流和显示函数iewPager2 选择监听的回调，拉当前显示用户的流
     *
     * @param position 当前页
     */
    public void onPageSelectedBindStream(RecyclerView recyclerView, int position, FourVideoViewHolder holder) {
        // Same steps as the screen variant but passes false, matching the currentPosition == 0
        // flag onFailed uses for later pages.
        UmbrellaLog.d(2, TAG, KEY_ON_BIND_STREAM, VALUE_POSITION_EQUAL + position + ", startNow");
        this.currentPosition = position;
        this.currentRecyclerView = recyclerView;
        List<String> bindUsers = holder.getBindUsers();
        showUserMap.clear();
        for (String bindUser : bindUsers) {
            showUserMap.put(bindUser,position);
        }
        mainHandler.removeCallbacksAndMessages(null);
        mainHandler.postDelayed(() -> {
            MeetingController.getInstance().unsubAndSubStreamListNew(bindUsers,false,currentPosition);
            UmbrellaLog.d(2, TAG, KEY_ON_BIND_STREAM, VALUE_POSITION_EQUAL + position +" userIds="+(bindUsers!=null?bindUsers.toString():null));
        }, 500);
        Logger.get().d("BeemMeetingStream", "onPageSelectedBindStream position:" + position+", holder=FourVideoViewHolder");
    }

    /**
     * 设置页面的ViewPager
     */
    public void setViewPager(ViewPager2 meetingScreenList){
        this.meetingScreenList=meetingScreenList;
    }

    /**
     * Does nothing when no pager was set or after onDestory has cleared it.
     */
    private void setCurrentItem(int position){
        ViewPager2 meetingScreenList = this.meetingScreenList;
        if (meetingScreenList != null) {
            meetingScreenList.setCurrentItem(position);
        }
    }

    /**
     * Drops the pager, cancels pending subscription and retry callbacks on both handlers and stops
     * receiving failure callbacks.
     */
    public void onDestory(){
        meetingScreenList=null;
        mainHandler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacksAndMessages(null);
        MeetingController.getInstance().unregisterRequestListener(this);
    }

}
