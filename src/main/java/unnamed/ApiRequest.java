/*
 * Built per call from the user's token. getHeaders returns a new map with a single "token" entry,
 * meant for an ApiService method's header-map argument.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries the token of one call; the payload travels separately as the call's own argument.
 */
public class ApiRequest<T> {

    private final String token;

    public ApiRequest(String token, T payload) {
        this.token = token;
    }

    public ApiRequest(String token) {
        this.token = token;
    }

    public Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // A null token becomes an empty string because Retrofit rejects a header map that holds a
        // null value.
        headers.put("token", token == null ? "" : token);
        return headers;
    }
}
