package app.contact.select

import android.os.Bundle
import app.call2.PermissionHandler

/**
 * 选人策略接口
 * 
 * 定义选人的配置和回调策略
 */
interface SelectStrategy {
    /**
     * 获取选人页面的回调
     */
    fun getCallback(): PermissionHandler
    
    /**
     * 构建 Bundle 参数
     * @return Bundle 参数对象
     */
    fun buildArguments(): Bundle
}
