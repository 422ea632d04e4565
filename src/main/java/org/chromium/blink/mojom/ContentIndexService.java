package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Size;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.skia.mojom.BitmapN32;
import org.chromium.url.mojom.Url;

/**
 * Every call answers through its callback, not a return value. Each _Response type fixes the
 * callback's argument types.
 */
public interface ContentIndexService extends Interface {
    public interface Proxy extends ContentIndexService, Interface.Proxy { }

    /**
     * The answer carries two values: an Integer first, then the array of descriptions.
     */
    interface GetDescriptions_Response extends Callbacks.Callback2<Integer, ContentDescription[]> { }

    interface Add_Response extends Callbacks.Callback1<Integer> { }

    interface Delete_Response extends Callbacks.Callback1<Integer> { }

    interface CheckOfflineCapability_Response extends Callbacks.Callback1<Boolean> { }

    interface GetIconSizes_Response extends Callbacks.Callback1<Size[]> { }

    // Answers with the stored descriptions.
    void getDescriptions(long registrationId,
            ContentIndexService.GetDescriptions_Response callback);

    // Adds a description with its icons.
    void add(long registrationId, ContentDescription description, BitmapN32[] icons, Url launchUrl,
            ContentIndexService.Add_Response callback);

    // Removes the description with the given id.
    void delete(long registrationId, String id,
            ContentIndexService.Delete_Response callback);

    // Answers whether the url works offline.
    void checkOfflineCapability(long registrationId, Url launchUrl,
            ContentIndexService.CheckOfflineCapability_Response callback);

    // Answers with the icon sizes for the category.
    void getIconSizes(int category, ContentIndexService.GetIconSizes_Response callback);
}
