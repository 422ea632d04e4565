/*
 * Declares a message that exposes both its headers and its body.
 */
package app.codec.headers;

public interface HeadersMessage extends Message2 {
    Headers2 getHeaders();
    MessageBody getBody();
}
