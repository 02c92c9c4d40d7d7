package com.google.android.gms.measurement.a;

class a4 extends t1 implements v1 {
   protected final c4 owner;

   a4(c4 owner) {
      super(owner.s());
      com.google.android.gms.common.internal.Preconditions.checkNotNull(owner);
      this.owner = owner;
   }

   /**
    * These accessors only forward to the owner and keep no state of their own.
    */
   public i4 n() {
      return owner.j();
   }

   public s4 o() {
      return owner.k();
   }

   public z4 p() {
      return owner.l();
   }
}
