// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. The router on one end of a message pipe: sends messages,
// numbers the requests that expect a response and hands each response to the responder of its
// request; hands incoming requests to the Stub with a responder that writes back on the pipe.
package org.chromium.mojo.bindings;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.chromium.mojo.system.Handle;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojo.system.MojoException;
import org.chromium.mojo.system.MojoResult;

public class Router implements MessageReceiverWithResponder, MessagePipeHandle.Watcher {
    private final MessagePipeHandle mHandle;
    private final Map<Long, MessageReceiver> mResponders = new HashMap<>();
    private long mNextRequestId = 1;
    private MessageReceiverWithResponder mIncomingMessageReceiver;
    private ConnectionErrorHandler mErrorHandler;

    public Router(MessagePipeHandle handle) {
        mHandle = handle;
    }

    public void setIncomingMessageReceiver(MessageReceiverWithResponder receiver) {
        mIncomingMessageReceiver = receiver;
    }

    public void setErrorHandler(ConnectionErrorHandler errorHandler) {
        mErrorHandler = errorHandler;
    }

    /** Starts reading the pipe. */
    public void start() {
        mHandle.setWatcher(this);
    }

    MessagePipeHandle passHandle() {
        mHandle.setWatcher(null);
        return mHandle.pass();
    }

    private void send(Message message) {
        ByteBuffer data = message.getData().duplicate();
        data.position(0);
        mHandle.writeMessage(data, message.getHandles());
    }

    @Override
    public boolean accept(Message message) {
        send(message);
        return true;
    }

    @Override
    public boolean acceptWithResponder(Message message, MessageReceiver responder) {
        ServiceMessage serviceMessage = message.asServiceMessage();
        if (!serviceMessage.getHeader().hasFlag(MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
            throw new IllegalArgumentException("A message with a responder must expect a response.");
        }
        long requestId;
        synchronized (mResponders) {
            requestId = mNextRequestId++;
            if (mNextRequestId == 0) mNextRequestId = 1;
            mResponders.put(requestId, responder);
        }
        serviceMessage.setRequestId(requestId);
        send(serviceMessage);
        return true;
    }

    @Override
    public void onMessage(ByteBuffer data, List<? extends Handle> handles) {
        Message message = new Message(data, handles);
        boolean handled;
        try {
            handled = handleIncoming(message.asServiceMessage());
        } catch (DeserializationException e) {
            handled = false;
        }
        if (!handled) {
            close();
            onError(new MojoException(MojoResult.INVALID_ARGUMENT));
        }
    }

    private boolean handleIncoming(ServiceMessage message) {
        MessageHeader header = message.getHeader();
        if (header.hasFlag(MessageHeader.MESSAGE_EXPECTS_RESPONSE_FLAG)) {
            if (mIncomingMessageReceiver == null) return false;
            return mIncomingMessageReceiver.acceptWithResponder(message, new ResponderThunk());
        }
        if (header.hasFlag(MessageHeader.MESSAGE_IS_RESPONSE_FLAG)) {
            MessageReceiver responder;
            synchronized (mResponders) {
                responder = mResponders.remove(header.getRequestId());
            }
            if (responder == null) return false;
            return responder.accept(message);
        }
        if (mIncomingMessageReceiver == null) return false;
        return mIncomingMessageReceiver.accept(message);
    }

    /** Writes a response back on this router's pipe. */
    private final class ResponderThunk implements MessageReceiver {
        @Override
        public boolean accept(Message message) {
            send(message);
            return true;
        }

        @Override
        public void close() {}
    }

    @Override
    public void onPeerClosed() {
        onError(new MojoException(MojoResult.FAILED_PRECONDITION));
    }

    private void onError(MojoException e) {
        if (mErrorHandler != null) mErrorHandler.onConnectionError(e);
    }

    @Override
    public void close() {
        mHandle.close();
        if (mIncomingMessageReceiver != null) mIncomingMessageReceiver.close();
    }
}
