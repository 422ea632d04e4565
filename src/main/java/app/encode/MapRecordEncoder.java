/*
 * Builds a record's bytes from a header and a multimap of strings, then hands them to the base
 * builder. encode writes a zero-filled placeholder of payloadSize() bytes, the header, the total
 * value count, each key-value pair in sorted key order and a subclass tail. It then lets
 * fillPayload overwrite the placeholder using the complete buffer.
 */
package app.encode;

import binary.EncodedRecord;
import binary.RecordBuilder;
import binary.StreamWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class MapRecordEncoder extends RecordBuilder {

    public Map<String, List<String>> multiValues = new HashMap<>();

    public String header = "";

    public abstract int payloadSize();

    public abstract void writeTail(OutputStream stream);

    public abstract void fillPayload(byte[] data, int payloadSize);

    @Override
    public EncodedRecord encode() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try {
            // 1. 先写入 payloadSize() 个空字节占位
            byte[] filledZero = new byte[payloadSize()];
            stream.write(filledZero);
            // 2. 写入头信息
            StreamWriter.writeString(stream, header);
            // 3. 写入所有值的总数
            int size = 0;
            // Counts values across all keys, not keys: {"a":["x","y"],"b":["1"]} gives 3.
            for (List<String> value : multiValues.values()) {
                size += value.size();
            }
            StreamWriter.writeInt(stream, size);
            // 4. 排序键
            String[] keys = multiValues.keySet().toArray(new String[multiValues.size()]);
            // Sorting fixes the output order, since HashMap iteration order is unspecified; the
            // example above writes "ax", "ay", "b1".
            Arrays.sort(keys);
            // 5. 按键的顺序写入每个键值对
            for (String key : keys) {
                List<String> values = multiValues.get(key);
                for (String value : values) {
                    StreamWriter.writeString(stream, key + "" + value);
                }
            }
            // 6. 写入结尾
            writeTail(stream);
        } catch (IOException unlikely) {
            throw new RuntimeException(unlikely);
        }

        // 7. 用完整的 byte[] 填充占位部分
        byte[] toEncode = stream.toByteArray();
        // The second argument is the full buffer length, not payloadSize().
        fillPayload(toEncode, toEncode.length);
        setBytes(toEncode);
        return super.encode();
    }
}
