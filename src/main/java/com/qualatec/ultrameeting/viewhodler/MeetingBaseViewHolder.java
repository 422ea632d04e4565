/*
 * Common base for the meeting list's row holders; each subclass fills its row views from one
 * ScheduleMeetingBean in bind.
 */
package com.qualatec.ultrameeting.viewhodler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.ultralib.net.model.meeting.ScheduleMeetingBean;

public abstract class MeetingBaseViewHolder extends RecyclerView.ViewHolder{

    public MeetingBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(ScheduleMeetingBean bean);
}
