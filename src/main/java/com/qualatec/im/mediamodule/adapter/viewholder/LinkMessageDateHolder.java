/*
 * Shows a month header row by formatting the message's sent time with the pattern "MMM yyyy",
 * which gives a short month name and a four-digit year. Payloads are ignored. The file adapter and
 * the link adapter use this holder for every row whose type is not 2.
 */
package com.qualatec.im.mediamodule.adapter.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qualatec.im.conversation.R;
import com.qualatec.im.mediamodule.model.MediaMessageData;
import com.qualatec.widget.base.BaseViewHolder;

import io.rong.imlib.model.Message;

import java.util.List;

import app.util5.DateUtils2;

public class LinkMessageDateHolder extends BaseViewHolder<MediaMessageData> {


    public final TextView dateView;

    public LinkMessageDateHolder(Context context, @NonNull ViewGroup parent) {
        super(context, R.layout.item_with_link_mesage_date, parent);
        dateView = itemView.findViewById(R.id.tv_date);
    }

    @Override
    public void bindData(int postion, MediaMessageData data, List<Object> payloads) {
        Message message = data.getMessage();
        String month = DateUtils2.formatMillisWithPattern(message.getSentTime(),"MMM yyyy");
        dateView.setText(month);
    }
}
