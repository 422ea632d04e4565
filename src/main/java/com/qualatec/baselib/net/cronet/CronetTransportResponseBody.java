package com.qualatec.baselib.net.cronet;

import androidx.annotation.Nullable;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

/**
 * A ResponseBody that delegates to another body and runs a custom hook when closed.
 */
abstract class CronetTransportResponseBody extends ResponseBody {
    private final ResponseBody delegate;

    public CronetTransportResponseBody(final ResponseBody delegate) {
        this.delegate = delegate;
    }

    /**
     * The delegate is closed first; if it throws, customCloseHook() is skipped. Being final, close
     * can only be extended through the hook.
     */
    @Override
    public final void close() {
        delegate.close();
        customCloseHook();
    }

    @Override
    public final long contentLength() {
        return delegate.contentLength();
    }

    @Override
    @Nullable
    public final MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public final BufferedSource source() {
        return delegate.source();
    }

    /**
     * To be implemented by subclasses for custom close implementation.
     */
    public abstract void customCloseHook();
}
