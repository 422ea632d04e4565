// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.system): the two ends of an
// in-process data pipe (a byte queue shared by a producer and a consumer).
package org.chromium.mojo.system;

import java.nio.ByteBuffer;

public interface DataPipe {
    interface ProducerHandle extends Handle {
        @Override
        ProducerHandle pass();

        /** Appends the remaining bytes of data; returns how many were written. */
        int writeData(ByteBuffer data);
    }

    interface ConsumerHandle extends Handle {
        @Override
        ConsumerHandle pass();

        /** Moves up to data.remaining() queued bytes into data; returns how many. */
        int readData(ByteBuffer data);
    }
}
