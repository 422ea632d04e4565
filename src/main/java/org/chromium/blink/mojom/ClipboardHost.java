package org.chromium.blink.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.BigBuffer;
import org.chromium.mojo_base.mojom.BigString;
import org.chromium.mojo_base.mojom.BigString16;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.skia.mojom.BitmapN32;
import org.chromium.url.mojom.Url;

/**
 * Methods that take a _Response argument get exactly one reply through it; the others take no
 * reply callback.
 */
public interface ClipboardHost extends Interface {

    public interface IsFormatAvailable_Response extends Callbacks.Callback1<Boolean> {}

    /**
     * Both type-listing replies are String16 arrays; the one below takes a buffer argument and
     * this one takes none.
     */
    public interface ReadAvailableCustomAndStandardFormats_Response extends Callbacks.Callback1<String16[]> {}

    public interface ReadAvailableTypes_Response extends Callbacks.Callback1<String16[]> {}

    public interface ReadCustomData_Response extends Callbacks.Callback1<BigString16> {}

    public interface ReadFiles_Response extends Callbacks.Callback1<ClipboardFiles> {}

    /**
     * ReadHtml is the only reply with four values: a BigString16, a Url and two Integers.
     */
    public interface ReadHtml_Response extends Callbacks.Callback4<BigString16, Url, Integer, Integer> {}

    public interface ReadPng_Response extends Callbacks.Callback1<BigBuffer> {}

    public interface ReadRtf_Response extends Callbacks.Callback1<BigString> {}

    public interface ReadSvg_Response extends Callbacks.Callback1<BigString16> {}

    public interface ReadText_Response extends Callbacks.Callback1<BigString16> {}

    public interface ReadUnsanitizedCustomFormat_Response extends Callbacks.Callback1<BigBuffer> {}

    public interface Proxy extends ClipboardHost, Interface.Proxy {
    }

    /**
     * The reply wraps an UnguessableToken in a ClipboardSequenceNumberToken rather than returning
     * a plain number.
     */
    public interface GetSequenceNumber_Response extends Callbacks.Callback1<ClipboardSequenceNumberToken> {}

    void clear();

    void flush();

    void getSequenceNumber(int buffer, GetSequenceNumber_Response callback);

    void isFormatAvailable(int format, int buffer, IsFormatAvailable_Response callback);

    void readAvailableCustomAndStandardFormats(ReadAvailableCustomAndStandardFormats_Response callback);

    void readAvailableTypes(int buffer, ReadAvailableTypes_Response callback);

    void readCustomData(int buffer, String16 string16, ReadCustomData_Response callback);

    void readFiles(int buffer, ReadFiles_Response callback);

    void readHtml(int buffer, ReadHtml_Response callback);

    void readPng(int buffer, ReadPng_Response callback);

    void readRtf(int buffer, ReadRtf_Response callback);

    void readSvg(int buffer, ReadSvg_Response callback);

    void readText(int buffer, ReadText_Response callback);

    /**
     * This reads by a String16 name alone and, unlike the other reads, takes no buffer argument.
     */
    void readUnsanitizedCustomFormat(String16 string16, ReadUnsanitizedCustomFormat_Response callback);

    void writeCustomFormats(Map<String16, BigString16> data);

    void writeHtml(BigString16 bigString16, Url url);

    void writeImage(BitmapN32 bitmapN32);

    void writeSvg(BigString16 bigString16);

    void writeText(BigString16 bigString16);

    /**
     * This takes a String16 name and raw BigBuffer contents, the same argument types that
     * readUnsanitizedCustomFormat takes and returns.
     */
    void writeUnsanitizedCustomFormat(String16 string16, BigBuffer data);

    void writeFormat(String title, String16 string16);
}
