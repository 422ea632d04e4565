/*
 * Base for RecyclerView holders that show meeting video tiles for one page position. Subclasses
 * bind users for a position, rebind a subset of users, report which users are visible, set name
 * heights and release their views on detach.
 */
package cn.rongcloud.sealmeeting.ui.activity.call.View;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * View holder
 *
 */
public abstract class BaseMeetingVideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Page position, set only through setMinePosition and returned by getMinePosition.
     */
    protected int position;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the holder.
     */
    protected Handler handler = new Handler();

    public BaseMeetingVideoViewHolder(@NonNull View itemView) {
        super(itemView);

    }

    /**
     * view will be detached from window
     */
    public abstract void detachedFromWindow();

    /**
     * get view binding user
     *
     * @return
     */
    public abstract List<String> getBindUsers();

    /**
     * Both onBind forms return the user IDs now bound, and the shown subclasses make this form
     * delegate with false.
     */
    public abstract ArrayList<String> onBind(ArrayList<String> refreshUserId, int minePosition);

    public abstract ArrayList<String> onBind(ArrayList<String> refreshUserId, int minePosition, boolean isMe);

    public abstract void onBindParts(ArrayList<String> partUserIds, int minePosition, boolean isMe);

    public int getMinePosition() {
        return position;
    }

    public void setMinePosition(int position) {
        this.position = position;
    }

    public abstract void setNameHeight(int nameHeight);

}
