/*
 * Runnable that reads the owner's field d once and logs a message when it is null. Otherwise it
 * passes the stored q4 to d's a method and calls the owner's H only if that call succeeds.
 */
package com.google.android.gms.measurement.a;

import android.os.RemoteException;

final class a3 implements Runnable {
   private final q4 a;
   private final u2 b;

   a3(u2 owner, q4 info) {
      this.b = owner;
      this.a = info;
   }

   @Override
   public final void run() {
      k service = this.b.d;
      if(service != null) {
         sent: {
            RemoteException failure;
            // break failed jumps to the log call below, while break sent skips it, so a
            // RemoteException is logged and H is not run.
            failed: {
               try {
                  service.a(this.a);
               } catch (RemoteException ex) {
                  failure = ex;
                  break failed;
               }

               this.b.H();
               break sent;
            }

            this.b.b().t().a("Failed to send measurementEnabled to the service", failure);
            return;
         }
      } else {
         this.b.b().t().a("Failed to send measurementEnabled to service");
      }
   }
}
