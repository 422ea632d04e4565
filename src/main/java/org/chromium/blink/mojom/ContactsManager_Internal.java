/*
 * Wires ContactsManager.select to Mojo request and reply messages. The Proxy copies the six flags
 * into ContactsManagerSelectParams and sends them as message type 0 with flags 1, along with a
 * ContactsManagerSelectResponseParamsForwardToCallback that receives the reply. On the other side,
 * Stub.acceptWithResponder decodes the params and calls the implementation with a
 * ContactsManagerSelectResponseParamsProxyToResponder as its callback. Calling that callback
 * serializes the contacts into ContactsManagerSelectResponseParams under type 0, flags 2 and the
 * request id copied from the incoming header. ForwardToCallback accepts only that type and those
 * flags, decodes the reply and passes the contacts to the original callback.
 */
package org.chromium.blink.mojom;

class ContactsManager_Internal {
  /**
   * This one instance builds every Proxy and Stub, and the Stub passes it to
   * InterfaceControlMessagesHelper for control messages.
   */
  public static final org.chromium.mojo.bindings.Interface.Manager<ContactsManager, ContactsManager.Proxy>
      MANAGER =
          new org.chromium.mojo.bindings.Interface.Manager<ContactsManager, ContactsManager.Proxy>() {
            @Override
            public String getName() {
              return "blink.mojom.ContactsManager";
            }

            @Override
            public int getVersion() {
              return 0;
            }

            @Override
            public ContactsManager[] buildArray(int size) {
              // Returns an array of nulls of the requested length.
              return new ContactsManager[size];
            }

            @Override
            public Proxy buildProxy(org.chromium.mojo.system.Core core,
                    org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
              return new Proxy(core, messageReceiver);
            }

            @Override
            public Stub buildStub(org.chromium.mojo.system.Core core,
                    ContactsManager impl) {
              return new Stub(core, impl);
            }
          };

  public ContactsManager_Internal() {}

  /**
   * Caller side of ContactsManager. It holds no state of its own beyond what AbstractProxy keeps.
   */
  public static final class Proxy extends org.chromium.mojo.bindings.Interface.AbstractProxy implements org.chromium.blink.mojom.ContactsManager.Proxy{
    public Proxy(org.chromium.mojo.system.Core core,
            org.chromium.mojo.bindings.MessageReceiverWithResponder messageReceiver) {
      super(core, messageReceiver);
    }

    /**
     * The parameter names are plural and the struct fields singular: includeNames goes to
     * includeName, and likewise for each flag, while includeMultiple keeps its name.
     */
    @Override
    public void select(boolean includeNames, boolean includeEmails, boolean includeTelephones, boolean includeAddresses, boolean includeIcons, boolean includeMultiple, org.chromium.blink.mojom.ContactsManager.Select_Response callback) {
      // The flags are copied into a fresh params struct, and its encode later packs them into the
      // byte at offset 8. The callback is wrapped in a ForwardToCallback, so it is called by the
      // reply message, not during this call.
      ContactsManager_Internal.ContactsManagerSelectParams _message = new ContactsManager_Internal.ContactsManagerSelectParams();
      _message.includeName = includeNames;
      _message.includeEmail = includeEmails;
      _message.includeTelephone = includeTelephones;
      _message.includeAddress = includeAddresses;
      _message.includeIcon = includeIcons;
      _message.includeMultiple = includeMultiple;
      // Ordinal 0 is select; the reply goes to the callback.
      getProxyHandler().getMessageReceiver().acceptWithResponder(
          _message.serializeWithHeader(getProxyHandler().getCore(),
          new org.chromium.mojo.bindings.MessageHeader(
              0, 1, 0L)),
          new ContactsManager_Internal.ContactsManagerSelectResponseParamsForwardToCallback(callback));
    }
  }

