package app.logging2;

/**
 * Logging sink with a plain message call and an error call that carries the throwable.
 */
public interface Logger2 {

    //logging a message
    void log(String msg);

    //打印错误日志
    void error(String msg, Throwable error);
}
