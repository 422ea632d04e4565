/*
 * Adds a credential's request metadata to outgoing requests as headers and, when a response fails,
 * decides whether to refresh the credential and re-apply the headers before a retry. A refresh
 * happens when the first WWW-Authenticate value starting with "Bearer " reports invalid_token, or,
 * with no such value, when the status is 401. handleResponse returns true only after both the
 * refresh and the re-intercept succeed.
 */
package auth.token;

import com.google.api.client.util.c0_2;
import com.google.api.client.util.o_2;

import credentials.AuthCredentials;
import http.FailedResponseHandler;
import http.Request;
import http.RequestInterceptor;
import http.Response;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

/**
 * 用来刷新Token
 */
public class BearerTokenHandler implements FailedResponseHandler, RequestInterceptor {

    public static final Logger LOGGER = Logger.getLogger(BearerTokenHandler.class.getName());
    /**
     * find() matches anywhere in the value and allows optional quotes and spaces around the equals
     * sign, as in error="invalid_token".
     */
    public static final Pattern INVALID_TOKEN_PATTERN =
            Pattern.compile("\\s*error\\s*=\\s*\"?invalid_token\"?");

    public final AuthCredentials credential;

    public BearerTokenHandler(AuthCredentials credential) {
        c0_2.d(credential);
        this.credential = credential;
    }

    @Override
    public boolean handleResponse(Request request, Response response, boolean supportsRetry) {
        boolean updateAccessToken = false;
        List<String> wwwAuthenticateList = response.getHeaders().getAuthenticateList();
        // True only once a Bearer challenge is found; a null list leaves it false, so the 401 rule
        // decides.
        boolean foundBearerOrNullWwwAuthenticate = false;
        if (wwwAuthenticateList != null) {
            // Only the first Bearer challenge decides
            for (String wwwAuthenticate : wwwAuthenticateList) {
                if (wwwAuthenticate.startsWith("Bearer ")) {
                    foundBearerOrNullWwwAuthenticate = true;
                    updateAccessToken = INVALID_TOKEN_PATTERN.matcher(wwwAuthenticate).find();
                    break;
                }
            }
        }
        if (!foundBearerOrNullWwwAuthenticate) {
            updateAccessToken = response.getStatusCode() == 401;
        }
        if (updateAccessToken) {
            // Try to get a new access token, and then try the request again later
            try {
                // The refreshed metadata is written onto this same request, which the caller may
                // then send again.
                credential.refresh();
                intercept(request);
                return true;
            } catch (IOException exception) {
                // An IOException from refresh or from intercept is logged, and the method returns
                // false.
                LOGGER.log(Level.SEVERE, "unable to refresh token", exception);
            }
        }
        return false;
    }

    @Override
    public void intercept(Request request) throws IOException {
        // Registered before the metadata check, even when no headers are added.
        request.setInterceptor(this);
        if (!credential.hasRequestMetadata()) {
            return;
        }
        o_2 headers = request.getHeaders();
        URI uri = null;
        if (request.getUrl() != null) {
            uri = request.getUrl().toUri();
        }
        Map<String, List<String>> requestMetadata = credential.getRequestMetadata(uri);
        if (requestMetadata == null) {
            return;
        }
        for (Map.Entry<String, List<String>> entry : requestMetadata.entrySet()) {
            String headerName = entry.getKey();
            // Each value list is copied before storing, so the header does not share the
            // credential map's list.
            List<String> headerValues = new ArrayList<String>();
            headerValues.addAll(entry.getValue());
            headers.put(headerName, headerValues);
        }
    }

}
