package download.result;

/**
 * Final outcome of one download. The inline comments give each value's meaning.
 */
public enum DownloadResult {
    COMPLETED,                  //下载完成
    ERROR,						//下载失败
    CANCELED,					//主动取消下载
    FILE_BUSY,                  //文件正在下载或已存在
    SAME_TASK_BUSY,             //相同任务已经在下载或已存在
    PRE_ALLOCATE_FAILED,        //文件预占失败
    ;
}
