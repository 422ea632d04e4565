// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. The base of every generated union: 16 bytes inline (size, tag,
// 8 bytes of value); a size of 0 is a null union.
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.Core;

public abstract class Union {
    /** The tag of the field set. */
    protected int mTag;

    /** Writes the union at offset; the generated unions implement this. */
    protected abstract void encode(Encoder encoder, int offset);

    public Message serialize(Core core) {
        Encoder encoder = new Encoder(core, BindingsHelper.UNION_SIZE);
        encoder.claimMemory(BindingsHelper.UNION_SIZE);
        encode(encoder, 0);
        return encoder.getMessage();
    }
}
