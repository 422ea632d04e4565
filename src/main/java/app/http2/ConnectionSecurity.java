/*
 * Marks a connection as using TLS or plain text.
 */
package app.http2;

@Deprecated
public enum ConnectionSecurity {
    TLS,
    PLAINTEXT,
}
