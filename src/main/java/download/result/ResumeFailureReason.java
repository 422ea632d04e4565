/*
 * Lists the reasons a paused download cannot be resumed; the constants carry no data and differ
 * only by name.
 */
package download.result;

/**
 * 恢复下载失败的原因。
 */
public enum ResumeFailureReason {
    INFO_DIRTY,
    FILE_NOT_EXIST,                         // 文件不存在
    OUTPUT_STREAM_NOT_SUPPORT,
    RESPONSE_ETAG_CHANGED,                  // 响应的ETag改变了
    RESPONSE_PRECONDITION_FAILED,
    RESPONSE_CREATED_RANGE_NOT_FROM_0,      // Content-Range中不是0开始
    RESPONSE_RESET_RANGE_NOT_FROM_0,
    CONTENT_LENGTH_CHANGED,                 // 文件总长度与之前不一致
}
