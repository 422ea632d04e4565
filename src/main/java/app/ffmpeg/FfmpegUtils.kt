package app.ffmpeg

import com.arthenica.mobileffmpeg.FFmpeg
import com.qualatec.baselib.common.log.Logger

/**
 * 对于音视频的基础操作类
 *
 */
object FfmpegUtils {

    /**
     * 截取音频和视频
     *
     * @param start     截取开始时间 单位s
     * @param duration  需要截取多长的时间
     * @param srcPath   输入的视频的存储位置
     * @param destPath  截取后的视频存储的位置
     * @return 如果截取成功返回true，如果失败返回false
     */
    fun cutSegment(start: Long, duration: Long, srcPath: String, destPath: String): Boolean {
        // -y overwrites an existing destPath; -c copy keeps the original streams without
        // re-encoding.
        val command = arrayOf("-y", "-i", srcPath, "-ss", "$start", "-t", "$duration", "-c", "copy",destPath)
        val result = FFmpeg.execute(command)
        Logger.get().d("FFmpegUtils", "Command execution completed returnCode: $result")
        // Only return code 0 counts as success.
        return result == 0
    }
}
