/*
 * Routes IRLog calls to Logger2 by level. For errors that carry a throwable, the printed stack
 * trace is appended to the message. A single instance is created lazily on the first getInstance
 * call. The public static field can also be assigned directly.
 */
package app.im2;

import com.qualatec.baselib.common.log.IRLog;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

import app.verify.Logger2;

public class ReleaseLogger implements IRLog {
    public static ReleaseLogger instance;

    public static ReleaseLogger getInstance() {
        if (instance == null) {
            instance = new ReleaseLogger();
        }
        return instance;
    }

    /**
     * Returns an empty string for a null throwable, or when any cause in the chain is an
     * UnknownHostException, so host-lookup failures are logged without a trace. Otherwise it
     * returns the full printed stack trace, including the causes.
     */
    public String stackTraceToString(Throwable e) {
        String trace = "";
        if (e == null) {
            return trace;
        }
        for (Throwable cause = e; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException) {
                return trace;
            }
        }
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);
        printWriter.flush();
        trace = writer.toString();
        return trace;
    }

    @Override
    public void v(String tag, String s) {
        Logger2.v(tag, s);
    }

    @Override
    public void d(String tag, String s) {
        Logger2.d(tag, s);
    }

    @Override
    public void i(String tag, String s) {
        Logger2.i(tag, s);
    }

    @Override
    public void w(String tag, String s) {
        Logger2.w(tag, s);
    }

    @Override
    public void e(String tag, String s) {
        Logger2.e(tag, s);
    }

    @Override
    public void e(String tag, String s, Throwable e) {
        // The trace is joined to the message after a newline. When the trace is empty, the message
        // ends in a bare newline.
        e(tag, s + "\n" + stackTraceToString(e));
    }
}