  /**
   * Receiving side: it decodes select requests and gives the implementation a callback that sends
   * the reply through the receiver that came with the request.
   */
  public static final class Stub extends org.chromium.mojo.bindings.Interface.Stub<
                ContactsManager> {
    public Stub(org.chromium.mojo.system.Core core, ContactsManager impl) {
      super(core, impl);
    }

    /**
     * select expects a reply, so it arrives on this path. The Stub's accept has no case 0 and would
     * reject it.
     */
    @Override
    public boolean acceptWithResponder(org.chromium.mojo.bindings.Message message,
                  org.chromium.mojo.bindings.MessageReceiver receiver) {
      try {
        org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                message.asServiceMessage();
        // Below, validateHeader gets 5 when flag 4 is set and 1 otherwise.
        org.chromium.mojo.bindings.MessageHeader header =
                messageWithHeader.getHeader();
        // Reject messages whose header flags do not fit this call.
        if (!header.validateHeader(header.hasFlag(4) ? 5 : 1)) {
          return false;
        }
        switch (header.getType()) {
          // Interface control message.
          case -1:
            return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                .handleRun(getCore(),
                    MANAGER, messageWithHeader, receiver);
          case 0: {
            // The params are decoded before the callback is built, so a payload that fails to
            // decode goes to the catch and the implementation is never called.
            ContactsManagerSelectParams data = ContactsManagerSelectParams.decodeMessage(messageWithHeader.getPayload());
            // The responder keeps this message's request id and receiver, which ties the later
            // reply to this request.
            org.chromium.blink.mojom.ContactsManager.Select_Response callback =
                new ContactsManagerSelectResponseParamsProxyToResponder(getCore(), receiver, header.getRequestId());
            getImpl().select(data.includeName, data.includeEmail, data.includeTelephone, data.includeAddress, data.includeIcon, data.includeMultiple, callback);
            // A return of true means the request was dispatched. The reply is sent only when the
            // implementation calls the callback, which may happen after this method returns.
            return true;
          }
          default:
            return false;
        }
      } catch (org.chromium.mojo.bindings.DeserializationException e) {
        // Decoding failures are printed to standard error and reported as unhandled.
        System.err.println(e.toString());
        return false;
      }
    }

    /**
     * One-way path: only the type -2 control message is handled here. A select message arriving on
     * this path has no case and returns false.
     */
    @Override
    public boolean accept(org.chromium.mojo.bindings.Message message) {
      try {
        org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                message.asServiceMessage();
        // Below, validateHeader gets 4 when flag 4 is set and 0 otherwise.
        org.chromium.mojo.bindings.MessageHeader header =
                messageWithHeader.getHeader();
        // Reject messages whose header flags do not fit this call.
        if (!header.validateHeader(!header.hasFlag(4) ? 0 : 4)) {
          return false;
        }
        switch (header.getType()) {
          // Interface control message.
          case -2:
            return org.chromium.mojo.bindings.InterfaceControlMessagesHelper
                .handleRunOrClosePipe(MANAGER, messageWithHeader);
          default:
            return false;
        }
      } catch (org.chromium.mojo.bindings.DeserializationException e) {
        System.err.println(e.toString());
        return false;
      }
    }
  }

  /**
   * Receives the select reply on the caller side and passes the decoded contacts to the stored
   * callback.
   */
  public static class ContactsManagerSelectResponseParamsForwardToCallback extends
          org.chromium.mojo.bindings.SideEffectFreeCloseable implements
          org.chromium.mojo.bindings.MessageReceiver {
      /**
       * Set to the callback given to Proxy.select, and called once for each reply this receiver
       * accepts.
       */
      public final org.chromium.blink.mojom.ContactsManager.Select_Response mCallback;
      public ContactsManagerSelectResponseParamsForwardToCallback(
              org.chromium.blink.mojom.ContactsManager.Select_Response callback) {
          mCallback = callback;
      }

      @Override
      public boolean accept(org.chromium.mojo.bindings.Message message) {
          try {
              org.chromium.mojo.bindings.ServiceMessage messageWithHeader =
                      message.asServiceMessage();
              // Only type 0 with flags 2 passes this check, which is exactly the header that
              // ProxyToResponder.call builds.
              if (!messageWithHeader.getHeader().validateHeader(0,
                      2)) {
                  return false;
              }
              ContactsManagerSelectResponseParams response =
                      ContactsManagerSelectResponseParams.decodeMessage(messageWithHeader.getPayload());
              // contacts may be null, because the reply struct reads its pointer with flag true.
              mCallback.call(
                      response.contacts);
              return true;
          } catch (org.chromium.mojo.bindings.DeserializationException e) {
              return false;
          }
      }
  }

  /**
   * Callback handed to the implementation on the Stub side. Calling it sends the reply, with the
   * stored request id, through the stored receiver.
   */
  public static class ContactsManagerSelectResponseParamsProxyToResponder implements org.chromium.blink.mojom.ContactsManager.Select_Response {
      public final org.chromium.mojo.system.Core mCore;
      public final org.chromium.mojo.bindings.MessageReceiver mMessageReceiver;
      /**
       * Copied from the request header, so the reply header carries the same id as the request.
       */
      public final long mRequestId;
      public ContactsManagerSelectResponseParamsProxyToResponder(
              org.chromium.mojo.system.Core core,
              org.chromium.mojo.bindings.MessageReceiver messageReceiver, long requestId) {
          mCore = core;
          mMessageReceiver = messageReceiver;
          mRequestId = requestId;
      }

      @Override
      public void call(
              org.chromium.blink.mojom.ContactInfo[] contacts) {
          // A null contacts array is allowed here, and ContactsManagerSelectResponseParams.encode
          // writes it as a null pointer.
          ContactsManagerSelectResponseParams _response = new ContactsManagerSelectResponseParams();
          _response.contacts = contacts;
          // Type 0 matches the request's message type, and flags 2 is the value ForwardToCallback
          // checks for.
          org.chromium.mojo.bindings.ServiceMessage _message =
                  _response.serializeWithHeader(mCore,
                  new org.chromium.mojo.bindings.MessageHeader(0,
                          2, mRequestId));
          // The result of accept is ignored, so a refused reply goes unnoticed here.
          mMessageReceiver.accept(_message);
      }
  }

