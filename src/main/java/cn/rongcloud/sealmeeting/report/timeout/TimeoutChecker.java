/*
 * Measures elapsed wall-clock time from startTrack() against a limit set by init(). A value of -1
 * in either field means unset, and then no timeout is reported.
 */
package cn.rongcloud.sealmeeting.report.timeout;

/**
 * <p>超时检测工具，可以使用该工具对在某个时间段内的执行的方法进行超时监测。
 */
public class TimeoutChecker {
    private Long startTs = -1L;
    private Long timeout = -1L;

    public boolean checkTimeout(){
        Long now = System.currentTimeMillis();
        if(timeout != -1L && startTs != -1L){
            return now - startTs > timeout;
        }else{
            return false;
        }
    }

    public long getTimeoutDuration(){
        Long now = System.currentTimeMillis();
        if(timeout != -1L && startTs != -1L){
            Long duration = now - startTs;
            // For example, with a start of 1000 and a limit of 3000, a time of 5000 gives 4000,
            // while a time of 3500 gives -1.
            return duration > timeout ? duration : -1L;
        }else{
            return -1L;
        }
    }

    public void startTrack(){
        startTs = System.currentTimeMillis();
    }

    public void init(Long timeout) {
        this.timeout = timeout;
    }
}
