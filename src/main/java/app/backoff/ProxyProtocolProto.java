package app.backoff;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessageV3;
import annotations.StatusProto;

public final class ProxyProtocolProto {
    public static final Descriptors.Descriptor descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable accessorTable;
    public static Descriptors.FileDescriptor
            fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{
            "\n)envoy/config/core/v3/proxy_protocol" +
                    ".proto\u0012\u0014envoy.config.core.v3\u001a\u001dudpa/annotations/status.proto\"t\n\u0013ProxyProtocolConfig\u0012B\n\u0007version\u0018\u0001" +
                    " \u0001(\u000e21.envoy.config.core.v3.ProxyProtocolConfig" +
                    ".Version\"\u0019\n\u0007Version\u0012\u0006\n\u0002V1\u0010\u0000\u0012\u0006\n\u0002V2\u0010\u0001B\u0086\u0001\n\"i" +
                    "o.envoyproxy.envoy.config.core.v3B\u0012ProxyProtocolProtoP\u0001ZBgithub.co" +
                    "m/envoyproxy/go-control-p" +
                    "lane/envoy/config/core/v3;corev3\u00BA\u0080\u00C8\u00D1\u0006\u0002\u0010\u0002b\u0006proto3"}, new Descriptors.FileDescriptor[]{
            StatusProto.getDescriptor()
    });
    static {
        descriptor = getDescriptor().getMessageTypes().get(0);
        String[] strings = new String[]{"Version"};
        accessorTable = new GeneratedMessageV3.FieldAccessorTable(
                ProxyProtocolProto.descriptor,
                strings);
        ExtensionRegistry registry = ExtensionRegistry.newInstance();
        registry.add(StatusProto.status);
        Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        StatusProto.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return fileDescriptor;
    }
}
