/*
 * Stand-in for Play services' measurement library (not served here): the app's metadata, handed to the measurement service.
 */
package com.google.android.gms.measurement.a;

class q4 {
}
