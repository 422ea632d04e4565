/*
 * Contract for a routed provider that opens media preview and shows a gallery selection dialog,
 * with the Bundle keys callers use to pass selection limits and attachment lists.
 */
package com.qualatec.common.business.widget.interf;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * @ClassName IWidgetProvider
 */
public interface IWidgetProvider extends IProvider {
    String INCOMPATIBLE_SIZE_LIMIT_TIPS = "incompatibleSizeLimitTips";

    /**
     * Keys for the arguments Bundle given to the two methods below.
     */
    String CALL_FORM = "CALL_FORM";
    String MIN_SELECT_COUNT = "MIN_SELECT_COUNT";
    String MAX_SELECT_COUNT = "MAX_SELECT_COUNT";
    String MIN_FILE_SIZE_LIMIT = "MIN_FILE_SIZE_LIMIT";
    String MAX_FILE_SIZE_LIMIT = "MAX_FILE_SIZE_LIMIT";
    String ATTACHMENT_MEDIA_LIST = "Attachment_Media_list";
    String PREVIEW_CALENDAR_MEDIA_ATTACHMENTS = "preview_calendar_media_attachments";
    String SELECT_CALENDAR_MEDIA_ATTACHMENTS = "select_calendar_media_attachments";

    /**
     * Implementations receive the host activity and arguments built with the keys above.
     */
    void routeToMediaPreviewActivity(AppCompatActivity activity, Bundle arguments);

    /**
     * 显示选择媒体文件列表 Dialog
     *
     * @param arguments arguments
     * @param onSelectCompleteCallback 选择完成回调
     */
    void showGallerySelectListDialog(AppCompatActivity activity, Bundle arguments, IGallerySelectListCompleteCallback onSelectCompleteCallback);

}
