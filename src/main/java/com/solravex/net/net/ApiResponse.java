/*
 * Blocking JSON-over-HTTP client behind every server call: request builds the URL from a base read
 * from app metadata plus the path, sends the body if there is one, and parses the reply with Gson
 * into the given type. Every failure is caught and printed, so callers always get an object and
 * must test getData for null.
 */
package com.solravex.net.net;

import com.google.gson.Gson;
import com.solravex.net.net.util.PublicUtil;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The server's reply to one request. The server is found at the manifest's API_BASE_URL meta-data.
 * When it can't be reached, or answers with an error, the reply has no data.
 */
public class ApiResponse {
    private static final Gson GSON = new Gson();
    private Object data;

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        // Unchecked cast: the caller's expected type must match the Type given to request, or a
        // ClassCastException surfaces at the caller's assignment.
        return (T) data;
    }

    /**
     * Blocks: call it off the main thread. With a body the request is a POST of the body as JSON,
     * else a GET; the reply's JSON is read as type.
     */
    public static ApiResponse request(String path, Object body, Type type) {
        ApiResponse response = new ApiResponse();
        try {
            URL url = new URL(PublicUtil.metadata(CacheUtils.context, "API_BASE_URL") + path);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            // Timeouts in milliseconds: 5 seconds to connect, 10 seconds between reads.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(10000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (Writer writer = new OutputStreamWriter(connection.getOutputStream(), StandardCharsets.UTF_8)) {
                    GSON.toJson(body, writer);
                }
            }
            // getInputStream throws IOException on an HTTP error status, which lands in the catch
            // and leaves data null.
            try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                response.data = GSON.fromJson(reader, type);
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return response;
    }
}
