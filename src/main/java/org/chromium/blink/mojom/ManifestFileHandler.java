/*
 * Holds one file handler entry of a manifest and converts it to and from a 48-byte Mojo struct.
 * After the 8-byte header, four pointer slots hold the url, the name, the icon array and the
 * accepted-types map, and offset 40 holds the launch type int. decode reads these slots in order
 * and encode writes them back at the same offsets. Icons are handled one by one through
 * ManifestImageResource. The map travels as two parallel pointer arrays, one of keys and one of
 * value arrays, and the launch type is range-checked by LaunchType while decoding.
 */
package org.chromium.blink.mojom;

import java.util.HashMap;
import java.util.Map;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.url.mojom.Url;

public final class ManifestFileHandler extends Struct {
  /**
   * The 48 bytes are an 8-byte header, four 8-byte pointers at offsets 8, 16, 24 and 32, and the
   * 4-byte launch type at 40, padded from 44 up to the next multiple of 8.
   */
  private static final int STRUCT_SIZE = 48;
  /**
   * The single entry pairs size 48 with version 0; decode passes the array to
   * readDataHeaderForStruct, and encode writes DEFAULT_STRUCT_INFO as the header.
   */
  public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(48, 0)};
  public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

  public static final class LaunchType {
    /**
     * Exactly 0 and 1 are known; any other int, including a negative one, is not.
     */
    public static boolean isKnownValue(int value) {
      switch (value) {
        case 0:
        case 1: return true;
        default: return false;
      }
    }

    /**
     * decode calls this right after reading the launch type, so a value such as 2 throws
     * DeserializationException and aborts the whole decode.
     */
    public static void validate(int value) {
      if (!isKnownValue(value)) {
        throw new DeserializationException("Invalid enum value.");
      }
    }

    /**
     * Returns its argument unchanged, so decode keeps the validated value exactly as read.
     */
    @SuppressWarnings("unused")
    public static int toKnownValue(int value) {
      return value;
    }

    public @interface EnumType {}
  }

  public Url url;
  public String16 name;
  public ManifestImageResource[] icons;
  /**
   * decode builds this as a HashMap, so on encode the pairs are written in the map's iteration
   * order, not in the order they were read.
   */
  public Map<String16,String16[]> acceptedTypes;
  public int launchType;

  public ManifestFileHandler(int version) {
    super(STRUCT_SIZE, version);
  }

  public ManifestFileHandler() {
    this(0);
  }

  /**
   * Returns null for a null decoder. Otherwise it reads the header and then each field at its
   * fixed offset. Any DeserializationException from a nested read reaches the caller, and the
   * finally block restores the stack depth first.
   */
  public static ManifestFileHandler decode(Decoder decoder0) {
    if (decoder0 == null) {
      return null;
    }
    decoder0.increaseStackDepth();
    try {
      ManifestFileHandler result = new ManifestFileHandler(decoder0.readDataHeaderForStruct(VERSION_ARRAY).elementsOrVersion);
      // The false argument marks the pointer as non-nullable, so a null url pointer in the data is
      // rejected instead of yielding a null field.
      Decoder decoder1 = decoder0.readPointer(8, false);
      result.url = Url.decode(decoder1);
      decoder1 = decoder0.readPointer(16, false);
      result.name = String16.decode(decoder1);
      decoder1 = decoder0.readPointer(24, false);
      {
        // Passing -1 accepts any element count. Element i's pointer sits at 8 + 8 * i, after the
        // array's 8-byte header; the third icon (i = 2), for example, is read at offset 24.
        DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
        result.icons = new ManifestImageResource[si1.elementsOrVersion];
        for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
          Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
          result.icons[i1] = ManifestImageResource.decode(decoder2);
        }
      }
      decoder1 = decoder0.readPointer(32, false);
      {
        // The map is itself a small struct: offset 8 points to the key array and offset 16 to the
        // array of value arrays.
        decoder1.readDataHeaderForMap();
        Decoder decoder2 = decoder1.readPointer(8, false);
        DataHeader si2 = decoder2.readDataHeaderForPointerArray(-1);
        String16[]  keys = new String16[si2.elementsOrVersion];
        for (int i2 = 0; i2 < si2.elementsOrVersion; ++i2) {
          Decoder decoder3 = decoder2.readPointer(8 + 8 * i2, false);
          keys[i2] = String16.decode(decoder3);
        }
        decoder2 = decoder1.readPointer(16, false);
        // Passing keys.length as the expected count makes a value array whose length differs from
        // the key array fail to decode, so keys[i] and values[i] always pair up.
        DataHeader si3 = decoder2.readDataHeaderForPointerArray(keys.length);
        String16[][]  values = new String16[si3.elementsOrVersion][];
        for (int i3 = 0; i3 < si3.elementsOrVersion; ++i3) {
          Decoder decoder3 = decoder2.readPointer(8 + 8 * i3, false);
          {
            DataHeader si4 = decoder3.readDataHeaderForPointerArray(-1);
            values[i3] = new String16[si4.elementsOrVersion];
            for (int i4 = 0; i4 < si4.elementsOrVersion; ++i4) {
              Decoder decoder4 = decoder3.readPointer(8 + 8 * i4, false);
              values[i3][i4] = String16.decode(decoder4);
            }
          }
        }
        // Pairs are inserted in array order, so if two keys compare equal the later value replaces
        // the earlier one and the map holds fewer than keys.length entries.
        result.acceptedTypes = new HashMap<String16,String16[]>();
        for (int i2 = 0; i2 < keys.length; ++i2) {
          result.acceptedTypes.put(keys[i2], values[i2]);
        }
      }
      result.launchType = decoder0.readInt(40);
      LaunchType.validate(result.launchType);
      result.launchType = LaunchType.toKnownValue(result.launchType);
      return result;
    } finally {
      decoder0.decreaseStackDepth();
    }
  }

  @Override
  public final void encode(Encoder encoder0) {
    // Writes the version 0 header and returns an encoder for the struct body; the offsets below
    // are measured from it.
    Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
    encoder1.encode(this.url, 8, false);
    encoder1.encode(this.name, 16, false);
    
    // A null icon array reaches encodeNullPointer with nullable set to false, which the encoder
    // rejects, so icons, like url and name, must be set before encoding.
    if (icons != null) {
      Encoder encoder2 = encoder1.encodePointerArray(icons.length, 24, -1);
      for (int i0 = 0; i0 < icons.length; ++i0) {
        encoder2.encode(this.icons[i0], 8 + 8 * i0, false);
      }
    }
    else {
      encoder1.encodeNullPointer(24, false);
    }
    
    if (acceptedTypes == null) {
      encoder1.encodeNullPointer(32, false);
    }
    else {
      Encoder encoder2 = encoder1.encoderForMap(32);
      // keys and values are filled from the same entry in one loop, so index i of both arrays
      // comes from one pair; an empty map yields two zero-length arrays.
      String16[] keys = new String16[acceptedTypes.size()];  
      String16[][] values = new String16[acceptedTypes.size()][];  
      int offset = 0;
      for (Map.Entry<String16, String16[]> entry : acceptedTypes.entrySet()) {
        keys[offset] = entry.getKey();
        values[offset] = entry.getValue();
        offset++;
      }
      {
        // The key array goes at offset 8 of the map struct and the value arrays at 16, mirroring
        // the order decode reads them.
        Encoder encoder3 = encoder2.encodePointerArray(keys.length, 8, -1);
        for (int i0 = 0; i0 < keys.length; ++i0) {
          encoder3.encode(keys[i0], 8 + 8 * i0, false);
        }
      }
      {
        Encoder encoder3 = encoder2.encodePointerArray(values.length, 16, -1);
        for (int i0 = 0; i0 < values.length; ++i0) {
          
          if (values[i0] != null) {
            Encoder encoder4 = encoder3.encodePointerArray(values[i0].length, 8 + 8 * i0, -1);
            for (int i1 = 0; i1 < values[i0].length; ++i1) {
              encoder4.encode(values[i0][i1], 8 + 8 * i1, false);
            }
          }
          else {
            encoder3.encodeNullPointer(8 + 8 * i0, false);
          }
        }
      }
    }
    // The launch type is written as a plain int without a range check; only decode validates it.
    encoder1.encode(this.launchType, 40);
  }
}
