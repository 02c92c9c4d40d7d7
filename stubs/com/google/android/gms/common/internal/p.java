/*
 * Stand-in for Play services' argument checks (not served here), as the measurement classes call them.
 */
package com.google.android.gms.common.internal;

public final class p {

   /** Returns the reference, throwing NullPointerException for null. */
   public static <T> T a(T reference) {
      if(reference == null) {
         throw new NullPointerException("null reference");
      }
      return reference;
   }

   /** Returns the string, throwing IllegalArgumentException when it is empty. */
   public static String b(String string) {
      if(string == null || string.isEmpty()) {
         throw new IllegalArgumentException("Given String is empty or null");
      }
      return string;
   }
}
