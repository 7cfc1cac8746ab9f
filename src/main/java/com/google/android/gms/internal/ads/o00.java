/*
 * Binder stub that reads each incoming transaction code from 1 to 7 and calls the matching
 * abstract callback method. Codes 3, 4 and 5 first read an argument from the parcel.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class o00 extends be implements p00 {
    public o00() {
        super("com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback");
    }

    @Override
    public final boolean j4(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 1:
                j();
                break;
            case 2:
                h();
                break;
            case 3:
                // A null binder gives a null reward item; in the same process the local interface
                // is used directly, otherwise the binder is wrapped in i00.
                IBinder readStrongBinder = parcel.readStrongBinder();
                j00 rewardItem = null;

                if (readStrongBinder != null) {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.rewarded.client.IRewardItem");

                    if (queryLocalInterface instanceof j00) {
                        rewardItem = (j00) queryLocalInterface;
                    } else {
                        rewardItem = new i00(readStrongBinder);
                    }
                }

                // ce.b runs after the arguments are read and before dispatch, as in cases 4 and 5.
                ce.b(parcel);
                N1(rewardItem);
                break;
            case 4:
                int readInt = parcel.readInt();
                ce.b(parcel);
                s0(readInt);
                break;
            case 5:
                t2.o2_2 payload = (t2.o2_2) ce.a(parcel, t2.o2_2.CREATOR);
                ce.b(parcel);
                p1(payload);
                break;
            case 6:
                e();
                break;
            case 7:
                b();
                break;
            default:
                // Unknown codes return false and write nothing to the reply.
                return false;
        }

        // Writing the no-exception marker tells the caller the call succeeded.
        parcel2.writeNoException();
        return true;
    }
}
