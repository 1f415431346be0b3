/*
 * Stand-in for a device feature that the JVM under Robolectric lacks: Android's HttpURLConnection
 * takes PATCH (Api.update sends it), the JDK's refuses it. Installed by the tests and the start
 * command, this URL handler gives http: URLs a connection that sends any method through the JDK's
 * HttpClient, with the request's headers and body, and reads back the status, headers and body.
 */
package http;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.URLStreamHandlerFactory;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.List;
import java.util.Map;

public final class AndroidHttp implements URLStreamHandlerFactory {
    private static final HttpClient CLIENT = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(15)).build();
    private static boolean installed;

    public static synchronized void install() {
        if (installed) return;
        try {
            URL.setURLStreamHandlerFactory(new AndroidHttp());
        } catch (Error setBySandboxBefore) {
            // URL takes one factory per JVM: an earlier Robolectric sandbox set this one.
        }
        installed = true;
    }

    @Override public URLStreamHandler createURLStreamHandler(String protocol) {
        if (!"http".equals(protocol)) return null;
        return new URLStreamHandler() {
            @Override protected URLConnection openConnection(URL url) {
                return new Connection(url);
            }
        };
    }

    static final class Connection extends HttpURLConnection {
        private final ByteArrayOutputStream body = new ByteArrayOutputStream();
        private HttpResponse<byte[]> response;

        Connection(URL url) {
            super(url);
        }

        /**
         * Any method is stored as given. The JDK's HttpURLConnection throws ProtocolException when
         * a method is set once connected; this never does.
         */
        @Override public void setRequestMethod(String method) {
            this.method = method;
        }

        @Override public OutputStream getOutputStream() {
            return body;
        }

        @Override public void connect() throws IOException {
            if (response != null) return;
            try {
                // HttpURLConnection takes a read timeout of 0 as no limit, but here it becomes one
                // second. The timeout also bounds the whole exchange, not each read.
                HttpRequest.Builder request = HttpRequest.newBuilder(url.toURI()).timeout(Duration.ofMillis(Math.max(getReadTimeout(), 1000)));
                for (Map.Entry<String, List<String>> h : getRequestProperties().entrySet()) {
                    for (String value : h.getValue()) request.header(h.getKey(), value);
                }
                request.method(method, doOutput ? HttpRequest.BodyPublishers.ofByteArray(body.toByteArray()) : HttpRequest.BodyPublishers.noBody());
                response = CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofByteArray());
                connected = true;
            } catch (URISyntaxException e) {
                throw new IOException(e);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IOException(e);
            }
        }

        @Override public int getResponseCode() throws IOException {
            connect();
            return response.statusCode();
        }

        @Override public InputStream getInputStream() throws IOException {
            if (getResponseCode() >= 400) throw new IOException("HTTP " + response.statusCode() + " for " + url);
            return new ByteArrayInputStream(response.body());
        }

        @Override public InputStream getErrorStream() {
            return response != null && response.statusCode() >= 400 ? new ByteArrayInputStream(response.body()) : null;
        }

        /**
         * Before connect this gives null, where HttpURLConnection connects in order to answer.
         */
        @Override public String getHeaderField(String name) {
            return response == null ? null : response.headers().firstValue(name).orElse(null);
        }

        @Override public void disconnect() {
            response = null;
        }

        @Override public boolean usingProxy() {
            return false;
        }
    }
}
