/*
 * Stand-in for Play services' measurement library (not served here): the monitor, whose
 * channels write to android.util.Log under one tag.
 */
package com.google.android.gms.measurement.a;

import android.util.Log;

class t {
   private final Channel error = new Channel(Log.ERROR);
   private final Channel verbose = new Channel(Log.VERBOSE);

   /** An app id, as a log line shows it. */
   static Object a(String appId) {
      return appId;
   }

   Channel t() {
      return this.error;
   }

   Channel B() {
      return this.verbose;
   }

   String C() {
      return "Measurement";
   }

   final class Channel {
      private final int priority;

      Channel(int priority) {
         this.priority = priority;
      }

      void a(String message) {
         Log.println(this.priority, C(), message);
      }

      void a(String message, Object first) {
         this.a(message + ": " + first);
      }

      void a(String message, Object first, Object second) {
         this.a(message + ": " + first + ", " + second);
      }
   }
}
