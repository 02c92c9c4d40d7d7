/*
 * Stand-in for Play services' measurement library (not served here): the client of the
 * measurement service; d is null while no service is bound.
 */
package com.google.android.gms.measurement.a;

import android.os.RemoteException;

class u2 extends b4 {
   k d;
   long lastActivity;

   u2(c4 owner) {
      super(owner);
   }

   @Override
   protected boolean s() {
      return false;
   }

   /** Notes the time of the last service activity. */
   void H() {
      this.lastActivity = System.currentTimeMillis();
   }

   void a(k service, h event, q4 info) {
      if(event != null) {
         try {
            service.a(event, info);
         } catch (RemoteException ex) {
            this.b().t().a("Failed to send event to the service", ex);
         }
      }
   }

   void a(k service, u4 property, q4 info) {
      if(property != null) {
         try {
            service.a(property, info);
         } catch (RemoteException ex) {
            this.b().t().a("Failed to send user property to the service", ex);
         }
      }
   }
}
