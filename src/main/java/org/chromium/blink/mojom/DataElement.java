/*
 * Tagged union over four element kinds (bytes, file, filesystem URL and blob), selected by mTag.
 * decode reads the union header at the given offset and fills only the member that the tag names,
 * and encode writes the size, the tag and then the one member mTag selects as a pointer. Tags 0 to
 * 3 map to the same members in both methods, so a change to one mapping must be made in both.
 */
package org.chromium.blink.mojom;

public final class DataElement extends
        org.chromium.mojo.bindings.Union {

    /**
     * 16 bytes inline: the size at offset, the tag at offset + 4 and the member pointer at offset
     * + 8; with offset 24, the tag sits at 28 and the pointer at 32.
     */
    private static final int UNION_SIZE = 16;

    public org.chromium.blink.mojom.DataElementBytes bytes;
    public org.chromium.blink.mojom.DataElementFile file;
    public org.chromium.blink.mojom.DataElementFilesystemUrl filesystemUrl;
    public org.chromium.blink.mojom.DataElementBlob blob;


    public static final class Tag {}

    public static final DataElement decode(org.chromium.mojo.bindings.Decoder decoder0, int offset) {
        org.chromium.mojo.bindings.DataHeader header = decoder0.readDataHeaderForUnion(offset);
        // A zero size marks an absent union, so decode returns null instead of an object.
        if (header.size == 0) {
            return null;
        }
        DataElement result = new DataElement();
        // The tag selects which member follows; `a` holds the active tag.
        switch (header.elementsOrVersion) {
            // Each case reads a non-nullable pointer at offset + 8, decodes it with the member's
            // type and sets mTag to the case number, so a later encode writes that same member
            // back.
            case 0: {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                result.bytes = org.chromium.blink.mojom.DataElementBytes.decode(decoder1);
                result.mTag = 0;
                break;
            }
            case 1: {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                result.file = org.chromium.blink.mojom.DataElementFile.decode(decoder1);
                result.mTag = 1;
                break;
            }
            case 2: {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                result.filesystemUrl = org.chromium.blink.mojom.DataElementFilesystemUrl.decode(decoder1);
                result.mTag = 2;
                break;
            }
            case 3: {
                org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(offset + 8, false);
                result.blob = org.chromium.blink.mojom.DataElementBlob.decode(decoder1);
                result.mTag = 3;
                break;
            }
            // With an unknown tag, all four members stay null.
            default:
                break;
        }
        return result;
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0, int offset) {
        encoder0.encode(UNION_SIZE, offset);
        encoder0.encode(this.mTag, offset + 4);
        // Only the member that mTag selects is written; the other fields are ignored even if set.
        switch (this.mTag) {
            case 0:
                
                encoder0.encode(bytes, offset + 8, false);
                
                break;
            case 1:
                
                encoder0.encode(file, offset + 8, false);
                
                break;
            case 2:
                
                encoder0.encode(filesystemUrl, offset + 8, false);
                
                break;
            case 3:
                
                encoder0.encode(blob, offset + 8, false);
                
                break;
            default:
                break;
        }
    }

}
