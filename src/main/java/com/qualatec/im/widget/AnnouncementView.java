/*
 * Shows a group announcement as a banner inflated through view binding, with the announcement text
 * run through AutoLinkUtils. Closing the banner updates the announcement status through
 * GroupAnnouncementViewModel, broadcasts the group id on a LiveDataBus channel and logs an
 * analytics event. Tapping the text broadcasts the group id on another channel. The view model
 * comes from the hosting context, so that context must be a ViewModelStoreOwner, and the host
 * shares the same instance.
 */
package com.qualatec.im.widget;

import android.content.Context;
import android.text.SpannableString;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.qualatec.im.conversation.databinding.RcExtensionAttachAnnouncementContainerBinding;
import com.qualatec.im.db.dbentity.GroupAnnouncementEntity;
import com.qualatec.im.group.viewmodel.GroupAnnouncementViewModel;
import com.qualatec.imkit.widget.AutoLinkUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.analytics.AnalyticsTracker;

import bus.LiveDataBus;

public class AnnouncementView extends FrameLayout {
    public Context context;
    public GroupAnnouncementEntity announcementEntity;
    public RcExtensionAttachAnnouncementContainerBinding binding;
    public GroupAnnouncementViewModel viewModel;

    public AnnouncementView(@NonNull Context context, GroupAnnouncementEntity announcementEntity) {
        super(context);
        this.context = context;
        this.announcementEntity = announcementEntity;
        initView();
    }

    public final void initView() {
        // Inflated without a parent, so the banner is not a child of this FrameLayout; hosts add
        // the view returned by getRootView.
        binding = RcExtensionAttachAnnouncementContainerBinding.inflate(LayoutInflater.from(context));
        // The cast throws ClassCastException if the context is not a ViewModelStoreOwner, such as
        // a plain application context.
        viewModel = new ViewModelProvider((ViewModelStoreOwner) context).get(GroupAnnouncementViewModel.class);
        // With a null entity no text or listeners are set, so the banner stays empty and ignores
        // taps.
        if (announcementEntity != null) {
            binding.tvGroupAnnouncementTxt.setText(AutoLinkUtils.linkify(context, new SpannableString(announcementEntity.getAnnouncement())));
            // Without a movement method, taps on the text reach the click listener below instead
            // of being handled as link clicks.
            binding.tvGroupAnnouncementTxt.setMovementMethod(null);
            binding.ivGroupAnnouncementClose.setOnClickListener(v -> {
                onDismissClick(v);
            });
            binding.tvGroupAnnouncementTxt.setOnClickListener(v -> {
                onContentClick(v);
            });
        }
    }

    @Override
    public View getRootView() {
        // Overrides View.getRootView to return the inflated container, which is the view hosts
        // actually display.
        return binding.layoutGroupAnnouncementCatainer;
    }

    @SensorsDataInstrumented
    public final void onDismissClick(View view) {
        viewModel.updateGroupAnnouncementStatus(announcementEntity.getGroupId(), 1);
        // Other screens listening on this channel receive the group id and remove the banner
        // themselves.
        LiveDataBus.getInstance().channel("dismiss_group_announcement_attach")
                .post(announcementEntity.getGroupId());
        ArrayMap<String, Object> args = new ArrayMap<>(1);
        args.put("group_id", announcementEntity.getGroupId());
        AnalyticsTracker.getInstance().getTracker().track("closeGroupAnnoucementClick", args);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    public final void onContentClick(View view) {
        // Repeats the null check, so the analytics and bus calls run only when an announcement
        // exists.
        if(announcementEntity != null) {
            LiveDataBus.getInstance().channel("publish_show_group_announcement")
                    .post(announcementEntity.getGroupId());

            // 2 is only the initial capacity; the third entry makes the ArrayMap grow.
            ArrayMap<String, Object> args = new ArrayMap<>(2);
            args.put("group_id", announcementEntity.getGroupId());
            args.put("from_page", "conversation_details");
            args.put("initiating_entry", "conversation_tips");
            AnalyticsTracker.getInstance().getTracker().track("groupAnnouceButtonClick", args);
        }
        // Runs even without an announcement, so every tap is still reported to the Sensors
        // auto-track helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
