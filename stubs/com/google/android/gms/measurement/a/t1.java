/*
 * Stand-in for Play services' measurement library (not served here): the base of the components.
 */
package com.google.android.gms.measurement.a;

import android.os.Looper;

class t1 implements v1 {
   private final c4 owner;

   t1(c4 owner) {
      this.owner = owner;
   }

   /** What runs a Runnable on the owner's worker. */
   public c4 a() {
      return this.owner;
   }

   /** The owner's monitor. */
   public t b() {
      return this.owner.a;
   }

   /** Network work must stay off the worker, the main thread. */
   public void h() {
      if(Looper.myLooper() == Looper.getMainLooper()) {
         throw new IllegalStateException("Call expected from worker thread");
      }
   }
}
