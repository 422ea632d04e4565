/*
 * Shared constants: the success code 0, the open and close status strings, the camera and mic
 * device-type strings, the path separator, and a limit of 9.
 */
package cn.rongcloud.sealmeetinglib.common;

public class SealMeetingConstant {

    //app的请求成功
    public static final int SUCCESS = 0;

    //关闭
    public static final String CLOSE = "close";

    //打开
    public static final String OPEN = "open";

    //视频设备
    public static final String CAMERA = "camera";

    //音频设备
    public static final String MIC = "mic";

    //文件夹分割标识
    public final static String FILE_SEPARATE = "/";

    public static final int LIMIT_TOP_NUMBER = 9;
}
