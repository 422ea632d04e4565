/*
 * One-method interface whose implementations supply a Transport through create.
 */
package auth.token;

import http.Transport;

public interface CredentialFactory {
    Transport create();
}
