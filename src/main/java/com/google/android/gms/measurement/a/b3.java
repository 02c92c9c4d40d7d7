/*
 * Runnable that reads the owner's field d once. If d is null it logs a discard message and stops.
 * Otherwise it passes the stored values on through one of three calls and then calls the owner's
 * H.
 */
package com.google.android.gms.measurement.a;

import android.os.RemoteException;
import android.text.TextUtils;

final class b3 implements Runnable {
   private final h c;
   private final String e;
   private final q4 d;
   private final u2 f;
   private final boolean a;
   private final boolean b;

   b3(u2 owner, boolean direct, boolean withoutEvent, h event, q4 info, String origin) {
      this.f = owner;
      this.a = direct;
      this.b = withoutEvent;
      this.c = event;
      this.d = info;
      this.e = origin;
   }

   @Override
   public final void run() {
      k service = this.f.d;
      if(service == null) {
         this.f.b().t().a("Discarding data. Failed to send event to service");
      } else {
         if(this.a) {
            u2 owner = this.f;
            h event;
            // When withoutEvent is set, the owner's a receives null instead of the stored event.
            if(this.b) {
               event = null;
            } else {
               event = this.c;
            }

            owner.a(service, event, this.d);
         } else {
            try {
               // TextUtils.isEmpty is true for both null and "", so either one selects the
               // two-argument call.
               if(TextUtils.isEmpty(this.e)) {
                  service.a(this.c, this.d);
               } else {
                  service.a(this.c, this.e, this.f.b().C());
               }
            } catch (RemoteException ex) {
               this.f.b().t().a("Failed to send event to the service", ex);
            }
         }

         // Reached after either branch, including after a logged RemoteException, so H runs
         // whenever d was non-null.
         this.f.H();
      }
   }
}
