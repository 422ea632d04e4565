package org.chromium.mojo.bindings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.chromium.blink.mojom.AndroidFontLookup;
import org.chromium.blink.mojom.BytesProvider;
import org.chromium.blink.mojom.DataElementBytes;
import org.chromium.blink.mojom.DeviceIdFilter;
import org.chromium.blink.mojom.HidDeviceFilter;
import org.chromium.blink.mojom.ServiceWorkerScriptInfo;
import org.chromium.blink.mojom.VendorAndProduct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo.system.DataPipe;
import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojo.system.Pair;
import org.chromium.mojo.system.impl.CoreImpl;
import org.chromium.mojo_base.mojom.ReadOnlyFile;
import org.chromium.url.mojom.Url;
import org.junit.Test;

/** The generated mojom bindings on the Mojo library stand-in: wire round trips, a call over a pipe, a refusal. */
public class MojoBindingsTest {
    private final Core core = CoreImpl.getInstance();

    private ServiceWorkerScriptInfo scriptInfo(DataPipe.ConsumerHandle body) {
        ServiceWorkerScriptInfo info = new ServiceWorkerScriptInfo();
        info.scriptUrl = new Url();
        info.scriptUrl.url = "https://localhost/sw.js";
        info.scriptName = "sw.js";
        info.headers = new HashMap<>();
        info.headers.put("Content-Type", "text/javascript");
        info.headers.put("ETag", "\"äöü\"");
        info.bodyPipe = body;
        info.bodySize = 1L << 40;
        info.metaDataSize = -7;
        return info;
    }

    @Test
    public void structsOfDifferentShapesDecodeEqualToWhatWasEncoded() {
        DataPipe.ConsumerHandle body = core.createDataPipe().second;
        Message message = scriptInfo(body).serialize(core);
        assertEquals(0, message.getData().limit() % 8);
        assertEquals(1, message.getHandles().size());

        ServiceWorkerScriptInfo back = ServiceWorkerScriptInfo.decode(new Decoder(message));
        assertEquals("https://localhost/sw.js", back.scriptUrl.url);
        assertEquals("sw.js", back.scriptName);
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "text/javascript");
        headers.put("ETag", "\"äöü\"");
        assertEquals(headers, back.headers);
        assertSame(body, back.bodyPipe);
        assertFalse(back.metaDataPipe.isValid()); // nullable handle, sent as none
        assertEquals(1L << 40, back.bodySize);
        assertEquals(-7, back.metaDataSize);

        // Two nullable unions: one holding a nested struct, one null.
        HidDeviceFilter filter = new HidDeviceFilter();
        filter.c = new DeviceIdFilter();
        filter.c.mTag = 1;
        filter.c.c = new VendorAndProduct();
        filter.c.c.c = (short) 0x18d1;
        filter.c.c.d = (short) 0x4ee7;
        HidDeviceFilter filterBack = HidDeviceFilter.decode(new Decoder(filter.serialize(core)));
        assertEquals(1, filterBack.c.mTag);
        assertEquals((short) 0x18d1, filterBack.c.c.c);
        assertEquals((short) 0x4ee7, filterBack.c.c.d);
        assertNull(filterBack.d);
    }

    @Test
    public void proxyCallReachesImplementationOverPipeAndResponseComesBack() {
        final String[] asked = new String[1];
        AndroidFontLookup impl = new AndroidFontLookup() {
            @Override
            public void fetchAllFontFiles(FetchAllFontFiles_Response callback) {
                callback.call(new HashMap<>());
            }

            @Override
            public void getUniqueNameLookupTable(GetUniqueNameLookupTable_Response callback) {
                callback.call(new String[] {"Roboto", "Noto Sans CJK"});
            }

            @Override
            public void matchLocalFontByUniqueName(String name, MatchLocalFontByUniqueName_Response callback) {
                asked[0] = name;
                ReadOnlyFile file = new ReadOnlyFile();
                file.fd = core.createSharedBuffer(16).toUntypedHandle();
                callback.call(file);
            }
        };
        Pair<MessagePipeHandle, MessagePipeHandle> pipe = core.createMessagePipe();
        AndroidFontLookup.MANAGER.bind(impl, pipe.first);
        AndroidFontLookup.Proxy proxy = AndroidFontLookup.MANAGER.attachProxy(pipe.second, 0);

        final Object[] got = new Object[2];
        proxy.getUniqueNameLookupTable(new AndroidFontLookup.GetUniqueNameLookupTable_Response() {
            @Override
            public void call(String[] names) {
                got[0] = names;
            }
        });
        proxy.matchLocalFontByUniqueName("Roboto-Bold", new AndroidFontLookup.MatchLocalFontByUniqueName_Response() {
            @Override
            public void call(ReadOnlyFile file) {
                got[1] = file;
            }
        });

        assertArrayEquals(new String[] {"Roboto", "Noto Sans CJK"}, (String[]) got[0]);
        assertEquals("Roboto-Bold", asked[0]);
        assertNotNull(got[1]);
        assertTrue(((ReadOnlyFile) got[1]).fd.isValid());
    }

    @Test
    public void interfaceInStructIsSentAsPipeAndAnswersThroughIt() {
        BytesProvider provider = new BytesProvider() {
            @Override
            public void requestAsReply(RequestAsReply_Response callback) {
                callback.call(new byte[] {1, 2, 3});
            }

            @Override
            public void sendPipe(DataPipe.ProducerHandle data) {}

            @Override
            public void requestAsFile(long start, long length, org.chromium.mojo_base.mojom.File file,
                    long fileOffset, RequestAsFile_Response callback) {}
        };
        DataElementBytes element = new DataElementBytes();
        element.offset = 5;
        element.provider = provider;
        Message message = element.serialize(core); // binds provider to a new pipe, sends the other end
        assertEquals(1, message.getHandles().size());

        DataElementBytes back = DataElementBytes.decode(new Decoder(message));
        assertNull(back.bytes);
        assertTrue(back.provider instanceof BytesProvider.Proxy);
        final byte[][] got = new byte[1][];
        back.provider.requestAsReply(new BytesProvider.RequestAsReply_Response() {
            @Override
            public void call(byte[] bytes) {
                got[0] = bytes;
            }
        });
        assertArrayEquals(new byte[] {1, 2, 3}, got[0]);
    }

    @Test
    public void malformedMessageIsRefused() {
        Message good = scriptInfo(core.createDataPipe().second).serialize(core);
        ByteBuffer bytes = ByteBuffer.allocate(good.getData().limit());
        bytes.put(good.getData().duplicate()).flip();
        // The pointer to scriptName (offset 16) now points past the end of the message.
        bytes.order(java.nio.ByteOrder.LITTLE_ENDIAN).putLong(16, 4096);
        List<? extends org.chromium.mojo.system.Handle> handles = good.getHandles();
        assertThrows(DeserializationException.class,
                () -> ServiceWorkerScriptInfo.decode(new Decoder(new Message(bytes, handles))));

        // A struct header that claims a size no known version has.
        Message wrongSize = scriptInfo(core.createDataPipe().second).serialize(core);
        wrongSize.getData().putInt(0, 48);
        assertThrows(DeserializationException.class, () -> ServiceWorkerScriptInfo.decode(new Decoder(wrongSize)));
    }
}
