/*
 * Declares a font lookup interface with three asynchronous methods, each delivering its single
 * result through a one-argument callback instead of a return value. Results are a map from strings
 * to read-only files, a string array, and one read-only file; MANAGER is taken from
 * AndroidFontLookup_Internal.
 */
package org.chromium.blink.mojom;

import java.util.Map;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.ReadOnlyFile;

public interface AndroidFontLookup extends Interface {
    public static final Interface.Manager<AndroidFontLookup, Proxy> MANAGER = AndroidFontLookup_Internal.MANAGER;

    void fetchAllFontFiles(FetchAllFontFiles_Response callback);

    void getUniqueNameLookupTable(GetUniqueNameLookupTable_Response callback);

    /**
     * The answer for uniqueName arrives only through the callback.
     */
    void matchLocalFontByUniqueName(String uniqueName, MatchLocalFontByUniqueName_Response callback);

    public interface FetchAllFontFiles_Response extends Callbacks.Callback1<Map<String, ReadOnlyFile>> {
    }

    public interface GetUniqueNameLookupTable_Response extends Callbacks.Callback1<String[]> {
    }

    public interface MatchLocalFontByUniqueName_Response extends Callbacks.Callback1<ReadOnlyFile> {
    }

    public interface Proxy extends AndroidFontLookup, Interface.Proxy {
    }
}
