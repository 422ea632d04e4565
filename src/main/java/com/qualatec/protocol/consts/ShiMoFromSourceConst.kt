/*
 * Holds intent keys, numeric entry-source codes and URL fragments used when opening shared
 * documents, plus a helper that turns a share link into a picker path.
 */
package com.qualatec.protocol.consts

class ShiMoFromSourceConst {

    companion object {
        const val SHIMO_FROM_SOURCE = "shimo_from_source"
        const val SHIMO_TARGET_PATH = "shimo_target_path" // 终端待打开的目标地址

        const val FROM_SOURCE_DRIVE = 1 // 从瓷片-我的云盘/云盘/共享云盘列表点击进入
        const val FROM_SOURCE_PREVIEW = 2 // 从瓷片文件预览页点击进入
        const val FROM_SOURCE_CONVERSATION = 3 // 从聊天会话中点击进入

        const val FROM_SOURCE_MEETING_SHARE_FILE_LIST = 4 // 会议共享云盘-共享云文档：列表
        const val FROM_SOURCE_MEETING_SHARE_FILE_PREVIEW = 5 // 会议共享云盘-共享云文档：共享卡片

        const val SHARE_FILE_LIST_PATH = "/picker"
        const val SHARE_FILE_SELECT_PATH = "#sharing="

        /**
         * 用原共享文件链接，通过 "/" 分割获取到链接的末尾，用id后拼接生成新链接
         */
        fun getNewShareFileListUrlPath(curShareUrl: String): String {
            // Only the segment after the last slash is kept: for example "a/b/xyz" becomes
            // "/picker#sharing=xyz", while input with no slash, including an empty string, yields
            // a one-element array and returns an empty string.
            val urlPath = curShareUrl.split("/".toRegex()).toTypedArray()
            return if (urlPath.size < 2) {
                ""
            } else {
                "$SHARE_FILE_LIST_PATH$SHARE_FILE_SELECT_PATH${urlPath[urlPath.size - 1]}"
            }
        }
    }
}
