/*
 * Stand-in for Play services' measurement library (not served here): the type t1 implements.
 */
package com.google.android.gms.measurement.a;

interface v1 {
}