  /**
   * Wire form of the select flags: 16 bytes, the 8-byte header followed by the byte at offset 8
   * that holds all six booleans.
   */
  public static final class ContactsManagerSelectParams extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 16;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{
      // bit 0: include name, bit 1: include email, bit 2: include phone
      // number, bit 3: include address, bit 4: include icon, bit 5: select
      // multiple contacts
      new org.chromium.mojo.bindings.DataHeader(16, 0)
    };
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean includeName;
    public boolean includeEmail;
    public boolean includeTelephone;
    public boolean includeAddress;
    public boolean includeIcon;
    public boolean includeMultiple;

    public ContactsManagerSelectParams(int version) {
        super(STRUCT_SIZE, version);
      }

    public ContactsManagerSelectParams() {
      this(0);
    }

    /**
     * A null decoder gives null. Otherwise the header's version is kept, and each boolean is read
     * from byte 8 at its own bit.
     */
    public static ContactsManagerSelectParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
      if (decoder0 == null) {
        return null;
      }
      decoder0.increaseStackDepth();
      try {
        org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
        int _version = mainDataHeader.elementsOrVersion;
        ContactsManagerSelectParams result = new ContactsManagerSelectParams(_version);
        // The bit indices here must match the encode calls in encode(), or flags are read into the wrong
        // fields.
        result.includeName = decoder0.readBoolean(8, 0);
        result.includeEmail = decoder0.readBoolean(8, 1);
        result.includeTelephone = decoder0.readBoolean(8, 2);
        result.includeAddress = decoder0.readBoolean(8, 3);
        result.includeIcon = decoder0.readBoolean(8, 4);
        result.includeMultiple = decoder0.readBoolean(8, 5);

        return result;
      } finally {
        decoder0.decreaseStackDepth();
      }
    }

    public static ContactsManagerSelectParams decodeMessage(org.chromium.mojo.bindings.Message message) {
      return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
      // All six calls write into the same byte at offset 8. For example, with only includeName and
      // includeMultiple true, bits 0 and 5 are set and bits 1 to 4 are written as false.
      org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
      encoder0.encode(this.includeName, 8, 0);
      encoder0.encode(this.includeEmail, 8, 1);
      encoder0.encode(this.includeTelephone, 8, 2);
      encoder0.encode(this.includeAddress, 8, 3);
      encoder0.encode(this.includeIcon, 8, 4);
      encoder0.encode(this.includeMultiple, 8, 5);
    }
  }

  /**
   * Wire form of the select reply: 16 bytes, the header plus one pointer at offset 8 to an array
   * of ContactInfo pointers.
   */
  public static final class ContactsManagerSelectResponseParams extends org.chromium.mojo.bindings.Struct {

    private static final int STRUCT_SIZE = 16;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[]{new org.chromium.mojo.bindings.DataHeader(STRUCT_SIZE, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public org.chromium.blink.mojom.ContactInfo[] contacts;

    public ContactsManagerSelectResponseParams(int version) {
      super(STRUCT_SIZE, version);
    }

    public ContactsManagerSelectResponseParams() {
      this(0);
    }

    public static ContactsManagerSelectResponseParams decode(org.chromium.mojo.bindings.Decoder decoder0) {
      if (decoder0 == null) {
        return null;
      }
      decoder0.increaseStackDepth();
      try {
        org.chromium.mojo.bindings.DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(VERSION_ARRAY);
        int _version = mainDataHeader.elementsOrVersion;
        ContactsManagerSelectResponseParams result = new ContactsManagerSelectResponseParams(_version);
        {
          // With flag true, a null pointer yields null contacts, while a present array of length 0
          // yields an empty array.
          org.chromium.mojo.bindings.Decoder decoder1 = decoder0.readPointer(8, true);
          if (decoder1 == null) {
            result.contacts = null;
          } else {
            org.chromium.mojo.bindings.DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);
            result.contacts = new org.chromium.blink.mojom.ContactInfo[si1.elementsOrVersion];
            for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {
              {
                // Each element pointer at 8 * i1 + 8 is read with flag false and decoded by
                // ContactInfo.decode, which then decodes its own five arrays.
                org.chromium.mojo.bindings.Decoder decoder2 = decoder1.readPointer(8 * i1 + 8, false);
                result.contacts[i1] = org.chromium.blink.mojom.ContactInfo.decode(decoder2);
              }
            }
          }
        }
        return result;
      } finally {
        decoder0.decreaseStackDepth();
      }
    }

    public static ContactsManagerSelectResponseParams decodeMessage(org.chromium.mojo.bindings.Message message) {
      return decode(new org.chromium.mojo.bindings.Decoder(message));
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder) {
      org.chromium.mojo.bindings.Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);

      // Null contacts become a null pointer with flag true, which decode maps back to null.
      if (this.contacts == null) {
        encoder0.encodeNullPointer(8, true);
      } else {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.encodePointerArray(this.contacts.length, 8, -1);
        for (int i0 = 0; i0 < this.contacts.length; ++i0) {
          // Each ContactInfo is passed as a struct with flag false: element 0 goes at offset 8 and
          // element 1 at offset 16.
          encoder1.encode(this.contacts[i0], 8 * i0 + 8, false);
        }
      }
    }
  }
}
