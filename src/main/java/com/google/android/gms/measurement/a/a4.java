package com.google.android.gms.measurement.a;

class a4 extends t1 implements v1 {
   protected final c4 b_4;

   a4(c4 owner) {
      super(owner.s());
      com.google.android.gms.common.internal.Preconditions.checkNotNull(owner);
      this.b_4 = owner;
   }

   /**
    * These accessors only forward to the owner b_4 and keep no state of their own.
    */
   public i4 n() {
      return b_4.j();
   }

   public s4 o() {
      return b_4.k();
   }

   public z4 p() {
      return b_4.l();
   }
}
