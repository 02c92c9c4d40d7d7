/*
 * Stand-in for Play services' measurement library (not served here): an event, handed to the measurement service.
 */
package com.google.android.gms.measurement.a;

class h {
}
