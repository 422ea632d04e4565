/*
 * Carries a Mojo struct of 488 bytes made up of ints, longs, floats, three bits and six pointers
 * to fixed-length int or float arrays. decode validates the header, builds an instance with the
 * version from it, and reads each value at an absolute byte offset. encode writes the header and
 * stores each value at the same offset. Every field is named after that offset: limit96 is read
 * and written at byte 96, and limit412_1 at byte 412, bit 1. decode and encode must agree on every
 * offset and width, because nothing else ties a Java field to its bytes.
 */
package org.chromium.gpu.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class VkPhysicalDeviceLimits extends Struct {

    /**
     * The last field, limit480, is a long of 8 bytes, so 480 + 8 = 488 gives the struct size
     * including the 8-byte header.
     */
    private static final int STRUCT_SIZE = 488;
    /**
     * Only version 0 with size 488 is accepted when decoding.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[]{new DataHeader(488, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    /**
     * Declared first but stored at offset 352, between limit348 and limit356; declaration order
     * has no effect on the layout.
     */
    public int limit352;
    /**
     * The first data value sits at offset 8, directly after the header.
     */
    public int limit8;
    public int limit12;
    public int limit16;
    public int limit20;
    public int limit24;
    public int limit28;
    public int limit32;
    public int limit36;
    public int limit40;
    public int limit44;
    public int limit48;
    public int limit52;
    /**
     * Longs take 8 bytes, so limit56 covers 56 to 63 and limit64 covers 64 to 71, which is why the
     * next int starts at 72.
     */
    public long limit56;
    public long limit64;
    public int limit72;
    public int limit76;
    public int limit80;
    public int limit84;
    public int limit88;
    public int limit92;
    public int limit96;
    public int limit100;
    public int limit104;
    public int limit108;
    public int limit112;
    public int limit116;
    public int limit120;
    public int limit124;
    public int limit128;
    public int limit132;
    public int limit136;
    public int limit140;
    public int limit144;
    public int limit148;
    public int limit152;
    public int limit156;
    public int limit160;
    public int limit164;
    public int limit168;
    public int limit172;
    public int limit176;
    public int limit180;
    public int limit184;
    public int limit188;
    public int limit192;
    public int limit196;
    public int limit200;
    public int limit204;
    public int limit208;
    public int limit212;
    public int limit216;
    public int limit220;
    /**
     * Array fields hold no elements inline: offset 224 holds an 8-byte pointer to an array stored
     * elsewhere, so the next value starts at 232, not after 3 ints.
     */
    public int[] limit224;
    public int limit232;
    public int limit236;
    public int[] limit240;
    public int limit248;
    public int limit252;
    public int limit256;
    public int limit260;
    /**
     * Floats take 4 bytes each, like ints, so the offsets keep stepping by 4.
     */
    public float limit264;
    public float limit268;
    public int limit272;
    public int limit276;
    public int[] limit280;
    public float[] limit288;
    /**
     * Four consecutive longs cover 296 to 327; the preceding float array pointer ends at 295.
     */
    public long limit296;
    public long limit304;
    public long limit312;
    public long limit320;
    public int limit328;
    public int limit332;
    public int limit336;
    public int limit340;
    public float limit344;
    public float limit348;
    public int limit356;
    public int limit360;
    public int limit364;
    public int limit368;
    public int limit372;
    public int limit376;
    public int limit380;
    public int limit384;
    public int limit388;
    public int limit392;
    public int limit396;
    public int limit400;
    public int limit404;
    public int limit408;
    /**
     * These three flags share byte 412, bits 0 to 2; the rest of that byte up to the float at 416
     * is unused.
     */
    public boolean limit412_0;
    public boolean limit412_1;
    public boolean limit412_2;
    public float limit416;
    public int limit420;
    public int limit424;
    public int limit428;
    public int limit432;
    public float limit436;
    public float[] limit440;
    public float[] limit448;
    public float limit456;
    /**
     * Three longs at 464, 472 and 480; the float at 456 ends at 459, and bytes 460 to 463 are
     * neither read nor written, so 464 stays on an 8-byte boundary.
     */
    public long limit464;
    public long limit472;
    public long limit480;

    /**
     * Returns null for a null decoder; otherwise it reads all values or lets the decoder's
     * exception propagate, with the stack depth restored in both cases.
     */
    public static VkPhysicalDeviceLimits decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            VkPhysicalDeviceLimits result = new VkPhysicalDeviceLimits(
                    mainDataHeader.elementsOrVersion);
            // Reads run in ascending offset order; each read names its own offset, so order
            // affects only readability.
            result.limit8 = decoder.readInt(8);
            result.limit12 = decoder.readInt(12);
            result.limit16 = decoder.readInt(16);
            result.limit20 = decoder.readInt(20);
            result.limit24 = decoder.readInt(24);
            result.limit28 = decoder.readInt(28);
            result.limit32 = decoder.readInt(32);
            result.limit36 = decoder.readInt(36);
            result.limit40 = decoder.readInt(40);
            result.limit44 = decoder.readInt(44);
            result.limit48 = decoder.readInt(48);
            result.limit52 = decoder.readInt(52);
            result.limit56 = decoder.readLong(56);
            result.limit64 = decoder.readLong(64);
            result.limit72 = decoder.readInt(72);
            result.limit76 = decoder.readInt(76);
            result.limit80 = decoder.readInt(80);
            result.limit84 = decoder.readInt(84);
            result.limit88 = decoder.readInt(88);
            result.limit92 = decoder.readInt(92);
            result.limit96 = decoder.readInt(96);
            result.limit100 = decoder.readInt(100);
            result.limit104 = decoder.readInt(104);
            result.limit108 = decoder.readInt(108);
            result.limit112 = decoder.readInt(112);
            result.limit116 = decoder.readInt(116);
            result.limit120 = decoder.readInt(120);
            result.limit124 = decoder.readInt(124);
            result.limit128 = decoder.readInt(128);
            result.limit132 = decoder.readInt(132);
            result.limit136 = decoder.readInt(136);
            result.limit140 = decoder.readInt(140);
            result.limit144 = decoder.readInt(144);
            result.limit148 = decoder.readInt(148);
            result.limit152 = decoder.readInt(152);
            result.limit156 = decoder.readInt(156);
            result.limit160 = decoder.readInt(160);
            result.limit164 = decoder.readInt(164);
            result.limit168 = decoder.readInt(168);
            result.limit172 = decoder.readInt(172);
            result.limit176 = decoder.readInt(176);
            result.limit180 = decoder.readInt(180);
            result.limit184 = decoder.readInt(184);
            result.limit188 = decoder.readInt(188);
            result.limit192 = decoder.readInt(192);
            result.limit196 = decoder.readInt(196);
            result.limit200 = decoder.readInt(200);
            result.limit204 = decoder.readInt(204);
            result.limit208 = decoder.readInt(208);
            result.limit212 = decoder.readInt(212);
            result.limit216 = decoder.readInt(216);
            result.limit220 = decoder.readInt(220);
            {
                // Follows the pointer at 224 to a non-nullable int array (0 is the nullability
                // argument) with a fixed expected length of 3.
                result.limit224 = decoder.readInts(224, 0, 3);
            }
            result.limit232 = decoder.readInt(232);
            result.limit236 = decoder.readInt(236);
            {
                // Same form as the array at 224: a pointer at 240 to exactly 3 ints.
                result.limit240 = decoder.readInts(240, 0, 3);
            }
            result.limit248 = decoder.readInt(248);
            result.limit252 = decoder.readInt(252);
            result.limit256 = decoder.readInt(256);
            result.limit260 = decoder.readInt(260);
            // Two floats at 264 and 268 sit among the ints; reading either with readInt would
            // yield the raw bits instead of the value.
            result.limit264 = decoder.readFloat(264);
            result.limit268 = decoder.readFloat(268);
            result.limit272 = decoder.readInt(272);
            result.limit276 = decoder.readInt(276);
            {
                // A 2-element int array followed by a 2-element float array, each reached through
                // its own 8-byte pointer, at 280 and 288.
                result.limit280 = decoder.readInts(280, 0, 2);
            }
            {
                result.limit288 = decoder.readFloats(288, 0, 2);
            }
            result.limit296 = decoder.readLong(296);
            result.limit304 = decoder.readLong(304);
            result.limit312 = decoder.readLong(312);
            result.limit320 = decoder.readLong(320);
            result.limit328 = decoder.readInt(328);
            result.limit332 = decoder.readInt(332);
            result.limit336 = decoder.readInt(336);
            result.limit340 = decoder.readInt(340);
            result.limit344 = decoder.readFloat(344);
            result.limit348 = decoder.readFloat(348);
            // limit352 is read here in offset order even though it is declared at the top.
            result.limit352 = decoder.readInt(352);
            result.limit356 = decoder.readInt(356);
            result.limit360 = decoder.readInt(360);
            result.limit364 = decoder.readInt(364);
            result.limit368 = decoder.readInt(368);
            result.limit372 = decoder.readInt(372);
            result.limit376 = decoder.readInt(376);
            result.limit380 = decoder.readInt(380);
            result.limit384 = decoder.readInt(384);
            result.limit388 = decoder.readInt(388);
            result.limit392 = decoder.readInt(392);
            result.limit396 = decoder.readInt(396);
            result.limit400 = decoder.readInt(400);
            result.limit404 = decoder.readInt(404);
            result.limit408 = decoder.readInt(408);
            // Three bits of the one byte at 412.
            result.limit412_0 = decoder.readBoolean(412, 0);
            result.limit412_1 = decoder.readBoolean(412, 1);
            result.limit412_2 = decoder.readBoolean(412, 2);
            result.limit416 = decoder.readFloat(416);
            result.limit420 = decoder.readInt(420);
            result.limit424 = decoder.readInt(424);
            result.limit428 = decoder.readInt(428);
            result.limit432 = decoder.readInt(432);
            result.limit436 = decoder.readFloat(436);
            {
                // Two pointers to 2-element float arrays, at 440 and 448.
                result.limit440 = decoder.readFloats(440, 0, 2);
            }
            {
                result.limit448 = decoder.readFloats(448, 0, 2);
            }
            result.limit456 = decoder.readFloat(456);
            result.limit464 = decoder.readLong(464);
            result.limit472 = decoder.readLong(472);
            // Final value; it ends at byte 487, the last byte of the 488-byte struct.
            result.limit480 = decoder.readLong(480);
            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    /**
     * A new instance has version 0, all numbers zero and every array field null.
     */
    public VkPhysicalDeviceLimits() {
        this(0);
    }

    /**
     * The size is always 488; only the version varies.
     */
    public VkPhysicalDeviceLimits(int version) {
        super(STRUCT_SIZE, version);
    }

    @Override
    public final void encode(Encoder encoder) {
        // Writes the 488-byte header and returns an encoder whose offsets count from the start of
        // the struct, matching the offsets used in decode.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(this.limit8, 8);
        encoder0.encode(this.limit12, 12);
        encoder0.encode(this.limit16, 16);
        encoder0.encode(this.limit20, 20);
        encoder0.encode(this.limit24, 24);
        encoder0.encode(this.limit28, 28);
        encoder0.encode(this.limit32, 32);
        encoder0.encode(this.limit36, 36);
        encoder0.encode(this.limit40, 40);
        encoder0.encode(this.limit44, 44);
        encoder0.encode(this.limit48, 48);
        encoder0.encode(this.limit52, 52);
        encoder0.encode(this.limit56, 56);
        encoder0.encode(this.limit64, 64);
        encoder0.encode(this.limit72, 72);
        encoder0.encode(this.limit76, 76);
        encoder0.encode(this.limit80, 80);
        encoder0.encode(this.limit84, 84);
        encoder0.encode(this.limit88, 88);
        encoder0.encode(this.limit92, 92);
        encoder0.encode(this.limit96, 96);
        encoder0.encode(this.limit100, 100);
        encoder0.encode(this.limit104, 104);
        encoder0.encode(this.limit108, 108);
        encoder0.encode(this.limit112, 112);
        encoder0.encode(this.limit116, 116);
        encoder0.encode(this.limit120, 120);
        encoder0.encode(this.limit124, 124);
        encoder0.encode(this.limit128, 128);
        encoder0.encode(this.limit132, 132);
        encoder0.encode(this.limit136, 136);
        encoder0.encode(this.limit140, 140);
        encoder0.encode(this.limit144, 144);
        encoder0.encode(this.limit148, 148);
        encoder0.encode(this.limit152, 152);
        encoder0.encode(this.limit156, 156);
        encoder0.encode(this.limit160, 160);
        encoder0.encode(this.limit164, 164);
        encoder0.encode(this.limit168, 168);
        encoder0.encode(this.limit172, 172);
        encoder0.encode(this.limit176, 176);
        encoder0.encode(this.limit180, 180);
        encoder0.encode(this.limit184, 184);
        encoder0.encode(this.limit188, 188);
        encoder0.encode(this.limit192, 192);
        encoder0.encode(this.limit196, 196);
        encoder0.encode(this.limit200, 200);
        encoder0.encode(this.limit204, 204);
        encoder0.encode(this.limit208, 208);
        encoder0.encode(this.limit212, 212);
        encoder0.encode(this.limit216, 216);
        encoder0.encode(this.limit220, 220);
        // Writes the int array to its own location and a pointer to it at 224; the 0 and 3 match
        // the nullability and fixed length decode expects, so a null array or one of another
        // length cannot be sent as this field.
        encoder0.encode(this.limit224, 224, 0, 3);
        encoder0.encode(this.limit232, 232);
        encoder0.encode(this.limit236, 236);
        encoder0.encode(this.limit240, 240, 0, 3);
        encoder0.encode(this.limit248, 248);
        encoder0.encode(this.limit252, 252);
        encoder0.encode(this.limit256, 256);
        encoder0.encode(this.limit260, 260);
        encoder0.encode(this.limit264, 264);
        encoder0.encode(this.limit268, 268);
        encoder0.encode(this.limit272, 272);
        encoder0.encode(this.limit276, 276);
        // Int and float arrays of 2 each, matching decode's 280 and 288.
        encoder0.encode(this.limit280, 280, 0, 2);
        encoder0.encode(this.limit288, 288, 0, 2);
        encoder0.encode(this.limit296, 296);
        encoder0.encode(this.limit304, 304);
        encoder0.encode(this.limit312, 312);
        encoder0.encode(this.limit320, 320);
        encoder0.encode(this.limit328, 328);
        encoder0.encode(this.limit332, 332);
        encoder0.encode(this.limit336, 336);
        encoder0.encode(this.limit340, 340);
        encoder0.encode(this.limit344, 344);
        encoder0.encode(this.limit348, 348);
        encoder0.encode(this.limit352, 352);
        encoder0.encode(this.limit356, 356);
        encoder0.encode(this.limit360, 360);
        encoder0.encode(this.limit364, 364);
        encoder0.encode(this.limit368, 368);
        encoder0.encode(this.limit372, 372);
        encoder0.encode(this.limit376, 376);
        encoder0.encode(this.limit380, 380);
        encoder0.encode(this.limit384, 384);
        encoder0.encode(this.limit388, 388);
        encoder0.encode(this.limit392, 392);
        encoder0.encode(this.limit396, 396);
        encoder0.encode(this.limit400, 400);
        encoder0.encode(this.limit404, 404);
        encoder0.encode(this.limit408, 408);
        // Three bits of byte 412, matching decode.
        encoder0.encode(this.limit412_0, 412, 0);
        encoder0.encode(this.limit412_1, 412, 1);
        encoder0.encode(this.limit412_2, 412, 2);
        encoder0.encode(this.limit416, 416);
        encoder0.encode(this.limit420, 420);
        encoder0.encode(this.limit424, 424);
        encoder0.encode(this.limit428, 428);
        encoder0.encode(this.limit432, 432);
        encoder0.encode(this.limit436, 436);
        // Two float arrays of 2 each, at 440 and 448, mirroring decode.
        encoder0.encode(this.limit440, 440, 0, 2);
        encoder0.encode(this.limit448, 448, 0, 2);
        encoder0.encode(this.limit456, 456);
        encoder0.encode(this.limit464, 464);
        encoder0.encode(this.limit472, 472);
        // The last write, at the struct's final 8 bytes.
        encoder0.encode(this.limit480, 480);
    }
}
