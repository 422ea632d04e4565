// Stand-in for Chromium's Mojo core (org.chromium.mojo.system.impl.CoreImpl and its native
// library): message pipes, data pipes and shared buffers as Java objects in this process.
// A message written on one end of a pipe is queued at the other end and handed, in order, to that
// end's watcher (a bindings Router); messages written while a watcher runs wait their turn.
package org.chromium.mojo.system.impl;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.Handle;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojo.system.MojoException;
import org.chromium.mojo.system.MojoResult;
import org.chromium.mojo.system.Pair;
import org.chromium.mojo.system.SharedBufferHandle;
import org.chromium.mojo.system.UntypedHandle;

public final class CoreImpl implements Core {
    private static final CoreImpl INSTANCE = new CoreImpl();

    public static Core getInstance() {
        return INSTANCE;
    }

    private CoreImpl() {}

    @Override
    public Pair<MessagePipeHandle, MessagePipeHandle> createMessagePipe() {
        PipeEnd a = new PipeEnd();
        PipeEnd b = new PipeEnd();
        a.peer = b;
        b.peer = a;
        return new Pair<>(new MessagePipeHandleImpl(a), new MessagePipeHandleImpl(b));
    }

    @Override
    public Pair<DataPipe.ProducerHandle, DataPipe.ConsumerHandle> createDataPipe() {
        ByteQueue queue = new ByteQueue();
        return new Pair<>(new ProducerHandleImpl(queue), new ConsumerHandleImpl(queue));
    }

    @Override
    public SharedBufferHandle createSharedBuffer(long numBytes) {
        if (numBytes < 0 || numBytes > Integer.MAX_VALUE) {
            throw new MojoException(MojoResult.INVALID_ARGUMENT);
        }
        return new SharedBufferHandleImpl(ByteBuffer.allocate((int) numBytes));
    }

    /** One end of a message pipe: the queue of messages that arrived and who reads them. */
    static final class PipeEnd {
        PipeEnd peer;
        boolean closed;
        MessagePipeHandle.Watcher watcher;
        private final ArrayDeque<Object[]> queue = new ArrayDeque<>();
        private boolean dispatching;

        synchronized void enqueue(ByteBuffer data, List<? extends Handle> handles) {
            if (closed) return;
            queue.add(new Object[] {data, handles});
        }

        @SuppressWarnings("unchecked")
        void drain() {
            synchronized (this) {
                if (dispatching || watcher == null) return;
                dispatching = true;
            }
            try {
                while (true) {
                    Object[] next;
                    MessagePipeHandle.Watcher w;
                    synchronized (this) {
                        next = closed ? null : queue.poll();
                        w = watcher;
                    }
                    if (next == null || w == null) break;
                    w.onMessage((ByteBuffer) next[0], (List<? extends Handle>) next[1]);
                }
            } finally {
                synchronized (this) {
                    dispatching = false;
                }
            }
        }
    }

    abstract static class BaseHandle implements Handle {
        Object target;

        BaseHandle(Object target) {
            this.target = target;
        }

        Object take() {
            Object t = target;
            if (t == null) throw new MojoException(MojoResult.INVALID_ARGUMENT);
            target = null;
            return t;
        }

        @Override
        public boolean isValid() {
            return target != null;
        }

        @Override
        public Core getCore() {
            return INSTANCE;
        }

        @Override
        public void close() {
            target = null;
        }

        @Override
        public UntypedHandle toUntypedHandle() {
            return new UntypedHandleImpl(take());
        }
    }

    static final class UntypedHandleImpl extends BaseHandle implements UntypedHandle {
        UntypedHandleImpl(Object target) {
            super(target);
        }

        @Override
        public UntypedHandle pass() {
            return new UntypedHandleImpl(take());
        }

        private <T> T as(Class<T> kind) {
            if (!kind.isInstance(target)) throw new MojoException(MojoResult.INVALID_ARGUMENT);
            return kind.cast(take());
        }

        @Override
        public MessagePipeHandle toMessagePipeHandle() {
            return new MessagePipeHandleImpl(as(PipeEnd.class));
        }

        @Override
        public DataPipe.ConsumerHandle toDataPipeConsumerHandle() {
            return new ConsumerHandleImpl(as(ByteQueue.class));
        }

        @Override
        public DataPipe.ProducerHandle toDataPipeProducerHandle() {
            return new ProducerHandleImpl(as(ByteQueue.class));
        }

        @Override
        public SharedBufferHandle toSharedBufferHandle() {
            return new SharedBufferHandleImpl(as(ByteBuffer.class));
        }
    }

