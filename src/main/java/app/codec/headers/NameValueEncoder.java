/*
 * Writes one header line (name, separator, value, line end) straight into a Buffer at absolute
 * indexes, then moves the writer index once at the end.
 */
package app.codec.headers;

import buffer.Buffer;
import buffer.BufferUtil;

import text.AsciiString;
import text.Charsets;

public final class NameValueEncoder {

    // Name: value\r\n
    public static void writePair(CharSequence name, CharSequence value, Buffer out) {
        int ns = name.length();
        int vs = value.length();

        // Capacity counts one byte per character of name and value, plus 2 for the separator and 2
        // for the line end.
        out.ensureWritable(ns + vs + 4);
        int index = out.writerIndex();

        // name
        writeString(out, index, name);
        index += ns;

        // ": "
        BufferUtil.setShort(out, index, 14880);
        index += 2;

        // value
        writeString(out, index, value);
        index += vs;

        // "\r\n"
        BufferUtil.setShort(out, index, 3338);
        index += 2;

        out.setWriterIndex(index);
    }

    public static void writeString(
            Buffer out,
            int index,
            CharSequence s
    ) {
        // AsciiString content is copied byte for byte; any other CharSequence is encoded with
        // Charsets.DEFAULT.
        if (s instanceof AsciiString) {
            BufferUtil.copy((AsciiString) s, 0, out, index, s.length());
        } else {
            out.setCharSequence(index, s, Charsets.DEFAULT);
        }
    }
}
