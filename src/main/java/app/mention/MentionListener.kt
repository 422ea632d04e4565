package app.mention

import com.qualatec.im.feature.mention.MentionBlock

/**
 * @提及监听接口。
 */
interface MentionListener {
    /**
     * 提及块回调。
     * @param block 提及提示块
     */
    fun onMentionBlockSelected(block: MentionBlock)
}
