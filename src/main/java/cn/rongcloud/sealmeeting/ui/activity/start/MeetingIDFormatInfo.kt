package cn.rongcloud.sealmeeting.ui.activity.start

/**
 * 封装会议号格式输入需要的信息
 * 新加或删除导致的信息变化
 */
data class MeetingIDFormatInfo(
    /**
     * 当前编辑的光标索引
     */
    var curIndex: Int = 0,

    /**
     * 编辑前的字符串
     */
    var beforeText: String = "",

    /**
     * 编辑前光标开始位置
     */
    var beforeStart: Int = 0,

    /**
     * 当前的编辑方式（设置、删除、新加或粘贴）
     */
    var mode: Int = MODE_INSERT
)
