// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.system): the Mojo core. The native
// core is not used; CoreImpl makes pipes and buffers of Java objects in this process.
package org.chromium.mojo.system;

public interface Core {
    Pair<MessagePipeHandle, MessagePipeHandle> createMessagePipe();

    Pair<DataPipe.ProducerHandle, DataPipe.ConsumerHandle> createDataPipe();

    SharedBufferHandle createSharedBuffer(long numBytes);
}
