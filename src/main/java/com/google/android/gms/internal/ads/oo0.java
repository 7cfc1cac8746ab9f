/*
 * Supplies the up0 held in field g of the given lo0 after passing it to d.c_2.d.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements mg2 {

     public final lo0 a;

     public oo0(lo0 source) {
         this.a = source;
     }

     @Override
     public final Object c() {
         up0 result = (up0) a.g;
         d.c_2.d(result);
         return result;
     }

}
