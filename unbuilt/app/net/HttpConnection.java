/*
 * Wraps an HttpURLConnection so it can be used in try-with-resources, with close disconnecting it.
 * readErrorBody returns null for a success; otherwise it returns the URL, the status code and the
 * error stream text.
 */
package app.net;

import app.log.Logger2;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpConnection implements Closeable {
    public final HttpURLConnection connection;

    public HttpConnection(HttpURLConnection connection) {
        this.connection = connection;
    }

    public String readErrorBody() {
        try {
            // Integer division turns any 2xx code into 2 (204 / 100 = 2). If reading the code
            // throws here, control goes on to the message path.
            if (connection.getResponseCode() / 100 == 2) {
                return null;
            }
        } catch (IOException e) {
            // ignore
        }
        try {
            String result = "Unable to fetch ";
            result += connection.getURL();
            result += ". Failed with ";
            result += connection.getResponseCode();
            result += "\n";
            InputStream errorStream = connection.getErrorStream();
            if (errorStream == null) {
                return result;
            }
            // Decodes with the platform default charset, and adds back the newline that readLine
            // removes from each line.
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
            try {
                StringBuilder builder = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line).append('\n');
                }
                result += builder.toString();
            } finally {
                try {
                    reader.close();
                } catch (Exception e) {
                    // ignore
                }
            }
            return result;
        } catch (IOException e) {
            Logger2.error("get error failed ", e);
            // Any IOException above, including a second getResponseCode failure, returns only its
            // message.
            return e.getMessage();
        }
    }

    @Override
    public void close() {
        connection.disconnect();
    }
}
