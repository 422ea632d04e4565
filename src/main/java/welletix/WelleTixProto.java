/*
 * Holds the protobuf descriptor and reflection accessor table for one message type, built once
 * when the class loads. fileDescriptor is parsed from the embedded serialized descriptor string,
 * linked to the Duration and wrappers descriptors and to a third from d_2.c(). The message
 * descriptor is the first message type in that file. The accessor table binds it to five field
 * names in declaration order. The static block then registers the extension d_2.a and calls
 * internalUpdateFileDescriptor, so the descriptor's options are read again with that extension
 * known.
 */
package welletix;

import com.google.protobuf.Descriptors;
import com.google.protobuf.DurationProto;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.WrappersProto;

import nb0.d_2;

public final class WelleTixProto {

    /**
     * Static initializers run in textual order, so this field is already built when
     * messageDescriptor reads it through getFileDescriptor.
     */
    public static com.google.protobuf.Descriptors.FileDescriptor fileDescriptor = com.google.protobuf.Descriptors.FileDescriptor
            .internalBuildGeneratedFileFrom(new String[]{ "\nsenvoy/extensions" +
            "/load_balancing_policies/client_side_weighted_round_robin/v3/clien" +
            "t_side_weighted_round_robin.proto\022Lenvoy.extensions.load_balanc" +
            "ing_policies.client_side_weighted_round_robin.v3\032\036google/protob" +
            "uf/duration.proto\032\036google/protobuf/wrappers.proto\032\035udpa/annot" +
            "ations/status.proto\"\275\002\n\034WelleTix\022:\n\026enabl" +
            "e_oob_load_report\030\001 \001(\0132\032.google.protobuf.BoolValue\0227\n\024oob_re" +
            "porting_period\030\002 \001(\0132\031.google.protobuf.Duration\0222\n\017blackout_pe" +
            "riod\030\003 \001(\0132\031.google.protobuf.Duration\022;\n\030weight_expiration_peri" +
            "od\030\004 \001(\0132\031.google.protobuf.Duration\0227\n\024weight_update_period\030\005 " +
            "\001(\0132\031.google.protobuf.DurationB\242\002\nZio.envoyproxy.envoy.extensions." +
            "load_balancing_policies.client_side_weighted_round_robin.v3B!Clie" +
            "ntSideWeightedRoundRobinProtoP\001Z\226\001github.com/envoyproxy/go-contr" +
            "ol-plane/envoy/extensions/load_balancing_policies/client_side_wei" +
            "ghted_round_robin/v3;client_side_weighted_round_robinv3\272\200\310\321\006\002\020\002b" +
            "\006proto3" }, new Descriptors.FileDescriptor[]{ DurationProto.getDescriptor(), WrappersProto.getDescriptor(), d_2.c() });
    /**
     * Index 0 picks the first message type declared in the file.
     */
    public static final Descriptors.Descriptor messageDescriptor = WelleTixProto.getFileDescriptor().getMessageTypes().get(0);
    /**
     * The names must match the message's fields in order, because protobuf reflection resolves
     * accessors from them.
     */
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[]{ "EnableOobLoadReport", "OobReportingPeriod", "BlackoutPeriod",
            "WeightExpirationPeriod", "WeightUpdatePeriod", });

    static {
        com.google.protobuf.ExtensionRegistry registry = com.google.protobuf.ExtensionRegistry.newInstance();
        // Without this registration the extension in the descriptor's options stays unparsed.
        registry.add(d_2.a);
        com.google.protobuf.Descriptors.FileDescriptor.internalUpdateFileDescriptor(fileDescriptor, registry);
        // These calls only force the dependency descriptors to load; their results are discarded.
        DurationProto.getDescriptor();
        WrappersProto.getDescriptor();
        d_2.c();
    }

    public static com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
        return fileDescriptor;
    }
}
