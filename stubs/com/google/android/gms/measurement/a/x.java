/*
 * Stand-in for Play services' measurement library (not served here): the network uploader.
 */
package com.google.android.gms.measurement.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Opens HTTP connections (60 s connect, 61 s read timeout) and reads response bodies whole.
 */
class x extends b4 {

   x(c4 owner) {
      super(owner);
   }

   @Override
   protected boolean s() {
      return false;
   }

   HttpURLConnection a(URL url) throws IOException {
      HttpURLConnection connection = (HttpURLConnection) url.openConnection();
      connection.setConnectTimeout(60000);
      connection.setReadTimeout(61000);
      return connection;
   }

   /** The response body. */
   byte[] readResponse(HttpURLConnection connection) throws IOException {
      ByteArrayOutputStream body = new ByteArrayOutputStream();
      try (InputStream stream = connection.getInputStream()) {
         stream.transferTo(body);
      }
      return body.toByteArray();
   }
}
