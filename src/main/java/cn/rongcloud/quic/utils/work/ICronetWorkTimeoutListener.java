package cn.rongcloud.quic.utils.work;

/** Told when a Cronet work (request/upload) runs past its time; RemindTask passes the work's id. */
public interface ICronetWorkTimeoutListener {
    void onTimeout(String workId);
}
