/*
 * Read-only view shared by Route2 and its Builder, adding no members.
 */
package route.proto;

import com.google.protobuf.MessageOrBuilder;

public interface RouteOrBuilder extends
    MessageOrBuilder {
}
