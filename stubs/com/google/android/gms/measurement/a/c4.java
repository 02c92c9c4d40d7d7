/*
 * Stand-in for Play services' measurement library (not served here): the owner of the
 * components, with their monitor and their worker, a Handler of the main looper.
 */
package com.google.android.gms.measurement.a;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

class c4 {
   final t a = new t();
   final List<b4> components = new ArrayList<>();
   int initialized;
   private final Handler worker = new Handler(Looper.getMainLooper());
   private final i4 b = new i4();
   private final s4 c = new s4();
   private final z4 d = new z4();

   c4 s() {
      return this;
   }

   i4 j() {
      return this.b;
   }

   s4 k() {
      return this.c;
   }

   z4 l() {
      return this.d;
   }

   void a(b4 component) {
      this.components.add(component);
   }

   void r() {
      this.initialized++;
   }

   /** Runs the task on the worker. */
   void a(Runnable task) {
      this.worker.post(task);
   }
}
