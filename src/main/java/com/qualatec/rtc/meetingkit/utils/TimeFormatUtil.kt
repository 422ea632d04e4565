package com.qualatec.rtc.meetingkit.utils

/**
 * 时间格式处理 mm:ss
 *
 * <p>计算逻辑如下:
 *
 * <p>分钟 = 时间 除以 60, 「/」
 *
 * <p>秒数 = 时间 除以 60 取余数, 「%」
 *
 * <p>拼接结果字符串
 * @param time: 单位 秒
 * @return
 */
fun formatTime(time: Int): String {
    // Example: 125 seconds gives "02:05"; 100 minutes or more print unpadded, and negative input
    // gives "00:00".
    val minutes = time / 60 // 分钟
    val seconds = time - minutes * 60 // 剩余的秒
    val sb = StringBuffer()
    if (minutes <= 0) {
        sb.append("00")
    } else if (minutes < 10) {
        sb.append("0")
        sb.append(minutes)
    } else {
        sb.append(minutes)
    }
    sb.append(":")

    if (seconds <= 0) {
        sb.append("00")
    } else if (seconds < 10) {
        sb.append("0")
        sb.append(seconds)
    } else {
        sb.append(seconds)
    }

    return sb.toString()
}
