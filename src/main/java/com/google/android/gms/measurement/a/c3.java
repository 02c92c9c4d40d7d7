/*
 * Runnable that reads the owner's field d once. If d is null it logs a discard message and stops.
 * Otherwise it makes one of three calls with the stored u4 and q4 values and then calls the
 * owner's H, even when a RemoteException was logged.
 */
package com.google.android.gms.measurement.a;

import android.os.RemoteException;
import android.text.TextUtils;

final class c3 implements Runnable {
   private final u4 c;
   private final u4 e;
   private final q4 d;
   private final u2 f;
   private final boolean a;
   private final boolean b;

   c3(u2 owner, boolean direct, boolean withoutProperty, u4 property, q4 info, u4 original) {
      this.f = owner;
      this.a = direct;
      this.b = withoutProperty;
      this.c = property;
      this.d = info;
      this.e = original;
   }

   @Override
   public final void run() {
      k service = this.f.d;
      if(service == null) {
         this.f.b().t().a("Discarding data. Failed to send conditional user property to service");
      } else {
         if(this.a) {
            u2 owner = this.f;
            u4 property;
            // When withoutProperty is set, the owner's a receives null instead of the stored
            // property.
            if(this.b) {
               property = null;
            } else {
               property = this.c;
            }

            owner.a(service, property, this.d);
         } else {
            try {
               // Only this path reads field a of original, so original must be non-null when
               // direct is false. A null or empty value selects the two-argument call.
               if(TextUtils.isEmpty(this.e.a)) {
                  service.a(this.c, this.d);
               } else {
                  service.a(this.c);
               }
            } catch (RemoteException ex) {
               this.f.b().t().a("Failed to send conditional user property to the service", ex);
            }
         }

         this.f.H();
      }
   }
}
