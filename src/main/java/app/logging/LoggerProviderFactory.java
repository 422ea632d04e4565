/*
 * Offers one shared factory whose createProvider builds a new f_2, typed as MapStore, on every
 * call; nothing is cached.
 */
package app.logging;

import app.log.MapStore;

import org.slf4j.helpers.f_2;

public class LoggerProviderFactory {

    public LoggerProviderFactory() {
    }

    public static final LoggerProviderFactory INSTANCE = new LoggerProviderFactory();

    public static final LoggerProviderFactory getInstance() {
        return INSTANCE;
    }

    public MapStore createProvider() {
        return new f_2();
    }
}
