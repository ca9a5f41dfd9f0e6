package app.json;

import java.net.URL;

/**
 * The name the SDK's services component uses for {@link NetworkClient}.
 */
public class JsonClient extends NetworkClient {
    public JsonClient(URL baseUrl, NetworkConfig config, Serializer serializer) {
        super(baseUrl, config, serializer);
    }
}
