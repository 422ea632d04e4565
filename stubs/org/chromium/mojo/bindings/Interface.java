// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. A mojom interface. Its generated Manager builds a Proxy
// (encodes calls into messages) and a Stub (decodes messages and calls the implementation); bind
// and attachProxy put them on the two ends of a message pipe through a Router.
package org.chromium.mojo.bindings;

import java.io.Closeable;

import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojo.system.MojoException;
import org.chromium.mojo.system.Pair;

public interface Interface extends ConnectionErrorHandler, Closeable {
    @Override
    default void close() {}

    @Override
    default void onConnectionError(MojoException e) {}

    /** The calling side of an interface. */
    interface Proxy extends Interface {
        /** What a proxy sends through: its core, its router, its pipe and version. */
        interface Handler extends Closeable {
            Core getCore();

            MessageReceiverWithResponder getMessageReceiver();

            /** The version of the implementation on the other side, as far as known. */
            int getVersion();

            void setErrorHandler(ConnectionErrorHandler errorHandler);

            /** Takes the pipe away from this proxy (to send it in a message). */
            MessagePipeHandle passHandle();

            @Override
            void close();
        }

        Handler getProxyHandler();
    }

    abstract class AbstractProxy implements Proxy {
        private final HandlerImpl mHandler;

        protected AbstractProxy(Core core, MessageReceiverWithResponder messageReceiver) {
            mHandler = new HandlerImpl(core, messageReceiver);
        }

        @Override
        public Handler getProxyHandler() {
            return mHandler;
        }

        @Override
        public void close() {
            mHandler.close();
        }

        @Override
        public void onConnectionError(MojoException e) {
            mHandler.onConnectionError(e);
        }

        static final class HandlerImpl implements Handler, ConnectionErrorHandler {
            private final Core mCore;
            private final MessageReceiverWithResponder mMessageReceiver;
            private ConnectionErrorHandler mErrorHandler;
            private int mVersion;

            HandlerImpl(Core core, MessageReceiverWithResponder messageReceiver) {
                mCore = core;
                mMessageReceiver = messageReceiver;
            }

            void setVersion(int version) {
                mVersion = version;
            }

            @Override
            public Core getCore() {
                return mCore;
            }

            @Override
            public MessageReceiverWithResponder getMessageReceiver() {
                return mMessageReceiver;
            }

            @Override
            public int getVersion() {
                return mVersion;
            }

            @Override
            public void setErrorHandler(ConnectionErrorHandler errorHandler) {
                mErrorHandler = errorHandler;
            }

            @Override
            public MessagePipeHandle passHandle() {
                if (mMessageReceiver instanceof Router) {
                    return ((Router) mMessageReceiver).passHandle();
                }
                throw new MojoException("This proxy has no pipe of its own.");
            }

            @Override
            public void close() {
                mMessageReceiver.close();
            }

            @Override
            public void onConnectionError(MojoException e) {
                if (mErrorHandler != null) mErrorHandler.onConnectionError(e);
            }
        }
    }

    /** The receiving side: decodes the messages of a pipe and calls the implementation. */
    abstract class Stub<I extends Interface> implements MessageReceiverWithResponder {
        private final Core mCore;
        private final I mImpl;

        public Stub(Core core, I impl) {
            mCore = core;
            mImpl = impl;
        }

        protected Core getCore() {
            return mCore;
        }

        protected I getImpl() {
            return mImpl;
        }

        @Override
        public void close() {
            mImpl.close();
        }
    }

    /** Knows an interface's name and version and builds its proxies, stubs and arrays. */
    abstract class Manager<I extends Interface, P extends Proxy> {
        public abstract String getName();

        public abstract int getVersion();

        public abstract I[] buildArray(int size);

        public abstract P buildProxy(Core core, MessageReceiverWithResponder messageReceiver);

        public abstract Stub<I> buildStub(Core core, I impl);

        /** Serves impl on the given end of a pipe: its messages reach impl through a Stub. */
        public void bind(final I impl, MessagePipeHandle handle) {
            Core core = handle.getCore();
            Router router = new Router(handle);
            router.setIncomingMessageReceiver(buildStub(core, impl));
            router.setErrorHandler(impl);
            router.start();
        }

        public void bind(I impl, InterfaceRequest<I> request) {
            bind(impl, request.passHandle());
        }

        /** A proxy that sends its calls through the given end of a pipe. */
        public P attachProxy(MessagePipeHandle handle, int version) {
            Router router = new Router(handle);
            P proxy = buildProxy(handle.getCore(), router);
            Proxy.Handler handler = proxy.getProxyHandler();
            if (handler instanceof AbstractProxy.HandlerImpl) {
                ((AbstractProxy.HandlerImpl) handler).setVersion(version);
            }
            router.setErrorHandler(proxy);
            router.start();
            return proxy;
        }

        /** A new pipe: a proxy on one end, a request (to bind an implementation to) on the other. */
        public Pair<P, InterfaceRequest<I>> getInterfaceRequest(Core core) {
            Pair<MessagePipeHandle, MessagePipeHandle> handles = core.createMessagePipe();
            P proxy = attachProxy(handles.first, 0);
            return new Pair<>(proxy, new InterfaceRequest<I>(handles.second));
        }
    }
}
