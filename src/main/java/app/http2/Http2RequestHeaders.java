/*
 * Builds the HTTP/2 header list for a gRPC request. Pseudo-headers and fixed headers come first,
 * then the caller's metadata. createRequestHeaders first calls discardAll on the metadata for the
 * keys it writes itself. appendHeaders then serializes what remains and adds each name-value pair,
 * skipping empty names and names that start with a colon.
 */
package app.http2;

import com.google.common.base.Preconditions;

import io.grpc.internal.GrpcUtil;
import io.grpc.internal.TransportFrameUtil;

import java.util.ArrayList;
import java.util.List;

import okio.ByteString;

import rpc.HeaderAccess;
import rpc.PrivacyConfigCache;

public class Http2RequestHeaders {

  /**
   * Shared constants, so every request list holds these same Header instances.
   */
  public static final framing.Header httpsScheme =
        new framing.Header(framing.Header.TARGET_SCHEME, "https");
  public static final framing.Header httpScheme =
        new framing.Header(framing.Header.TARGET_SCHEME, "http");
  public static final framing.Header getMethod =
        new framing.Header(framing.Header.TARGET_METHOD, "GET");
  public static final framing.Header postMethod =
        new framing.Header(framing.Header.TARGET_METHOD, "POST");
  public static final framing.Header grpcContentType =
        new framing.Header(GrpcUtil.CONTENT_TYPE_KEY.name(), "application/grpc");
  public static final framing.Header teTrailers =
        new framing.Header("te", "trailers");

  public static List<framing.Header> createRequestHeaders(
      PrivacyConfigCache headers, String defaultPath, String authority, String userAgent,
      boolean useGet, boolean useHttp) {
    Preconditions.checkNotNull(headers, "headers");
    Preconditions.checkNotNull(defaultPath, "defaultPath");
    Preconditions.checkNotNull(authority, "authority");
    applyRequiredHeaders(headers);
    // The capacity is the metadata count plus the 7 entries added below: scheme, method,
    // authority, path, user-agent, content-type and te.
    List<framing.Header> requestHeaders = new ArrayList<>(HeaderAccess.headerCount(headers) + 7);
    if (useHttp) {
      requestHeaders.add(httpScheme);
    } else {
      requestHeaders.add(httpsScheme);
    }
    if (useGet) {
      requestHeaders.add(getMethod);
    } else {
      requestHeaders.add(postMethod);
    }
    requestHeaders.add(new framing.Header(framing.Header.TARGET_AUTHORITY, authority));
    requestHeaders.add(new framing.Header(framing.Header.TARGET_PATH, defaultPath));
    requestHeaders.add(new framing.Header(GrpcUtil.USER_AGENT_KEY.name(), userAgent));
    requestHeaders.add(grpcContentType);
    requestHeaders.add(teTrailers);
    return appendHeaders(requestHeaders, headers);
  }

  // Drops the headers that are written explicitly above.
  public static void applyRequiredHeaders(PrivacyConfigCache headers) {
    // Without this step a caller-supplied content-type, te or user-agent would be appended by
    // appendHeaders as a second entry.
    headers.discardAll(GrpcUtil.CONTENT_TYPE_KEY);
    headers.discardAll(GrpcUtil.TE_HEADER);
    headers.discardAll(GrpcUtil.USER_AGENT_KEY);
  }

  public static List<framing.Header> appendHeaders(
      List<framing.Header> requestHeaders, PrivacyConfigCache headers) {
    // Names and values come back interleaved, with index i a name and i + 1 its value, hence the
    // step of 2. For example, [a, 1, b, 2] adds a: 1 and b: 2.
    byte[][] serializedHeaders = TransportFrameUtil.toHttp2Headers(headers);
    for (int i = 0; i < serializedHeaders.length; i += 2) {
      ByteString key = ByteString.of(serializedHeaders[i]);
      // Empty names and pseudo-headers are skipped.
      if (key.size() == 0 || key.getByte(0) == ':') {
        continue;
      }
      ByteString value = ByteString.of(serializedHeaders[i + 1]);
      requestHeaders.add(new framing.Header(key, value));
    }
    // Returns the same list it was given, now extended, so the caller's list is changed in place.
    return requestHeaders;
  }
}
