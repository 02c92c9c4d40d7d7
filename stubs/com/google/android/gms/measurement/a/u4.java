/*
 * Stand-in for Play services' measurement library (not served here): a user property, handed to
 * the measurement service; a is its origin.
 */
package com.google.android.gms.measurement.a;

class u4 {
   String a;
}
