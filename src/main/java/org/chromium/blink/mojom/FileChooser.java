package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.InterfaceControlMessagesHelper;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.bindings.SideEffectFreeCloseable;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.Core;
import org.chromium.mojo_base.mojom.FilePath;

/**
 * The mojom interface blink.mojom.FileChooser. This file was missing from the tree: it is written from FileChooser_Internal (its
 * Proxy's methods and its responders' callbacks).
 */
public interface FileChooser extends org.chromium.mojo.bindings.Interface {
    org.chromium.mojo.bindings.Interface.Manager<FileChooser, Proxy> MANAGER = FileChooser_Internal.a;

    interface Proxy extends FileChooser, org.chromium.mojo.bindings.Interface.Proxy {}

    void openFileChooser(FileChooserParams chooserParams, OpenFileChooser_Response callback);
    void enumerateChosenDirectory(FilePath directory, EnumerateChosenDirectory_Response callback);

    interface EnumerateChosenDirectory_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<FileChooserResult> {}
    interface OpenFileChooser_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<FileChooserResult> {}
}
