package y2;

import com.google.android.gms.internal.ads.bi1;
import com.google.android.gms.internal.ads.di1;

import java.util.List;

/**
 * Stand-in for the ads SDK's response info: the adapter responses g and the loaded response h.
 */
public final class f_2 {

    public final List<bi1> g;
    public final di1 h;

    public f_2(List<bi1> g, di1 h) {
        this.g = g;
        this.h = h;
    }
}
