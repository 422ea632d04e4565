// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.system): a shared memory buffer of
// the in-process core (a Java ByteBuffer that duplicates share).
package org.chromium.mojo.system;

import java.nio.ByteBuffer;

public interface SharedBufferHandle extends Handle {
    @Override
    SharedBufferHandle pass();

    SharedBufferHandle duplicate();

    ByteBuffer map(long offset, long numBytes);
}
