/*
 * Stand-in for RxHttp, which no registry here serves: a GET of the path under the base address that
 * Bootstrap sets, with the parameters in the query, its JSON body parsed with Gson.
 */
package k.f.i;

import com.google.gson.Gson;
import com.rxjava.rxlife.ObservableLife;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class RequestBuilder {
    static String baseUrl = "";
    final String path;
    final Map<String, Object> params = new LinkedHashMap<>();

    RequestBuilder(String path) {
        this.path = path;
    }

    public <T> ObservableLife<T> parse(Class<T> type) {
        return new ObservableLife<>(this, type);
    }

    public <T> T execute(Class<T> type) throws IOException {
        StringBuilder url = new StringBuilder(baseUrl).append(path);
        char separator = '?';
        for (Map.Entry<String, Object> param : params.entrySet()) {
            url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue() == null ? "" : param.getValue().toString(), "UTF-8"));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);
        try {
            // Only status 200 counts as success in this stub, while RxHttp, built on OkHttp,
            // accepts any 2xx status.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                T result = new Gson().fromJson(body.toString(StandardCharsets.UTF_8.name()), type);
                if (result == null) {
                    throw new IOException("empty body for " + url);
                }
                return result;
            }
        } finally {
            connection.disconnect();
        }
    }
}