    static final class MessagePipeHandleImpl extends BaseHandle implements MessagePipeHandle {
        MessagePipeHandleImpl(PipeEnd end) {
            super(end);
        }

        private PipeEnd end() {
            if (target == null) throw new MojoException(MojoResult.INVALID_ARGUMENT);
            return (PipeEnd) target;
        }

        @Override
        public MessagePipeHandle pass() {
            return new MessagePipeHandleImpl((PipeEnd) take());
        }

        @Override
        public void writeMessage(ByteBuffer bytes, List<? extends Handle> handles) {
            PipeEnd peer = end().peer;
            if (peer.closed) throw new MojoException(MojoResult.FAILED_PRECONDITION);
            ByteBuffer copy = ByteBuffer.allocate(bytes.remaining());
            copy.put(bytes.duplicate()).flip();
            List<Handle> moved = new ArrayList<>();
            if (handles != null) {
                for (Handle h : handles) moved.add(h);
            }
            peer.enqueue(copy, moved);
            peer.drain();
        }

        @Override
        public void setWatcher(Watcher watcher) {
            PipeEnd end = end();
            synchronized (end) {
                end.watcher = watcher;
            }
            end.drain();
            if (watcher != null && end.peer.closed) watcher.onPeerClosed();
        }

        @Override
        public void close() {
            if (target == null) return;
            PipeEnd end = (PipeEnd) target;
            target = null;
            synchronized (end) {
                end.closed = true;
                end.watcher = null;
            }
            MessagePipeHandle.Watcher peerWatcher;
            synchronized (end.peer) {
                peerWatcher = end.peer.closed ? null : end.peer.watcher;
            }
            if (peerWatcher != null) peerWatcher.onPeerClosed();
        }
    }

    /** The bytes written to a data pipe and not yet read. */
    static final class ByteQueue {
        final ArrayDeque<Byte> bytes = new ArrayDeque<>();
    }

    static final class ProducerHandleImpl extends BaseHandle implements DataPipe.ProducerHandle {
        ProducerHandleImpl(ByteQueue queue) {
            super(queue);
        }

        @Override
        public DataPipe.ProducerHandle pass() {
            return new ProducerHandleImpl((ByteQueue) take());
        }

        @Override
        public int writeData(ByteBuffer data) {
            if (target == null) throw new MojoException(MojoResult.INVALID_ARGUMENT);
            ByteQueue q = (ByteQueue) target;
            int n = data.remaining();
            synchronized (q) {
                while (data.hasRemaining()) q.bytes.add(data.get());
            }
            return n;
        }
    }

    static final class ConsumerHandleImpl extends BaseHandle implements DataPipe.ConsumerHandle {
        ConsumerHandleImpl(ByteQueue queue) {
            super(queue);
        }

        @Override
        public DataPipe.ConsumerHandle pass() {
            return new ConsumerHandleImpl((ByteQueue) take());
        }

        @Override
        public int readData(ByteBuffer data) {
            if (target == null) throw new MojoException(MojoResult.INVALID_ARGUMENT);
            ByteQueue q = (ByteQueue) target;
            int n = 0;
            synchronized (q) {
                while (data.hasRemaining() && !q.bytes.isEmpty()) {
                    data.put(q.bytes.poll());
                    n++;
                }
            }
            if (n == 0) throw new MojoException(MojoResult.SHOULD_WAIT);
            return n;
        }
    }

    static final class SharedBufferHandleImpl extends BaseHandle implements SharedBufferHandle {
        SharedBufferHandleImpl(ByteBuffer buffer) {
            super(buffer);
        }

        @Override
        public SharedBufferHandle pass() {
            return new SharedBufferHandleImpl((ByteBuffer) take());
        }

        @Override
        public SharedBufferHandle duplicate() {
            if (target == null) throw new MojoException(MojoResult.INVALID_ARGUMENT);
            return new SharedBufferHandleImpl((ByteBuffer) target);
        }

        @Override
        public ByteBuffer map(long offset, long numBytes) {
            if (target == null) throw new MojoException(MojoResult.INVALID_ARGUMENT);
            ByteBuffer whole = ((ByteBuffer) target).duplicate();
            if (offset < 0 || numBytes < 0 || offset + numBytes > whole.capacity()) {
                throw new MojoException(MojoResult.OUT_OF_RANGE);
            }
            whole.position((int) offset).limit((int) (offset + numBytes));
            return whole.slice();
        }
    }
}
