/*
 * Performs a synchronous GET or POST over HttpURLConnection and returns the response body as text.
 * Headers with an empty key or value are skipped. Gzip is requested and is decoded only when the
 * server uses it. A 200 JSON body gets HttpCode and Set-Cookie fields added before it is
 * serialised again. Any non-200 code is thrown as HttpException; other failures are logged and
 * leave the result null, or the raw text if reading had finished.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.json.JSONObject;

public class HttpUtil implements Requester {

    public static final String[] httpMethods = {"GET", "POST"};

    /**
     * Headers may be null, and data is written only when it is non-null and non-empty.
     */
    public static String request(int httpMethod, String url, HashMap<String, String> headers, byte[] data) throws HttpException {
        if (Logger.enabled) {
            Logger.log("http: " + url);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    // Logs only the header pairs that the request loop below will actually send.
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        Logger.log("http headers key:" + entry.getKey() + " value:" + entry.getValue());
                    }
                }
            }
            if (data != null) {
                Logger.log("http data length:" + data.length);
            }
        }

        String responseBody = null;
        BufferedReader reader = null;
        DataOutputStream writer = null;
        try {
            URL httpUrl = new URL(url);
            HttpURLConnection connection = (HttpURLConnection) httpUrl.openConnection();
            // 0 = GET, 1 = POST (index into httpMethods)
            if (httpMethod == 0) {
                connection.setDoOutput(false);
            } else if (httpMethod == 1) {
                connection.setDoOutput(true);
            } else {
                Logger.error(null);
            }
            connection.setRequestMethod(httpMethods[httpMethod]);
            if (headers != null && !headers.isEmpty()) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                        connection.addRequestProperty(entry.getKey(), entry.getValue());
                    } else {
                        Logger.error(null);
                    }
                }
            }
            // This is set after the caller's headers, so it replaces any Accept-Encoding they
            // supplied.
            connection.setRequestProperty("Accept-Encoding", "gzip");
            if (data != null && data.length > 0) {
                // getOutputStream connects, so every header must already be set before this point.
                writer = new DataOutputStream(connection.getOutputStream());
                writer.write(data);
                writer.flush();
                writer.close();
            }
            int code = connection.getResponseCode();
            if (code == 200) {
                // getContentLength returns -1 when the server sends no length, as with chunked
                // replies, so such replies pass this check.
                if (connection.getContentLength() < 10 * 1024) { // responses of 10 KB or more are skipped
                    InputStream inputStream = connection.getInputStream();
                    if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                        reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(inputStream)));
                    } else {
                        reader = new BufferedReader(new InputStreamReader(inputStream));
                    }
                    // available() only sizes the builder's first buffer; the loop grows it as
                    // needed.
                    StringBuilder strBuilder = new StringBuilder(inputStream.available());
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // readLine strips line breaks, so each line is re-terminated with \n,
                        // which leaves a trailing newline.
                        strBuilder.append(line).append("\n");
                    }
                    // if the body is not JSON, the raw text is returned
                    responseBody = strBuilder.toString();
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // Reached only when the body parsed as a JSON object; the status and
                    // Set-Cookie header are merged into it.
                    jsonObject.put("HttpCode", 200);
                    jsonObject.put("Set-Cookie", connection.getHeaderField("Set-Cookie"));
                    responseBody = jsonObject.toString();
                } else {
                    Logger.error(null);
                }
            } else {
                throw new HttpException(code, connection.getResponseMessage());
            }
        } catch (Throwable throwable) {
            Logger.error(throwable);
            // Only HttpException propagates; other throwables, including JSON parse errors, end
            // here after logging.
            if (throwable instanceof HttpException) {
                throw (HttpException)throwable;
            }
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignore) {}
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignore) {}
            }
        }
        if (Logger.enabled) {
            Logger.log("http response: " + responseBody);
        }
        return responseBody;
    }

}
