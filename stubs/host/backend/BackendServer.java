// Stand-in for the app's backend (updates.example, ads.example, promo.example): a MockWebServer
// that the JVM reaches as its HTTP proxy (http.proxyHost / http.proxyPort) and that answers from
// the data files beside this class: updates/<package>.json for api/public/<package>/Version, and
// ads/... and promo/... for the images. Used by the start example and tests only.
package backend;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

public final class BackendServer extends Dispatcher {

    private final MockWebServer server = new MockWebServer();

    /** Every URL asked for, in order. */
    public final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.setDispatcher(backend);
        backend.server.start();
        System.setProperty("http.proxyHost", backend.server.getHostName());
        System.setProperty("http.proxyPort", String.valueOf(backend.server.getPort()));
        return backend;
    }

    /** Stops answering; the proxy setting stays, so the app finds the backend down. */
    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = HttpUrl.get(request.getRequestLine().split(" ")[1]);
        requests.add(url.toString());
        String file = url.host().split("\\.")[0] + url.encodedPath();
        if (file.endsWith("/Version"))
            file = "updates/" + url.pathSegments().get(2) + ".json";
        try (InputStream in = BackendServer.class.getResourceAsStream(file)) {
            if (in == null)
                return new MockResponse().setResponseCode(404);
            return new MockResponse()
                    .setHeader("Content-Type", file.endsWith(".png") ? "image/png" : "application/json")
                    .setBody(new Buffer().readFrom(in));
        } catch (IOException e) {
            return new MockResponse().setResponseCode(500);
        }
    }
}
