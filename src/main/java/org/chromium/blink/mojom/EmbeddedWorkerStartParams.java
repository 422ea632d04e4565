/*
 * Holds the parameters for starting an embedded worker and converts them to and from a 176-byte
 * mojo struct. decode reads each field at a fixed byte offset and encode writes the same fields at
 * the same offsets, so the two methods must always be changed together. Nested structs are read
 * and written by their own types' decode and encode methods. Callers fill the public fields before
 * encode, and decode fills them from the message.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.UnguessableToken;
import org.chromium.url.mojom.Url;

public final class EmbeddedWorkerStartParams extends Struct {

    /**
     * The 8-byte header comes first, then the fields; the last field is an 8-byte pointer at
     * offset 168, so the struct ends exactly at 176.
     */
    private static final int STRUCT_SIZE = 176;
    /**
     * Version 0 is the only entry, and decode checks each incoming header against this array.
     */
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    
    public long versionId;
    
    public Url scriptUrl;
    
    public Url scopeUrl;
    
    public int scriptType;
    
    public int hostId;
    
    public FetchClientSettingsObject fetchClientSettingsObject;
    
    public String workerName;
    
    public UserAgentMetadata userAgentMetadata;
    
    public UnguessableToken devToolsToken;
    
    public Url originUrl;
    
    public boolean pauseAfterDownload;
    
    public boolean waitForDebugger;
    
    public InterfaceRequest<ServiceWorker> serviceWorkerRequest;
    
    public RendererPreferences rendererPreferences;
    
    public InterfaceRequest<RendererPreferenceWatcher> preferenceWatcherRequest;
    
    public InterfaceRequest<ControllerServiceWorker> controllerRequest;
    
    public ServiceWorkerInstalledScriptsInfo installedScriptsInfo;
    
    public AssociatedInterfaceNotSupported reservedInterface;
    
    public ServiceWorkerProviderInfoForStartWorker providerInfo;
    
    public WorkerContentSettingsProxy contentSettings;
    
    public UrlLoaderFactoryBundle loaderFactoryBundle;
    
    public InterfaceRequest<SubresourceLoaderUpdater> subresourceLoaderUpdaterRequest;
    
    public ServiceWorkerToken serviceWorkerToken;
    
    public long dispatchTime;
    
    public WorkerMainScriptLoadParams mainScriptLoadParams;

    /**
     * Struct stores the version; decode passes in the version it read from the header.
     */
    public EmbeddedWorkerStartParams(int version) {
        super(STRUCT_SIZE, version);
    }

    public EmbeddedWorkerStartParams() {
        this(0);
    }

    public static EmbeddedWorkerStartParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Depth tracking limits how deeply nested structs can recurse, and the finally block
        // undoes it even when a field fails to decode.
        decoder0.increaseStackDepth();
        try {
            EmbeddedWorkerStartParams result = new EmbeddedWorkerStartParams(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            // Offsets start at 8 because the first 8 bytes hold the struct's size and version
            // header.
            result.versionId = decoder0.readLong(8);

            // The false flag marks the pointer as non-nullable, so a null pointer here is rejected
            // instead of producing a null Url.
            result.scriptUrl = Url.decode(decoder0.readPointer(16, false));

            result.scopeUrl = Url.decode(decoder0.readPointer(24, false));

            result.scriptType = decoder0.readInt(32);
            // validate throws DeserializationException for an unknown value before toKnownValue
            // runs, so an invalid script type stops the whole decode.
            ScriptType.validate(result.scriptType);
            result.scriptType = ScriptType.toKnownValue(result.scriptType);

            // scriptType and hostId are 4-byte ints that share the 8-byte word at offsets 32 and
            // 36.
            result.hostId = decoder0.readInt(36);

            result.fetchClientSettingsObject = FetchClientSettingsObject.decode(decoder0.readPointer(40, false));

            result.workerName = decoder0.readString(48, false);

            result.userAgentMetadata = UserAgentMetadata.decode(decoder0.readPointer(56, false));

            result.devToolsToken = UnguessableToken.decode(decoder0.readPointer(64, false));

            result.originUrl = Url.decode(decoder0.readPointer(72, false));

            // Both booleans are packed into byte 80, pauseAfterDownload in bit 0 and
            // waitForDebugger in bit 1, and encode must use the same bits.
            result.pauseAfterDownload = decoder0.readBoolean(80, 0);

            result.waitForDebugger = decoder0.readBoolean(80, 1);

            // An interface request is a 4-byte handle, so this one at 84 fills the rest of the
            // word that begins with the boolean byte at 80.
            result.serviceWorkerRequest = decoder0.readInterfaceRequest(84, false);

            result.rendererPreferences = RendererPreferences.decode(decoder0.readPointer(88, false));

            // Reads follow wire offsets, not declaration order: controllerRequest is at 96 and
            // preferenceWatcherRequest is at 100, and the two share one word.
            result.controllerRequest = decoder0.readInterfaceRequest(96, false);

            result.preferenceWatcherRequest = decoder0.readInterfaceRequest(100, false);

            // This pointer is nullable, so when it is absent installedScriptsInfo becomes null
            // instead of failing.
            result.installedScriptsInfo = ServiceWorkerInstalledScriptsInfo.decode(decoder0.readPointer(104, true));

            result.reservedInterface = decoder0.readAssociatedServiceInterfaceNotSupported(112, false);

            result.providerInfo = ServiceWorkerProviderInfoForStartWorker.decode(decoder0.readPointer(120, false));

            // A service interface takes 8 bytes, a handle plus a version, and MANAGER turns it
            // into a WorkerContentSettingsProxy.
            result.contentSettings = decoder0.readServiceInterface(128, false, WorkerContentSettingsProxy.MANAGER);

            result.loaderFactoryBundle = UrlLoaderFactoryBundle.decode(decoder0.readPointer(136, false));

            result.subresourceLoaderUpdaterRequest = decoder0.readInterfaceRequest(144, false);

            result.serviceWorkerToken = ServiceWorkerToken.decode(decoder0.readPointer(152, false));

            result.dispatchTime = decoder0.readLong(160);

            // This pointer is also nullable; at offset 168 it is the last 8 bytes of the struct.
            result.mainScriptLoadParams = WorkerMainScriptLoadParams.decode(decoder0.readPointer(168, true));
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        // This writes the header from DEFAULT_STRUCT_INFO and returns an encoder at the struct's
        // data, which all the offsets below are relative to.
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder0.encode(versionId, 8);
        encoder0.encode(scriptUrl, 16, false);
        encoder0.encode(scopeUrl, 24, false);
        encoder0.encode(scriptType, 32);
        encoder0.encode(hostId, 36);
        encoder0.encode(fetchClientSettingsObject, 40, false);
        encoder0.encode(workerName, 48, false);
        encoder0.encode(userAgentMetadata, 56, false);
        encoder0.encode(devToolsToken, 64, false);
        encoder0.encode(originUrl, 72, false);
        // Uses the same bit positions in byte 80 that decode reads.
        encoder0.encode(pauseAfterDownload, 80, 0);
        encoder0.encode(waitForDebugger, 80, 1);
        encoder0.encode(serviceWorkerRequest, 84, false);
        encoder0.encode(rendererPreferences, 88, false);
        encoder0.encode(controllerRequest, 96, false);
        encoder0.encode(preferenceWatcherRequest, 100, false);
        // The true flag lets installedScriptsInfo be null, while the false flags mark fields that
        // must be set.
        encoder0.encode(installedScriptsInfo, 104, true);
        encoder0.encode(reservedInterface, 112, false);
        encoder0.encode(providerInfo, 120, false);
        encoder0.encode(contentSettings, 128, false, WorkerContentSettingsProxy.MANAGER);
        encoder0.encode(loaderFactoryBundle, 136, false);
        encoder0.encode(subresourceLoaderUpdaterRequest, 144, false);
        encoder0.encode(serviceWorkerToken, 152, false);
        encoder0.encode(dispatchTime, 160);
        encoder0.encode(mainScriptLoadParams, 168, true);
    }
}
