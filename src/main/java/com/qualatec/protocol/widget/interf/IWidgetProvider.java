/*
 * Declares a service, looked up through ARouter's IProvider mechanism, that either opens a gallery
 * selection dialog or opens a media preview screen, each configured by a Bundle from the caller.
 * The dialog reports the picked media through IGallerySelectListCompleteCallback, while the
 * preview receives the calling activity and a View. The string constants are only declared here,
 * and nothing in the interface itself reads them.
 */
package com.qualatec.protocol.widget.interf;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IWidgetProvider extends IProvider {

    public static final String MAX_SELECT_COUNT = "MAX_SELECT_COUNT";
    public static final String MIN_SELECT_COUNT = "MIN_SELECT_COUNT";
    public static final String MAX_FILE_SIZE_LIMIT = "MAX_FILE_SIZE_LIMIT";
    public static final String MIN_FILE_SIZE_LIMIT = "MIN_FILE_SIZE_LIMIT";
    public static final String SELECT_MEDIA_TYPE = "select_media_type";
    public static final String ATTACHMENT_MEDIA_LIST = "Attachment_Media_list";
    public static final String SELECT_CALENDAR_MEDIA_ATTACHMENTS = "select_calendar_media_attachments";
    public static final String PREVIEW_CALENDAR_MEDIA_ATTACHMENTS = "preview_calendar_media_attachments";
    public static final String INCOMPATIBLE_SIZE_LIMIT_TIPS = "incompatibleSizeLimitTips";
    public static final String CALL_FORM = "CALL_FORM";

    void showGallerySelectListDialog(AppCompatActivity appCompatActivity, Bundle bundle, IGallerySelectListCompleteCallback callback);

    void routeToMediaPreviewActivity(AppCompatActivity appCompatActivity, Bundle bundle, View view);
}
