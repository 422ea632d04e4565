/*
 * Defines the row types of a background picker list. The none, blur and image rows each wrap a
 * FlattenBackgroundInfo with selected and removing flags. A separate row stands for adding a
 * custom background.
 */
package meeting.background

import com.qualatec.rtc.meeting.domain.aggregation.background.FlattenBackgroundInfo

/**
 * 背景列表item类型
 */
sealed interface BackgroundItem {
    data class NoneBackgroundItem(
        val data: FlattenBackgroundInfo,
        val isSelected: Boolean,
        val isRemoving: Boolean,
    ) : BackgroundItem

    data class BlurBackgroundItem(
        val data: FlattenBackgroundInfo,
        val isSelected: Boolean,
        val isRemoving: Boolean,
    ) : BackgroundItem

    data class ImageBackgroundItem(
        val data: FlattenBackgroundInfo,
        val isSelected: Boolean,
        val isRemoving: Boolean,
    ) : BackgroundItem

    /**
     * 自定义背景新增的item
     */
    data class AddBackgroundItem(
        val isRemoving: Boolean = false,
    ) : BackgroundItem
}
