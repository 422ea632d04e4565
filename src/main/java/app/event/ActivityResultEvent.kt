package app.event

import android.content.Intent

/**
 * Activity 结果事件封装
 * 用于传递 @onActivityResult 的结果
 */
data class ActivityResultEvent(
    val requestCode: Int,           // 请求码
    val resultCode: Int,            // 结果码
    val data: Intent?               // 返回的Intent数据
)
