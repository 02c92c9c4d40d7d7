package com.google.android.gms.measurement.a;

abstract class b4 extends a4 {
   private boolean c;

   b4(c4 owner) {
      super(owner);
      this.owner.a(this);
   }

   final boolean q() {
      return this.c;
   }

   /**
    * Throws until t() has completed.
    */
   protected final void r() {
      if(!this.q()) {
         throw new IllegalStateException("Not initialized");
      }
   }

   protected abstract boolean s();

   /**
    * Runs at most once, and a second call throws. c is set only after s() and owner.r() return, so
    * if either throws, t() may be called again. The result of s() is ignored.
    */
   public final void t() {
      if(this.c) {
         throw new IllegalStateException("Can't initialize twice");
      } else {
         this.s();
         this.owner.r();
         this.c = true;
      }
   }
}
