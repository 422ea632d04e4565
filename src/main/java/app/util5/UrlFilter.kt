package app.util5

import android.text.TextUtils
import com.qualatec.baselib.sentry.GlobalConfigCache

object UrlFilter {
    /**
     * 过滤 ShiMo 链接
     * 如果输入的 URL 包含 shiMoUrl，则返回该 URL；否则返回 null
     *
     * @param inputText 输入的 URL 字符串
     * @return 如果包含 shiMoUrl 则返回原始 URL，否则返回 null
     */
    fun filterShiMoUrl(inputText: String?): String? {
        if (inputText.isNullOrEmpty()) {
            return null
        }

        val shiMoUrl = GlobalConfigCache.getInstance().shiMoUrl

        // A missing or empty configured shiMoUrl rejects every input.
        if (TextUtils.isEmpty(inputText) || TextUtils.isEmpty(shiMoUrl)) {
            return null
        }

        // This is a plain substring match, so the configured URL may appear anywhere in the text.
        return if (inputText.contains(shiMoUrl!!)) inputText else null
    }
}
