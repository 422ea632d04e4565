/*
 * Serializes and deserializes a HID collection description as a fixed 64-byte mojo struct: an
 * 8-byte header followed by seven 8-byte slots at offsets 8 through 56. decode reads the header,
 * then each field from its slot. The four report and child lists are arrays of pointers, and each
 * element is decoded through its own pointer; children recurse back into decode. encode writes the
 * same slots, so the offsets in both methods must stay paired field by field. decode raises the
 * decoder's stack depth on entry and lowers it in finally, so each nested level of children is
 * counted while it is read.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

/**
 * A HID collection with its usage, raw descriptor, reports and child collections.
 */
public final class HidCollectionInfo extends Struct {

    /**
     * 64 is the 8-byte header plus seven 8-byte slots (8 + 7 * 8). The int at 24 takes only 4
     * bytes and is padded, so the next pointer starts 8-aligned at 32.
     */
    private static final int STRUCT_SIZE = 64;
    /**
     * Only version 0 is listed. readAndValidateDataHeader checks an incoming header against this
     * array, and encode writes DEFAULT_STRUCT_INFO.
     */
    public static final DataHeader[] VERSION_ARRAY =
            new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    /**
     * The collection's Usage and Usage Page.
     */
    public HidUsageAndPage usageAndPage;
    /**
     * The raw descriptor bytes of this collection.
     */
    public byte[] rawData;
    /**
     * Collection flags.
     */
    public int flags;
    /**
     * List of Input reports defined for this collection.
     */
    public HidReportDescription[] inputReports;
    /**
     * List of Output reports defined for this collection.
     */
    public HidReportDescription[] outputReports;
    /**
     * List of Feature reports defined for this collection.
     */
    public HidReportDescription[] featureReports;
    /**
     * List of child collections defined as part of this collection.
     */
    public HidCollectionInfo[] children;

    /**
     * Leaves every reference field null and flags at 0. Calling encode as is would write null
     * pointers into slots that are not marked nullable.
     */
    public HidCollectionInfo() {
        this(0);
    }

    /**
     * decode passes the version read from the wire header here, so a decoded instance carries the
     * sender's version.
     */
    public HidCollectionInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    /**
     * Deserializes a new HidCollectionInfo instance from the specified decoder.
     */
    public static HidCollectionInfo decode(Decoder decoder0) {
        // A null decoder yields a null struct instead of an exception.
        if (decoder0 == null) {
            return null;
        }
        // Must be paired with decreaseStackDepth in the finally block; otherwise depth would keep
        // growing across failed reads.
        decoder0.increaseStackDepth();
        try {
            // elementsOrVersion of a struct header is its version, which becomes the new
            // instance's version.
            HidCollectionInfo result = new HidCollectionInfo(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
            
            {
                
                // Each offset here must equal the one used for the same field in encode(Encoder), or
                // values land in the wrong fields.
                result.usageAndPage = HidUsageAndPage.decode(decoder0.readPointer(8 , false));
                
            }
            
            // The 0 marks the array as not nullable, and -1 accepts any length.
            result.rawData = decoder0.readBytes(16 , 0, -1);
            
            
            // Reads 4 bytes at 24; bytes 28 to 31 are padding.
            result.flags = decoder0.readInt(24);
            
            
            {
                
                // The slot at 32 points to an array of pointers. Its header gives the element
                // count, and -1 accepts any count.
                Decoder decoder1 = decoder0.readPointer(32, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.inputReports = new HidReportDescription[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    
                    // Element pointers follow the 8-byte array header, 8 bytes each; for example,
                    // element 2 is read at 8 + 16 = 24.
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.inputReports[i1] = HidReportDescription.decode(decoder2);
                }
                
            }
            
            
            {
                
                Decoder decoder1 = decoder0.readPointer(40, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.outputReports = new HidReportDescription[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.outputReports[i1] = HidReportDescription.decode(decoder2);
                }
                
            }
            
            
            {
                
                // Same layout as inputReports, with the pointer read from slot 48.
                Decoder decoder1 = decoder0.readPointer(48, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.featureReports = new HidReportDescription[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.featureReports[i1] = HidReportDescription.decode(decoder2);
                }
                
            }
            
            
            {
                
                // Same pointer-array layout, read from slot 56; its elements are collections, not
                // reports.
                Decoder decoder1 = decoder0.readPointer(56, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
                result.children = new HidCollectionInfo[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
                    
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    // Recursive call. Each child level raises and lowers the stack depth again
                    // inside this call's raised depth.
                    result.children[i1] = HidCollectionInfo.decode(decoder2);
                }
                
            }
            

            return result;
        } finally {
            // Runs on success and on exceptions, restoring the depth this call added.
            decoder0.decreaseStackDepth();
        }
    }

    /**
     * Serializes this HidCollectionInfo into the specified encoder.
     */
    @Override
    public final void encode(Encoder encoder) {
        // Reserves the struct body with the version-0 header. The offsets below are relative to
        // that body, as in decode.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        
        // false marks the field as not nullable, as in decode.
        encoder0.encode(this.usageAndPage, 8 , false);
        
        
        // Same array flags and length rule as readBytes in decode.
        encoder0.encode(this.rawData, 16, 0, -1);
        
        
        encoder0.encode(this.flags, 24);
        
        
        
        // A null list becomes a null pointer in its slot. An empty array instead writes an array
        // header with zero elements.
        if (this.inputReports == null) {
            
            encoder0.encodeNullPointer(32, false);
        } else {
            
            // Writes the array header with the element count and returns an encoder for the
            // elements. Each element then goes to 8 + 8 * index, as decode expects.
            Encoder encoder1 = encoder0.encodePointerArray(this.inputReports.length, 32, -1);
            
            for (int i0 = 0; i0 < this.inputReports.length; ++i0) {
                
                encoder1.encode(this.inputReports[i0], 8 + 8 * i0, false);
                
            }
            
        }
        
        
        
        if (this.outputReports == null) {
            
            encoder0.encodeNullPointer(40, false);
        } else {
            
            Encoder encoder1 = encoder0.encodePointerArray(this.outputReports.length, 40, -1);
            
            for (int i0 = 0; i0 < this.outputReports.length; ++i0) {
                
                encoder1.encode(this.outputReports[i0], 8 + 8 * i0, false);
                
            }
            
        }
        
        
        
        if (this.featureReports == null) {
            
            encoder0.encodeNullPointer(48, false);
        } else {
            
            Encoder encoder1 = encoder0.encodePointerArray(this.featureReports.length, 48, -1);
            
            for (int i0 = 0; i0 < this.featureReports.length; ++i0) {
                
                encoder1.encode(this.featureReports[i0], 8 + 8 * i0, false);
                
            }
            
        }
        
        
        
        // Children follow the same null and array rules as the report lists.
        if (this.children == null) {
            
            encoder0.encodeNullPointer(56, false);
        } else {
            
            Encoder encoder1 = encoder0.encodePointerArray(this.children.length, 56, -1);
            
            for (int i0 = 0; i0 < this.children.length; ++i0) {
                
                // Each child is encoded through this same encode method, nesting as deep as the
                // tree.
                encoder1.encode(this.children[i0], 8 + 8 * i0, false);
                
            }
            
        }
        
    }
}
