/*
 * Stand-in for Play services' measurement library (not served here): what receives an upload's
 * outcome.
 */
package com.google.android.gms.measurement.a;

import java.util.List;
import java.util.Map;

interface z {
   void a(String appId, int responseCode, Throwable error, byte[] response,
         Map<String, List<String>> headers);
}
