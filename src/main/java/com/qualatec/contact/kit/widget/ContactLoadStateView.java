/*
 * Shows one of three placeholder states for a contact list, empty, no network or load error, by
 * swapping the icon and message in an inflated layout. showState takes one of the private state
 * codes and leaves the views untouched for any other value. Only the error state shows the reload
 * button, whose id and click listener callers reach through getReloadViewId and
 * setOnReloadClickListener.
 */
package com.qualatec.contact.kit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.qualatec.contact.kit.R;

import util.ResourceUtils;

public class ContactLoadStateView extends ConstraintLayout  {

    /**
     * The codes are private, so outside callers must pass the raw values 1, 2 or 3 to showState.
     */
    private static final int LOADING_STATE_EMPTY = 1;
    private static final int LOADING_STATE_NO_NETWORK = 2;
    private static final int LOADING_STATE_ERROR = 3;

    public View root;

    public ImageView icon;
    public TextView messageText;
    public TextView reloadButton;

    public ContactLoadStateView(@NonNull Context context) {
        this(context, null);
    }

    public ContactLoadStateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attached to this view, so root is this view and the lookups search its children.
        root = View.inflate(context, R.layout.beem_contact_empty_view_and_retry, this);

        icon = root.findViewById(R.id.iv_empty);
        messageText = root.findViewById(R.id.tv_no_result);
        reloadButton = root.findViewById(R.id.tv_reload);
    }

    /**
     * Until the first valid call, the views show whatever the layout defines.
     */
    public void showState(int state) {
        switch (state) {
            case LOADING_STATE_EMPTY: {
                reloadButton.setVisibility(View.GONE);
                messageText.setText(ResourceUtils.getStringRes(R.string.beem_contact_kit_contact_is_empty));
                icon.setImageResource(R.drawable.baselib_img_content_is_empty);
                break;
            }
            case LOADING_STATE_NO_NETWORK: {
                reloadButton.setVisibility(View.GONE);
                messageText.setText(ResourceUtils.getStringRes(R.string.beem_contact_kit_no_net_work));
                icon.setImageResource(R.drawable.baselib_img_img_no_network);
                break;
            }
            case LOADING_STATE_ERROR: {
                // The error state is the only one that makes the reload button visible.
                reloadButton.setVisibility(View.VISIBLE);
                messageText.setText(ResourceUtils.getStringRes(R.string.beem_contact_kit_loading_error));
                icon.setImageResource(R.drawable.baselib_img_failed_to_load);
                break;
            }

            default:break;
        }
    }

    public int getReloadViewId() {
        // Returns -1 when the lookup found no reload view in the layout.
        if (reloadButton == null) {
            return -1;
        }

        return reloadButton.getId();
    }

    /**
     * Does nothing when the reload view is absent; a listener set here can fire only while the
     * error state shows the button.
     */
    public void setOnReloadClickListener(View.OnClickListener listener) {
        if (reloadButton == null) {
            return;
        }

        reloadButton.setOnClickListener(listener);
    }

}
