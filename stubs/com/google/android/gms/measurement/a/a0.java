/*
 * Stand-in for Play services' measurement library (not served here): hands an upload's outcome
 * to its callback on the worker.
 */
package com.google.android.gms.measurement.a;

import java.util.List;
import java.util.Map;

final class a0 implements Runnable {
   private final String a;
   private final z b;
   private final int c;
   private final Throwable d;
   private final byte[] e;
   private final Map<String, List<String>> f;

   a0(String appId, z callback, int responseCode, Throwable error, byte[] response,
         Map<String, List<String>> headers) {
      this.a = appId;
      this.b = callback;
      this.c = responseCode;
      this.d = error;
      this.e = response;
      this.f = headers;
   }

   @Override
   public final void run() {
      this.b.a(this.a, this.c, this.d, this.e, this.f);
   }
}
