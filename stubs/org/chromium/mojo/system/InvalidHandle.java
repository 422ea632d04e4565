// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.system): the handle that stands
// for "no handle" (encoded as index -1).
package org.chromium.mojo.system;

import java.nio.ByteBuffer;
import java.util.List;

public final class InvalidHandle implements UntypedHandle, MessagePipeHandle, SharedBufferHandle,
        DataPipe.ConsumerHandle, DataPipe.ProducerHandle {
    public static final InvalidHandle INSTANCE = new InvalidHandle();

    private InvalidHandle() {}

    @Override public void close() {}
    @Override public boolean isValid() { return false; }
    @Override public Core getCore() { return null; }
    @Override public InvalidHandle pass() { return this; }
    @Override public UntypedHandle toUntypedHandle() { return this; }
    @Override public MessagePipeHandle toMessagePipeHandle() { return this; }
    @Override public DataPipe.ConsumerHandle toDataPipeConsumerHandle() { return this; }
    @Override public DataPipe.ProducerHandle toDataPipeProducerHandle() { return this; }
    @Override public SharedBufferHandle toSharedBufferHandle() { return this; }
    @Override public SharedBufferHandle duplicate() { return this; }

    @Override
    public void writeMessage(ByteBuffer bytes, List<? extends Handle> handles) {
        throw new MojoException(MojoResult.INVALID_ARGUMENT);
    }

    @Override
    public void setWatcher(Watcher watcher) {
        throw new MojoException(MojoResult.INVALID_ARGUMENT);
    }

    @Override
    public ByteBuffer map(long offset, long numBytes) {
        throw new MojoException(MojoResult.INVALID_ARGUMENT);
    }

    @Override
    public int writeData(ByteBuffer data) {
        throw new MojoException(MojoResult.INVALID_ARGUMENT);
    }

    @Override
    public int readData(ByteBuffer data) {
        throw new MojoException(MojoResult.INVALID_ARGUMENT);
    }
}
