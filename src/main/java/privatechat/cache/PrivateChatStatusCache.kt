package privatechat.cache

import app.state4.ObservableStateHolder
import com.qualatec.multiplatform.modules.privatechat.bean.PrivateChatStatus

/**
 * privateChat状态缓存
 */
abstract class PrivateChatStatusCache(cacheKey: String) : ObservableStateHolder<PrivateChatStatus>(cacheKey)
