/*
 * Declares a method-less Mojo interface whose MANAGER comes from FrameResourceReleaser_Internal.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface FrameResourceReleaser extends Interface {


    Manager<FrameResourceReleaser, FrameResourceReleaser.Proxy> MANAGER = FrameResourceReleaser_Internal.MANAGER;



    interface Proxy extends FrameResourceReleaser, org.chromium.mojo.bindings.Interface.Proxy { }

}
