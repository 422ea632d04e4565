package app.logging3;

public interface Logger2 {

    void debug(String str, String str2);

    void error(String str, String str2, Throwable th);

    void warning(String str, String str2);
}
