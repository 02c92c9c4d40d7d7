/*
 * Stand-in for the measurement service that Play services binds (not rebuilt here): it keeps the
 * arguments of each call it receives, so a run can show what reached it.
 */
package com.google.android.gms.measurement.a;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class ServiceStandIn implements k {
   final List<List<Object>> received = new ArrayList<>();

   public void a(q4 info) throws RemoteException {
      this.received.add(Arrays.<Object>asList(info));
   }

   public void a(h event, q4 info) throws RemoteException {
      this.received.add(Arrays.<Object>asList(event, info));
   }

   public void a(h event, String origin, String tag) throws RemoteException {
      this.received.add(Arrays.<Object>asList(event, origin, tag));
   }

   public void a(u4 property, q4 info) throws RemoteException {
      this.received.add(Arrays.<Object>asList(property, info));
   }

   public void a(u4 property) throws RemoteException {
      this.received.add(Arrays.<Object>asList(property));
   }
}
