/*
 * Wraps the meeting_activity_chat_room layout as a view binding: a ConstraintLayout root with a
 * title bar, a refresh layout, the message RecyclerView and a ChatRoomExtension view. inflate
 * inflates without attaching, optionally adds the root to the parent, and passes it to bind. bind
 * looks up the four children in a fixed order and builds the binding only when all are found. The
 * first missing child stops the lookup and is reported by its resource name in a
 * NullPointerException.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.ui.activity.chat.ChatRoomExtension;

import com.qualatec.widget.title.custom.BaseTitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MeetingActivityChatRoomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ChatRoomExtension chatRoomExtension;

    @NonNull
    public final RecyclerView meetingMessageList;

    @NonNull
    public final SmartRefreshLayout rcRefresh;

    @NonNull
    public final BaseTitleBar titleBar;

    /**
     * Private, so every instance comes from bind, which has already checked that each view is
     * present.
     */
    private MeetingActivityChatRoomBinding(@NonNull ConstraintLayout rootView,
            @NonNull ChatRoomExtension chatRoomExtension, @NonNull RecyclerView meetingMessageList,
            @NonNull SmartRefreshLayout rcRefresh, @NonNull BaseTitleBar titleBar) {
        this.rootView = rootView;
        this.chatRoomExtension = chatRoomExtension;
        this.meetingMessageList = meetingMessageList;
        this.rcRefresh = rcRefresh;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MeetingActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeetingActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here and the root is added afterwards, so bind gets the layout's own top
        // view rather than the parent.
        View root = inflater.inflate(R.layout.meeting_activity_chat_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MeetingActivityChatRoomBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order, and id is updated before each one, so the shared error path
        // names the first view that is missing.
        missingId: {
            id = R.id.chat_room_extension;
            ChatRoomExtension chatRoomExtension = ViewBindings.findChildViewById(rootView, id);
            if (chatRoomExtension == null) {
                break missingId;
            }

            id = R.id.meeting_message_list;
            RecyclerView meetingMessageList = ViewBindings.findChildViewById(rootView, id);
            if (meetingMessageList == null) {
                break missingId;
            }

            id = R.id.rc_refresh;
            // findChildViewById searches the views below the root, not the root itself.
            SmartRefreshLayout rcRefresh = ViewBindings.findChildViewById(rootView, id);
            if (rcRefresh == null) {
                break missingId;
            }

            id = R.id.title_bar;
            BaseTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so a view whose top element has another type
            // fails here with a ClassCastException.
            return new MeetingActivityChatRoomBinding((ConstraintLayout) rootView, chatRoomExtension,
                    meetingMessageList, rcRefresh, titleBar);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
