package t2;

import android.text.TextUtils;

import com.google.android.gms.internal.ads.dr1;

import java.util.Iterator;

/**
 * Stand-in for the ads SDK's text splitter: it splits at the matcher's character.
 */
public final class l1_2 {

    private final dr1 separator;

    private l1_2(dr1 separator) {
        this.separator = separator;
    }

    public static l1_2 c(dr1 separator) {
        return new l1_2(separator);
    }

    public final Iterator<String> d(CharSequence text) {
        TextUtils.SimpleStringSplitter splitter = new TextUtils.SimpleStringSplitter(separator.a);
        splitter.setString(text.toString());
        return splitter;
    }
}
