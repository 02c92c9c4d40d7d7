/*
 * Stand-in for Play services' measurement library (not served here): the measurement service as
 * its client sees it. ServiceStandIn implements it in place of Play services.
 */
package com.google.android.gms.measurement.a;

import android.os.RemoteException;

interface k {

   void a(q4 info) throws RemoteException;

   void a(h event, q4 info) throws RemoteException;

   void a(h event, String origin, String tag) throws RemoteException;

   void a(u4 property, q4 info) throws RemoteException;

   void a(u4 property) throws RemoteException;
}
