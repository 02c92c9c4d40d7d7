/*
 * Runnable that makes one HTTP request for an app id and reports the outcome. It opens a
 * connection from the uploader and adds any given headers. When a payload exists, it sends the
 * bytes returned by n().b with gzip encoding. Success, an IOException and any other failure each
 * disconnect the connection and hand a new a0 to f.a().a. Only the other failures rethrow.
 */
package com.google.android.gms.measurement.a;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

final class c0 implements Runnable {
   private final x f;
   private final URL a;
   private final byte[] b;
   private final z c;
   private final String d;
   private final Map<String, String> e;
   
   /**
    * The constructor checks that appId is non-empty and that url and callback are non-null, while
    * payload and headers may be null.
    */
   public c0(x uploader, String appId, URL url, byte[] payload, Map headers, z callback) {
      this.f = uploader;
      com.google.android.gms.common.internal.Preconditions.checkNotEmpty(appId);
      com.google.android.gms.common.internal.Preconditions.checkNotNull(url);
      com.google.android.gms.common.internal.Preconditions.checkNotNull(callback);
      this.a = url;
      this.b = payload;
      this.c = callback;
      this.d = appId;
      this.e = headers;
   }

   @Override
   public final void run() {
      this.f.h();
      OutputStream stream = null;
      HttpURLConnection connection = null;
      Map<String, List<String>> responseHeaders = null;
      // Stays 0 when a failure occurs before getResponseCode, so the failure report then carries
      // code 0.
      int responseCode = 0;
      byte[] response;
      try {
         connection = this.f.a(this.a);
         if (this.e != null) {
            for (Map.Entry<String, String> entry : this.e.entrySet()) {
               connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
         }
         if (this.b != null) {
            byte[] compressed = this.f.n().b(this.b);
            this.f.b().B().a("Uploading data. size", Integer.valueOf(compressed.length));
            connection.setDoOutput(true);
            connection.addRequestProperty("Content-Encoding", "gzip");
            // Fixed-length mode sends exactly compressed.length body bytes, so the length must
            // come from the compressed array and not the original payload.
            connection.setFixedLengthStreamingMode(compressed.length);
            connection.connect();
            stream = connection.getOutputStream();
            stream.write(compressed);
            stream.close();
            // Closed successfully; nothing is left to close if a later step fails.
            stream = null;
         }
         responseCode = connection.getResponseCode();
         responseHeaders = connection.getHeaderFields();
         response = this.f.readResponse(connection);
      } catch (IOException ex) {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException closeError) {
               this.f.b().t().a("Error closing HTTP compressed POST connection output stream. appId", t.a(this.d), closeError);
            }
         }
         if (connection != null) {
            connection.disconnect();
         }
         this.f.a().a(new a0(this.d, this.c, responseCode, ex, null, responseHeaders));
         return;
      } catch (Throwable failure) {
         if (stream != null) {
            try {
               stream.close();
            } catch (IOException closeError) {
               this.f.b().t().a("Error closing HTTP compressed POST connection output stream. appId", t.a(this.d), closeError);
            }
         }
         if (connection != null) {
            connection.disconnect();
         }
         this.f.a().a(new a0(this.d, this.c, responseCode, null, null, responseHeaders));
         throw failure;
      }
      if (connection != null) {
         connection.disconnect();
      }
      // Reached only when no exception occurred, so the response read above is always set here.
      this.f.a().a(new a0(this.d, this.c, responseCode, null, response, responseHeaders));
   }
}
