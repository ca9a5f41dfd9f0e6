package app.json;

import java.net.URL;

/**
 * The name the payment service client uses for {@link NetworkClient}.
 */
public class HttpNetwork extends NetworkClient {
    public HttpNetwork(URL baseUrl, NetworkConfig config, Serializer serializer) {
        super(baseUrl, config, serializer);
    }
}
