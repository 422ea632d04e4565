package app.analytics4

/**
 * 文档模块-doc module
 */
object DocTracker {

    /**
     * 第三方文档页面加载完成-third-party document page loaded
     * @param loadingDuration 加载时长-loading duration
     * @param isSuccess 是否成功
     * @param failReason 失败原因
     * @param isDriveHomePage 是否在云文档首页点开
     * @param isAuto 是否是自动跳转
     * @param fileTypeFirst 初始文件格式类型
     * @param fileTypeSecond 第二次文件格式类型
     * @param docUrl 文档的url
     */
    fun trackDocShimoLoadingComplete(
        loadingDuration: Long,
        isSuccess: Boolean,
        failReason: String,
        isDriveHomePage: Boolean,
        isAuto: Boolean,
        fileTypeFirst: String,
        fileTypeSecond: String,
        docUrl: String,
    ) {
        // load_duration is sent as the raw Long given by the caller, in whatever unit the caller
        // measured.
        val params = HashMap<String, Any>()
        params["load_duration"] = loadingDuration
        params["is_success"] = isSuccess
        params["fail_reason"] = failReason
        params["is_drive_home_page"] = isDriveHomePage
        params["is_auto"] = isAuto
        params["file_type_first"] = fileTypeFirst
        params["file_type_second"] = fileTypeSecond
        params["doc_url"] = docUrl
        EventLogger.logEvent("docShimoLoadingComplete", params)
    }

    /**
     * Logs a loading reason. It uses the same "docShimoLoadingComplete" event name as
     * trackDocShimoLoadingComplete but carries only a reason key, so records are told apart by
     * their keys.
     */
    fun trackDocShimoLoadingReason(reason: String) {
        val params = HashMap<String, Any>()
        params["reason"] = reason
        EventLogger.logEvent("docShimoLoadingComplete", params)
    }
}
