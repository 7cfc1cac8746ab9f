package t2;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the ads SDK's request parcel: it carries the binder k.
 */
public final class o2_2 implements Parcelable {

    public final IBinder k;

    public o2_2(IBinder k) {
        this.k = k;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeStrongBinder(k);
    }

    public static final Creator<o2_2> CREATOR = new Creator<o2_2>() {
        @Override
        public o2_2 createFromParcel(Parcel in) {
            return new o2_2(in.readStrongBinder());
        }

        @Override
        public o2_2[] newArray(int size) {
            return new o2_2[size];
        }
    };
}
