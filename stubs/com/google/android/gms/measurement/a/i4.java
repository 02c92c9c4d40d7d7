/*
 * Stand-in for Play services' measurement library (not served here): the payload's compression.
 */
package com.google.android.gms.measurement.a;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

class i4 {

   /** The data, gzipped. */
   byte[] b(byte[] data) throws IOException {
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
         gzip.write(data);
      }
      return bytes.toByteArray();
   }
}
