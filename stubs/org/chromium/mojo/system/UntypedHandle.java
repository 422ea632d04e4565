// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.system): a handle whose kind the
// holder names when converting it.
package org.chromium.mojo.system;

public interface UntypedHandle extends Handle {
    @Override
    UntypedHandle pass();

    MessagePipeHandle toMessagePipeHandle();

    DataPipe.ConsumerHandle toDataPipeConsumerHandle();

    DataPipe.ProducerHandle toDataPipeProducerHandle();

    SharedBufferHandle toSharedBufferHandle();
}
