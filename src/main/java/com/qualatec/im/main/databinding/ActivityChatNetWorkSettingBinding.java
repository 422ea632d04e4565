/*
 * Binds the activity_chat_net_work_setting layout. Its ConstraintLayout root holds a title bar,
 * three TextViews for the never, Wi-Fi and Wi-Fi-plus-cellular options, and two plain Views. The
 * static inflate methods read the layout, attach it to a parent only on request, and hand the root
 * to bind. bind looks up the six children by id one after another. The first missing id ends the
 * search and raises a NullPointerException with that resource's name, so a returned binding holds
 * six non-null views.
 */
package com.qualatec.im.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qualatec.im.main.R;
import com.qualatec.widget.title.common.CommonDefaultStyleTitleBar;

public final class ActivityChatNetWorkSettingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CommonDefaultStyleTitleBar beemSettingChatNetWorkToolbar;

    @NonNull
    public final TextView chatSettingNetWorkNever;

    @NonNull
    public final TextView chatSettingNetWorkWifi;

    @NonNull
    public final TextView chatSettingNetWorkWifiCellular;

    /**
     * Typed only as View, so callers get no widget-specific methods from these two fields.
     */
    @NonNull
    public final View netWorkView1;

    @NonNull
    public final View netWorkView2;

    /**
     * Private, so bind is the only way in, and bind passes the arguments in field order.
     */
    private ActivityChatNetWorkSettingBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull CommonDefaultStyleTitleBar beemSettingChatNetWorkToolbar,
                                              @NonNull TextView chatSettingNetWorkNever,
                                              @NonNull TextView chatSettingNetWorkWifi,
                                              @NonNull TextView chatSettingNetWorkWifiCellular,
                                              @NonNull View netWorkView1, @NonNull View netWorkView2) {
        this.rootView = rootView;
        this.beemSettingChatNetWorkToolbar = beemSettingChatNetWorkToolbar;
        this.chatSettingNetWorkNever = chatSettingNetWorkNever;
        this.chatSettingNetWorkWifi = chatSettingNetWorkWifi;
        this.chatSettingNetWorkWifiCellular = chatSettingNetWorkWifiCellular;
        this.netWorkView1 = netWorkView1;
        this.netWorkView2 = netWorkView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that bind received, cast to ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityChatNetWorkSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a parent until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChatNetWorkSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is always false. Attaching is done by hand below, so the returned
        // view is the layout root in both cases.
        View root = inflater.inflate(R.layout.activity_chat_net_work_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChatNetWorkSettingBinding bind(@NonNull View rootView) {
        // Holds the id being looked up. After a break it is the id that was not found.
        int id;
        missingId: {
            id = R.id.beem_setting_chat_net_work_toolbar;
            CommonDefaultStyleTitleBar beemSettingChatNetWorkToolbar = ViewBindings.findChildViewById(rootView, id);
            if (beemSettingChatNetWorkToolbar == null) {
                break missingId;
            }

            id = R.id.chat_setting_net_work_never;
            TextView chatSettingNetWorkNever = ViewBindings.findChildViewById(rootView, id);
            if (chatSettingNetWorkNever == null) {
                break missingId;
            }

            id = R.id.chat_setting_net_work_wifi;
            TextView chatSettingNetWorkWifi = ViewBindings.findChildViewById(rootView, id);
            if (chatSettingNetWorkWifi == null) {
                break missingId;
            }

            id = R.id.chat_setting_net_work_wifi_cellular;
            TextView chatSettingNetWorkWifiCellular = ViewBindings.findChildViewById(rootView, id);
            if (chatSettingNetWorkWifiCellular == null) {
                break missingId;
            }

            id = R.id.net_work_view1;
            // These untyped Views are required like every other child, so if either is absent the
            // whole bind fails.
            View netWorkView1 = ViewBindings.findChildViewById(rootView, id);
            if (netWorkView1 == null) {
                break missingId;
            }

            id = R.id.net_work_view2;
            View netWorkView2 = ViewBindings.findChildViewById(rootView, id);
            if (netWorkView2 == null) {
                break missingId;
            }

            // The arguments follow the constructor's order. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return new ActivityChatNetWorkSettingBinding((ConstraintLayout) rootView,
                    beemSettingChatNetWorkToolbar, chatSettingNetWorkNever, chatSettingNetWorkWifi,
                    chatSettingNetWorkWifiCellular, netWorkView1, netWorkView2);
        }
        // Only reached through a break. getResourceName maps id to its full name and throws
        // Resources.NotFoundException if the resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no handling, and a layout mismatch surfaces as
        // soon as bind runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
