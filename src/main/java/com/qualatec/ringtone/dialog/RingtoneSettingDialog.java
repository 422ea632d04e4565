/*
 * Bottom sheet that lists system sounds so the user can pick a message or call tone for one
 * conversation. onCreateView reads the arguments, shows a loading row, and asks
 * RingtoneSettingViewModel for sounds in the background. When they arrive, onRingtonesLoaded puts
 * a none entry and a default entry on top and hands the list to the adapter. Clicks update
 * selectedItem; Done stores it under getSettingKey and posts a ConversationTarget event for the
 * settings screen, while Cancel writes back the tone that was stored before the first click.
 */
package com.qualatec.ringtone.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.widgets.dialog.BaseBottomDialog;
import com.qualatec.im.conversation.R;
import com.qualatec.widget.layout.LinearLayoutManagerWrapper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.AnalyticsTracker;

import org.greenrobot.eventbus.EventBus;

import ringtone.RingtoneItem;
import ringtone.RingtoneStore;

import chat.ConversationHelper;
import chat.ConversationTarget;
import app.util5.DensityUtils;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RingtoneSettingDialog extends BaseBottomDialog implements RingtoneSettingAdapter.OnItemClickListener {

    public String title, currentUserId, targetId, conversationType;
    public String noneTitle;
    public String defaultTitle;
    /**
     * Holds a Conversation.ConversationType value such as PRIVATE or RTC_ROOM, not a
     * RingtoneManager constant; it is mapped to one before sounds are looked up.
     */
    public int ringtoneType;

    public TextView cancelView, doneView, titleView;
    public RecyclerView recyclerView;
    public RingtoneSettingAdapter adapter;

    // DATA
    public RingtoneItem selectedItem; // 选中铃声对象
    public RingtoneItem savedItem; // 进入时 对应 type 的铃声

    private void dismissDialog() {
        dismiss();
    }

    /**
     * Private and group map to notification sounds and RTC_ROOM to phone ringtones; any other
     * value falls back to notification sounds.
     */
    private int getRingtoneTypeByConversationType(int conversationType) {
        if (conversationType == Conversation.ConversationType.PRIVATE.getValue() || conversationType == Conversation.ConversationType.GROUP.getValue()) {
            return RingtoneManager.TYPE_NOTIFICATION;
        } else if (conversationType == Conversation.ConversationType.RTC_ROOM.getValue()) {
            return RingtoneManager.TYPE_RINGTONE;
        }

        return RingtoneManager.TYPE_NOTIFICATION;
    }

    private void initViews(View view) {
        cancelView = view.findViewById(R.id.tv_sound_cancel);
        doneView = view.findViewById(R.id.tv_sound_done);
        titleView = view.findViewById(R.id.tv_sound_title);
        titleView.setText(title);

        // Both labels must be read before the sounds load, because onRingtonesLoaded uses them as
        // the titles of the first two rows.
        noneTitle = getContext().getResources().getString(R.string.rc_cs_none);
        defaultTitle = getContext().getResources().getString(R.string.rc_cs_default);

        recyclerView = view.findViewById(R.id.rv_sound_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(view.getContext()));

        cancelView.setOnClickListener(this::onCancelClick);
        doneView.setOnClickListener(this::onDoneClick);
    }

    /**
     * One empty placeholder row is shown while loading. The adapter is built with loading false
     * and switched to true before it is attached, so its first bind creates the loading holder.
     */
    private void initRecyclerView() {
        List<RingtoneItem> ringtones = new ArrayList<>();
        ringtones.add(new RingtoneItem("", "", false)); // 占位符

        adapter = new RingtoneSettingAdapter(getContext(), ringtones, getSettingKey(), false);
        adapter.setOnItemClickListener(this);
        adapter.setLoading(true);
        recyclerView.setAdapter(adapter);
    }

    private void loadRingtones() {
        // The view model is scoped to this dialog.
        RingtoneSettingViewModel viewModel = new ViewModelProvider(this).get(RingtoneSettingViewModel.class);
        viewModel.loadRingtoneSound(getContext(), ringtoneType).observe(this, this::onRingtonesLoaded);
    }

    /**
     * Does nothing when the activity is missing, finishing or destroyed. ringtoneType is a
     * conversation type value and conversationType is its string form, used only in the storage
     * key.
     */
    public static void show(FragmentActivity activity, final String title, final String currentUserId, final String targetId, final String conversationType, final int ringtoneType) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        RingtoneSettingDialog dialog = new RingtoneSettingDialog();
        Bundle args = new Bundle();
        args.putString("key_ringtone_sound_title", title);
        args.putString("key_ringtone_sound_currentUserId", currentUserId);
        args.putString("key_ringtone_sound_targetId", targetId);
        args.putString("key_ringtone_sound_conversation_type", conversationType);
        args.putInt("key_ringtone_sound_type", ringtoneType);
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "select sound");
    }

    private void setHeaderVisibility(int visibility) {
        cancelView.setVisibility(visibility);
        doneView.setVisibility(visibility);
        titleView.setVisibility(visibility);
    }

    @MainThread
    private void showRingtones(List<RingtoneItem> ringtones) {
        setHeaderVisibility(View.VISIBLE);
        recyclerView.removeAllViews();
        adapter.setLoading(false);
        adapter.setItems(ringtones);
        recyclerView.postDelayed(this::scrollToTop, 10);
    }

    /**
     * Keeps a sound only when the default title is non-empty, does not contain the sound's title
     * and differs from the default URI; with an empty default title none is kept. Then index 0
     * becomes the none entry with an empty URI and index 1 the default entry, which the adapter
     * selects when nothing is stored.
     */
    private void onRingtonesLoaded(List<RingtoneItem> ringtones) {
        List<RingtoneItem> filteredRingtones = new ArrayList<>();

        Uri defaultRingtoneUri = RingtoneManager.getDefaultUri(getRingtoneTypeByConversationType(ringtoneType));
        Ringtone defaultRingtone = RingtoneManager.getRingtone(getContext(), defaultRingtoneUri);
        String defaultRingtoneTitle = defaultRingtone.getTitle(getContext());

        int size = ringtones.size();
        for (int i = 0; i < size; i++) {
            if (!TextUtils.isEmpty(defaultRingtoneTitle) && !defaultRingtoneTitle.contains(ringtones.get(i).getTitle()) && !TextUtils.equals(defaultRingtoneUri.toString(), ringtones.get(i).getUri())) {
                filteredRingtones.add(ringtones.get(i));
            }
        }
        filteredRingtones.add(0, new RingtoneItem(noneTitle, "", false));
        filteredRingtones.add(1, new RingtoneItem(defaultTitle, defaultRingtoneUri.toString(), false));

        showRingtones(filteredRingtones);
    }

    private void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    @SensorsDataInstrumented
    private void onDoneClick(View v) {
        // With a click made, the chosen item is stored, announced with the ringtone type and
        // title, and reported to analytics before the dialog closes; with no click the dialog just
        // closes.
        if (selectedItem != null) {
            RingtoneStore.getInstance().storeRingtone(getSettingKey(), selectedItem);
            EventBus.getDefault().post(new ConversationTarget(ringtoneType, selectedItem.getTitle()));
            saveSelectedRingtone();
            dismissDialog();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        dismissDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCancelClick(View v) {
        // savedItem is set only by onItemClick, so Cancel without any click stores nothing. An
        // empty saved title is announced as the default label.
        if (savedItem != null) {
            RingtoneStore.getInstance().storeRingtone(getSettingKey(), savedItem);

            String ringtoneTitle = savedItem.getTitle().isEmpty() ? defaultTitle : savedItem.getTitle();
            EventBus.getDefault().post(new ConversationTarget(ringtoneType, ringtoneTitle));
        }
        dismissDialog();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    // 上报选中的铃声信息
    private void saveSelectedRingtone() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ringtoneType", String.valueOf(ringtoneType));
        params.put("ringtoneUri", selectedItem.getUri());
        AnalyticsTracker.getInstance().getTracker().track("settingNotificationRingtoneUri", params);
    }

    /**
     * The key joins the conversation type string, user, target and a position taken from the
     * ringtone type.
     */
    public final String getSettingKey() {
        int conversationTypePosition = ConversationHelper.classifyConversation(ringtoneType);
        return ConversationHelper.buildKey(conversationType, currentUserId, targetId, conversationTypePosition);
    }

    @Override
    public void onItemClick(int position, RingtoneItem item) {
        //保存下进入时的铃声数据，以应对用户点取消的时候回滚数据
        savedItem = RingtoneStore.getInstance().queryRingtone(getSettingKey());
        selectedItem = item;
        // The adapter has already cleared the old mark, so marking and rebinding here leaves one
        // item checked.
        selectedItem.setSelected(true);
        adapter.notifyItemChanged(position);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rintone_setting_sound, null);

        // Arguments are read before the three init calls, which need the title, the key parts and
        // the ringtone type in that order; without arguments the fields stay null or zero.
        if (getArguments() != null) {
            title = getArguments().getString("key_ringtone_sound_title", "");
            ringtoneType = getArguments().getInt("key_ringtone_sound_type", Conversation.ConversationType.NONE.getValue());
            currentUserId = getArguments().getString("key_ringtone_sound_currentUserId");
            targetId = getArguments().getString("key_ringtone_sound_targetId");
            conversationType = getArguments().getString("key_ringtone_sound_conversation_type");
        }

        initViews(view);
        initRecyclerView();
        loadRingtones();

        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stops the sound started when a row was clicked, whether the dialog closed through Done,
        // Cancel or any other way.
        RingtoneStore.getInstance().stopPlayer();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is made transparent, pinned to the bottom, full width, and as tall as the
        // screen minus the status bar.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(com.qualatec.baselib.R.color.baselib_transparent)));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = DensityUtils.getScreenHeight() - DensityUtils.getStatusBarHeight();
        window.setAttributes(params);
    }
}
