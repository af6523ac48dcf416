package app.http;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

import logging.Logger;

public final class HttpResponseReader implements Closeable {
  public final HttpURLConnection connection;

  public HttpResponseReader(HttpURLConnection connection) {
    this.connection = connection;
  }

  /**
   * Returns null for any 2xx status, otherwise a message with the URL, the status code and the
   * error body (if the server sent one). If the status itself cannot be read, the request counts
   * as failed.
   */
  public final String readErrorMessage() {
    boolean successful;
    try {
      // Integer division: 204 / 100 == 2, so the whole 200 to 299 range counts as success.
      successful = connection.getResponseCode() / 100 == 2;
    } catch (IOException e) {
      successful = false;
    }
    if (!successful) {
      try {
        StringBuilder e = new StringBuilder();
        e.append("Unable to fetch ");
        e.append(connection.getURL());
        e.append(". Failed with ");
        e.append(connection.getResponseCode());
        e.append("\n");

        InputStream errorStream = connection.getErrorStream();
        if (errorStream == null) {
          return e.toString();
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(errorStream));
        StringBuilder errorMsg = new StringBuilder();
        try {
          String line;
          while ((line = in.readLine()) != null) {
            errorMsg.append(line);
            errorMsg.append('\n');
          }
        } finally {
          try {
            in.close();
          } catch (Exception ignored) {
          }
        }
        e.append(errorMsg.toString());

        return e.toString();
      } catch (IOException e) {
        Logger.warning("get error failed ");
        return e.getMessage();
      }
    }
    return null;
  }

  @Override
  public final void close() {
    connection.disconnect();
  }
}
