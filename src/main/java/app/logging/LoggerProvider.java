/*
 * Keeps one shared instance. Its getProvider returns a single e_2 object typed as NameResolver,
 * and its getLoggerName returns the class name of e_2.
 */
package app.logging;

import app.tree.NameResolver;

import org.slf4j.helpers.e_2;

public class LoggerProvider {

    public static final LoggerProvider INSTANCE = new LoggerProvider();

    public static final LoggerProvider getInstance() {
        return INSTANCE;
    }

    public LoggerProvider() {

    }

    public NameResolver getProvider() {
        return provider;
    }

    public final NameResolver provider = new e_2();

    public static String version = "1.6.99";

    public String getLoggerName() {
        return loggerName;
    }

    public static final String loggerName = e_2.class.getName();
}
