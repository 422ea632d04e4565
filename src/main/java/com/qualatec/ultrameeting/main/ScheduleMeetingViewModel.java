/*
 * Keeps one sorted list of ongoing, upcoming and history meetings and publishes it through
 * LiveData. requestActiveMeetings and requestHistoryMeetings fetch data from the calendar manager.
 * Their callbacks first drop the part of the list that the response replaces, then pass each batch
 * to blendData. blendData titles the beans, merges them, re-sorts, deep-copies and posts the list.
 * firstHistoryIndex is recomputed after every merge and marks where history entries start; the two
 * clear methods split the list on it. History paging uses the seq of the last received bean as its
 * cursor.
 */
package com.qualatec.ultrameeting.main;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;

import com.qualatec.baselib.common.log.UmbrellaLog;
import com.qualatec.common.business.user.UserInfoProvider;
import com.qualatec.ultralib.model.BMCalendarConst;
import com.qualatec.ultralib.model.IBMCallback;
import com.qualatec.ultralib.net.model.meeting.ActiveMeetingListBean;
import com.qualatec.ultralib.net.model.meeting.HistoryMeetingListBean;
import com.qualatec.ultralib.net.model.meeting.ScheduleMeetingBean;
import com.qualatec.ultrameeting.R;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;

import calendar.ICalendarManager;

