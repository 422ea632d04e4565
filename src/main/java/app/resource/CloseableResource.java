/*
 * Callers of close() through this type need no IOException handling, including in
 * try-with-resources.
 */
package app.resource;

import java.io.Closeable;

/**
 * 可关闭的资源，{@link #close()} 不抛出受检异常。
 * */
public interface CloseableResource extends Closeable {
    @Override
    void close();
}
