/*
 * Stand-in for Play services' measurement library (not served here): a component that c4 owns; none of its members is called.
 */
package com.google.android.gms.measurement.a;

class s4 {
}