import io.rong.imlib.model.UserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScheduleMeetingViewModel extends AndroidViewModel {
    public static final String TAG = "ScheduleMeetingVM";

    /**
     * Sentinel lastId for the first history page: it makes the callback replace stored history and
     * suppresses the load-more signal.
     */
    public static final String INIT_SQE = "-1";

    /**
     * Master list; this same instance is what gets posted, so later clears and merges also change
     * what observers hold. Copy-on-write iteration never throws ConcurrentModificationException
     * while the callbacks rewrite the list.
     */
    private final CopyOnWriteArrayList<ScheduleMeetingBean> dataListForAllType = new CopyOnWriteArrayList<>();

    private final MediatorLiveData<List<ScheduleMeetingBean>> meetingBeanMediatorLiveData
            = new MediatorLiveData<>();

    /**
     * Posted true only when a page after the first history page arrives with at least one bean.
     */
    private final MediatorLiveData<Boolean> loadMoreSuccessLiveData = new MediatorLiveData<>();

    /**
     * seq of the last bean in the most recent non-empty history page, exposed for requesting the
     * next page; null until such a page arrives.
     */
    private String lastHistorySeq;

    /**
     * 当前置位为-1时代表列表中没有历史会议数据
     */
    private int firstHistoryIndex = -1;

    public ScheduleMeetingViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Adds the beans to the sorted list and posts it.
     *
     * @param array meetings to add
     * @return json map of meeting id to subject
     */
    private synchronized String blendData(List<ScheduleMeetingBean> array) {
        // Duplicate ids keep the last subject seen. A null array leaves the map empty, so the
        // result is "{}" and nothing is posted, but the history index is still recomputed.
        Map<String, String> map = new HashMap<>(16);

        if (array != null) {

            for (ScheduleMeetingBean bean : array) {

                map.put(bean.id, bean.subject);

                // Titles are set before the beans join the list, so the serialized copies made
                // below carry them.
                setTypeTitle(bean, bean.meetingType);
            }

            dataListForAllType.addAll(array);

            try {
                // Sorts a snapshot by the beans' natural order and refills the list with
                // serialized copies, so it no longer shares bean objects with the caller's array.
                // If copying fails, the appended beans stay unsorted and are still posted.
                List<ScheduleMeetingBean> sortList = new ArrayList<>(dataListForAllType);

                Collections.sort(sortList);
                dataListForAllType.clear();
                dataListForAllType.addAll(deepCopy(sortList));
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            }

            meetingBeanMediatorLiveData.postValue(dataListForAllType);
        }

        // Must run after the merge, because sorting moves beans and the clear methods shift
        // positions.
        resetFirstHistoryItemIndex();

        return new Gson().toJson(map);
    }

    // Keeps only the history part of the list.
    private void clearActiveListData() {
        // With no history entry (-1), every bean counts as active, so the whole list goes.
        if (firstHistoryIndex == -1) {

            dataListForAllType.clear();

            return;
        }

        try {
            // The subList view is backed by the list, so it is copied before clear. Example: types
            // [2,1,0,0] give firstHistoryIndex 2, and only the last two beans remain. If deepCopy
            // throws, the list has already been cleared and stays empty.
            CopyOnWriteArrayList<ScheduleMeetingBean> cacheList = new CopyOnWriteArrayList<>(dataListForAllType.subList(firstHistoryIndex, dataListForAllType.size()));

            dataListForAllType.clear();

            dataListForAllType.addAll(deepCopy(cacheList));

            cacheList.clear();
        } catch (IOException | ClassNotFoundException e) {
            //ignore
        }
    }

    // Keeps only the ongoing and upcoming part of the list.
    private void clearHistoryListData() {
        // No history entry means there is nothing to drop.
        if (firstHistoryIndex == -1) {
            return;
        }

        try {
            // Keeps positions 0 to firstHistoryIndex-1. With types [2,1,0,0], the two active beans
            // remain. The index is not updated here; the following blendData recomputes it.
            CopyOnWriteArrayList<ScheduleMeetingBean> cacheList = new CopyOnWriteArrayList<>(dataListForAllType.subList(0,firstHistoryIndex));

            dataListForAllType.clear();

            dataListForAllType.addAll(deepCopy(cacheList));

            cacheList.clear();
        } catch (IOException | ClassNotFoundException e) {
            //ignore
        }
    }

    private void resetFirstHistoryItemIndex() {

        firstHistoryIndex = -1;

        // Streams need API 24 (N), so older devices use the loop. Both paths take the first bean
        // whose meetingType is 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            for (int i = 0; i < dataListForAllType.size(); i++) {
                if (dataListForAllType.get(i).meetingType == 0) {
                    firstHistoryIndex = i;
                    break;
                }
            }

            return;
        }

        try {
            // indexOf finds the match by equals, so the position returned is that of the first
            // bean equal to it.
            dataListForAllType.stream().filter(i -> i.meetingType == 0).findFirst()
                    .ifPresent(j -> firstHistoryIndex = dataListForAllType.indexOf(j));

        } catch (NoSuchElementException ignore) {
            firstHistoryIndex = -1;
        }
    }

    private void setTypeTitle(ScheduleMeetingBean beanData, int type) {
        // An empty or null subject becomes bm_clmt_who_s_meeting formatted with the creator's
        // name. The name comes from the user provider, or from creatorName when the provider
        // returns null.
        if (TextUtils.isEmpty(beanData.subject)) {
            UserInfo info = UserInfoProvider.getInstance().getKitUserInfo("<MEETING_APP_ID>", beanData.creatorId);
            if (info == null) {
                beanData.subject = getApplication().getString(R.string.bm_clmt_who_s_meeting, beanData.creatorName);
            } else {
                beanData.subject = getApplication().getString(R.string.bm_clmt_who_s_meeting, info.getName());
            }
        }

        // Type 2 is ongoing and 1 is upcoming; any other value, including the history type 0, gets
        // the history title.
        if (type == 2) {
            beanData.typeTitle = getApplication().getString(R.string.bm_clmt_type_ongoing);
        } else if (type == 1) {
            beanData.typeTitle = getApplication().getString(R.string.bm_clmt_type_upcoming);
        } else {
            beanData.typeTitle = getApplication().getString(R.string.bm_clmt_type_history);
        }
    }

    /**
     * @param src 集合
     * @return 采用字节流读写方式实现对集合的深拷贝
     * @throws IOException
     * @throws ClassNotFoundException
     */
    public <T> List<T> deepCopy(List<T> src) throws IOException, ClassNotFoundException {
        // Round-trips through Java serialization, so the list and every element must be
        // Serializable, or writeObject throws NotSerializableException (an IOException).
        ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(byteOut);
        out.writeObject(src);

        ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut.toByteArray());
        ObjectInputStream in = new ObjectInputStream(byteIn);
        @SuppressWarnings("unchecked")
        List<T> dest = (List<T>) in.readObject();

        return dest;
    }

    /**
     * On success the old active part is dropped, and the ongoing and upcoming lists are merged
     * separately, so observers can receive two posts.
     */
    public void requestActiveMeetings() {
        final String logKeyRes1 = "BUM_FetchActiveMeets_R";
        UmbrellaLog.d(4, "BUM_FetchActiveMeets_T", "");
        ICalendarManager.Companion.getInstance().queryMeetingList(new IBMCallback.ResultCallback<ActiveMeetingListBean>() {
            @Override
            public void onSuccess(ActiveMeetingListBean result) {
                if (result == null) {
                    UmbrellaLog.w(2, logKeyRes1, "info", "request result is null.");
                    return;
                }

                // Must run before blending, while firstHistoryIndex still describes the current
                // list.
                clearActiveListData();

                String onGoingInfo = blendData(result.getOnGoingMeetingList());
                String upComingInfo = blendData(result.getUpComingMeetingList());
                UmbrellaLog.d(4, logKeyRes1, "code|onGoingInfo|upComingInfo", 0, onGoingInfo, upComingInfo);
            }

            @Override
            public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
                UmbrellaLog.d(4, logKeyRes1, "code|onGoingInfo|upComingInfo", errorCode.getCode(), "", "");
            }
        });
    }

    /**
     * lastId must not be null, since equals is called on it; INIT_SQE requests the first page.
     */
    public void requestHistoryMeetings(final String lastId) {
        final String logKeyRes2 = "BUM_FetchHistoryMeets_R";
        UmbrellaLog.d(4, "BUM_FetchHistoryMeets_T", "lastId", lastId);
        ICalendarManager.Companion.getInstance().getMeetingHistory(lastId, new IBMCallback.ResultCallback<HistoryMeetingListBean>() {
            @Override
            public void onSuccess(HistoryMeetingListBean result) {
                if (result == null) {
                    UmbrellaLog.w(2, logKeyRes2, "info", "request result is null.");
                    return;
                }

                // The first page replaces stored history; later pages add to it.
                if (lastId.equals(INIT_SQE)) {
                    clearHistoryListData();
                }

                List<ScheduleMeetingBean> array = result.getHistoryMeetingList();

                // An empty page leaves lastHistorySeq unchanged and posts neither the list nor the
                // load-more signal.
                if (CollectionUtils.isEmpty(array)) {
                    return;
                }

                lastHistorySeq = array.get(array.size() - 1).seq;

                if (!lastId.equals(INIT_SQE)) {
                    loadMoreSuccessLiveData.postValue(true);
                }
                for (ScheduleMeetingBean bean : array) {
                    setTypeTitle(bean, bean.meetingType);
                }

                UmbrellaLog.d(4, logKeyRes2, "code|info", 0, blendData(array));
            }


            @Override
            public void onError(BMCalendarConst.BMCalendarErrorCode errorCode) {
                UmbrellaLog.d(4, logKeyRes2, "code|info", errorCode.getCode(), "");
            }
        });
    }


    public String getLastHistorySeq() {
        return lastHistorySeq;
    }

    public MediatorLiveData<Boolean> getLoadMoreSuccessLiveData() {
        return loadMoreSuccessLiveData;
    }

    public MediatorLiveData<List<ScheduleMeetingBean>> getMeetingBeanMediatorLiveData() {
        return meetingBeanMediatorLiveData;
    }
}
