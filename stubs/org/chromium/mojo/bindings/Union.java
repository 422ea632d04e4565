// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. The base of every generated union: 16 bytes inline (size, tag,
// 8 bytes of value); a size of 0 is a null union.
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.Core;

public abstract class Union {
    /** The tag of the field set, under the two names the generated unions use. */
    protected int mTag;
    protected int a;

    /** Writes the union at offset; the generated unions implement this or a(Encoder, int). */
    protected void encode(Encoder encoder, int offset) {
        a(encoder, offset);
    }

    public void a(Encoder encoder, int offset) {
        encode(encoder, offset);
    }

    public Message serialize(Core core) {
        Encoder encoder = new Encoder(core, BindingsHelper.UNION_SIZE);
        encoder.claimMemory(BindingsHelper.UNION_SIZE);
        encode(encoder, 0);
        return encoder.getMessage();
    }
}
