package com.qualatec.common.business.widget.interf;

import com.qualatec.common.business.widget.model.AttachmentMedia;

import java.util.List;

/**
 * @ClassName: IGallerySelectListCompleteCallback
 */
public interface IGallerySelectListCompleteCallback {

    /**
     * 当确认选择媒体列表回调
     *
     * @param attachmentMediaList 选择的媒体列表
     * */
    void onSelectedComplete(List<AttachmentMedia> attachmentMediaList);
}
