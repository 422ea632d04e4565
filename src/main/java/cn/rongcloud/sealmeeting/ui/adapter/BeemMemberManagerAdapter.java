/*
 * Supplies the rows of a meeting member list, with row 0 always the local user and each later row
 * one id from MeetingController's member index list. The adapter keeps no list of its own: every
 * count and every bind reads the controller singleton, so the controller's list must already match
 * what is on screen when notifications are sent. Each row is drawn by MeetingRoomMemberHolder
 * through bindData, which also receives the listener set through setListener.
 */
package cn.rongcloud.sealmeeting.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.bean.custom.MeetingRoomUserInfo;
import cn.rongcloud.sealmeeting.common.listener.OnBeemMeetingControlListener;
import cn.rongcloud.sealmeeting.databinding.ItemBeemMemberManagerBinding;
import cn.rongcloud.sealmeeting.ui.activity.controller.MeetingController;
import cn.rongcloud.sealmeeting.ui.adapter.holer.BaseViewHolder;
import cn.rongcloud.sealmeeting.ui.adapter.holer.MeetingRoomMemberHolder;

import java.util.List;

public class BeemMemberManagerAdapter extends RecyclerView.Adapter<BaseViewHolder<MeetingRoomUserInfo>> {


    private static final String TAG = "BeemMemberManagerAdapte";
    private final LayoutInflater mInflater;
    private Context mContext;
    private OnBeemMeetingControlListener mListener;

    public BeemMemberManagerAdapter(Context context) {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The local user is not in the index list, so one row is added for them; for example,
        // three remote ids give four rows.
        return 1 + getData().size();
    }

    private MeetingRoomUserInfo getBean(int position) {
        if (position == 0) {
            return MeetingController.getInstance().getSelfMeetingInfo();
        } else {
            // The position is shifted down by one to skip the local user's row, so position 1
            // reads index 0 of the list.
            int index = position - 1;
            String targetId = getData().get(index);
            return MeetingController.getInstance().getTargetUserInfo(targetId);
        }
    }

    private List<String> getData() {
        return MeetingController.getInstance().getMeetingUserIndexList();
    }

    @NonNull
    @Override
    public BaseViewHolder<MeetingRoomUserInfo> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBeemMemberManagerBinding binding = DataBindingUtil.inflate(mInflater, R.layout.item_beem_member_manager, parent, false);
        // Every row uses the same layout, because no view type is defined.
        return new MeetingRoomMemberHolder(mContext, binding);
    }

    @Override
    public void onViewRecycled(@NonNull BaseViewHolder<MeetingRoomUserInfo> holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<MeetingRoomUserInfo> holder, int position) {
        MeetingRoomUserInfo userInfo = getBean(position);
        // When the controller has no info for the id, the bind is skipped and the holder keeps
        // whatever it showed before.
        if (userInfo == null) return;
        holder.bindData(position, userInfo, null, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<MeetingRoomUserInfo> holder, int position, @NonNull List<Object> payloads) {
        MeetingRoomUserInfo userInfo = getBean(position);
        if (userInfo == null) return;
        // The payload list is passed on unchanged, while the full bind above passes null in its
        // place.
        holder.bindData(position, userInfo, payloads, mListener);
    }

    /**
     * The listener is read at each bind, so rows that are already bound get a new listener only
     * when they are bound again.
     */
    public void setListener(OnBeemMeetingControlListener listener) {
        this.mListener = listener;
    }
}
