/*
 * Interface declaring two methods named a, the second returning a boolean.
 */
package com.google.android.gms.measurement.a;

interface b5 {

   void a(b.a.a.a.e.e.x item);

   boolean a(long value, b.a.a.a.e.e.u item);
}
