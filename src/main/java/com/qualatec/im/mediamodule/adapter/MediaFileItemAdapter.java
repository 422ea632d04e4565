/*
 * Lists file messages as rows showing a type icon, file name, size and send time, and opens the
 * file when a row is tapped. onBindViewHolder reads the name, size and local URI from either a
 * FileMessage or a BeemShareFileMessage. It adds a page count for PDF names whose local file
 * exists, then installs a click listener. That listener picks the file to open by conversation
 * type and message direction, and opens it only if the file exists on the device.
 */
package com.qualatec.im.mediamodule.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qualatec.baselib.common.log.Logger;
import com.qualatec.common.business.im.message.BeemShareFileMessage;
import com.qualatec.common.business.model.ExtraModel;
import com.qualatec.im.conversation.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import utils.TimeFormatUtils;
import utils.MediaFileManager;
import utils.FileHelper;

import io.rong.common.FileUtils;
import io.rong.imlib.model.Message;
import io.rong.message.FileMessage;
import io.rong.message.MediaMessageContent;
import io.rong.push.RongPushClient;

import java.io.File;
import java.util.ArrayList;

import files.FileUtils2;
import app.chat.util2.FileOpener;

public class MediaFileItemAdapter extends RecyclerView.Adapter<MediaFileItemAdapter.ItemViewHolder> {
    /**
     * The adapter uses the caller's list directly and getItemCount reads its size, so the adapter
     * must be notified after the list changes.
     */
    public ArrayList<Message> messages;
    public Context context;

    public MediaFileItemAdapter(Context context, ArrayList<Message> messages) {
        this.context = context;
        this.messages = messages;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView sizeView;
        public TextView timeView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.img_icon);
            nameView = itemView.findViewById(R.id.tv_file_name);
            sizeView = itemView.findViewById(R.id.tv_file_size);
            timeView = itemView.findViewById(R.id.tv_send_time);
        }
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.media_file_item_layout, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        final Message message = messages.get(position);
        // For content that is neither FileMessage nor BeemShareFileMessage, the defaults stay:
        // empty name, zero size and null path.
        String name = "";
        long size = 0;
        Uri localPath = null;
        MediaMessageContent mediaMessageContent = (MediaMessageContent) message.getContent();
        if (message.getContent() instanceof FileMessage) {
            FileMessage fileMessage = (FileMessage) message.getContent();
            if (fileMessage != null) {
                name = fileMessage.getName();
                size = fileMessage.getSize();
                localPath = fileMessage.getLocalPath();
            }
        } else if (message.getContent() instanceof BeemShareFileMessage) {
            BeemShareFileMessage shareFileMessage = (BeemShareFileMessage) message.getContent();
            if (shareFileMessage != null) {
                name = shareFileMessage.getName();
                size = shareFileMessage.getSize();
                localPath = shareFileMessage.getLocalPath();
            }
        }
        String time = TimeFormatUtils.formatMessageTime(message.getSentTime(), context);
        // An empty formatted time clears the view's text.
        if(!TextUtils.isEmpty(time)){
            holder.timeView.setText(time);
        } else {
            holder.timeView.setText("");
        }
        // FileUtils2 chooses the icon from the file name alone, and Glide loads it into the row.
        Glide.with(context)
                .load(FileUtils2.getFileIcon(context, name))
                .into(holder.iconView);
        holder.nameView.setText(name);
        // A file counts as PDF only when its name ends with a suffix from rc_pdf_file_suffix. The
        // page count also needs an existing local copy, and a count of zero or less falls back to
        // the size alone. For example, 12 pages shows "12", a space, the beem_media_file_pages
        // text, a space, then the formatted size.
        String[] pdfArrays = context.getResources().getStringArray(R.array.rc_pdf_file_suffix);
        if (FileUtils2.endsWithSuffix(name, pdfArrays)) {
            if (localPath != null && FileUtils.isFileExistsWithUri(context, localPath)) {
                Logger.get().d("---------------shareFileMessage.getLocalPath().toString() = " + localPath.toString());
                int pageNum = FileHelper.getPdfPageCount(context, localPath);
                if (pageNum > 0) {
                    holder.sizeView.setText(pageNum + " " + context.getString(R.string.beem_media_file_pages) + " " + FileUtils2.formatFileSize(size));
                } else {
                    holder.sizeView.setText(FileUtils2.formatFileSize(size));
                }
            } else {
                holder.sizeView.setText(FileUtils2.formatFileSize(size));
            }
        } else {
            holder.sizeView.setText(FileUtils2.formatFileSize(size));
        }

        // These effectively final copies let the anonymous listener capture the values found at
        // bind time.
        String finalName = name;
        Uri finalLocalPath = localPath;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                Uri openLocalPath=null;
                // Encrypted conversations ignore the message's own local path. Sent files are
                // found through localMediaFilePath in the message's JSON extra, and received files
                // through MediaFileManager.
                if (message.getConversationType().getValue()== RongPushClient.ConversationType.ENCRYPTED.getValue()){
                    if (message.getMessageDirection() == Message.MessageDirection.SEND){
                        Gson gson=new Gson();
                        ExtraModel model=gson.fromJson(message.getExtra(),ExtraModel.class);
                        // A missing extra or an empty path leaves openLocalPath null, so nothing
                        // is opened.
                        if (model != null && !TextUtils.isEmpty(model.getLocalMediaFilePath())) {
                            openLocalPath=Uri.parse(model.getLocalMediaFilePath());
                        }
                    }else{
                        File file = MediaFileManager.getInstance().getMediaFile(message);
                        openLocalPath= Uri.fromFile(file);
                    }
                }else {
                    openLocalPath= finalLocalPath;
                }
                // The file must exist at the chosen URI; otherwise the tap is only tracked.
                if (openLocalPath!=null&&FileUtils.isFileExistsWithUri(context,openLocalPath)) {
                    FileOpener.openFile(context, finalName,openLocalPath);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }
}
