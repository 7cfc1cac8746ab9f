/*
 * Exercises three internal classes of the ads library directly. The first test feeds a builder
 * some request details, a list of entries and an exception, then checks the single result it
 * yields. The second drives a Binder callback stub through Parcel transactions, as a remote
 * process would, and records which handler each transaction code reaches and with what argument.
 * The third checks a provider that hands back the value it was built around and throws
 * NullPointerException when that value is null.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HexFormat;
import java.util.List;
import java.util.function.Consumer;

import t2.o2_2;
import y2.f_2;

@RunWith(RobolectricTestRunner.class)
public class AdsInternalsTest {

    /**
     * The callback descriptor must head every transaction's data; the reward item binder attaches
     * itself under the second descriptor.
     */
    private static final String CALLBACK = "com.google.android.gms.ads.internal.rewarded.client.IRewardedAdCallback";
    private static final String REWARD_ITEM = "com.google.android.gms.ads.internal.rewarded.client.IRewardItem";

    @Test
    public void requestDetailsLandInOneResult() throws Exception {
        ll1 builder = new ll1(RuntimeEnvironment.getApplication(), 7);
        // The second, empty details do not replace the first: the result keeps "request".
        builder.q(new o2_2(new ij0("request", "adapter"))).q(new o2_2(new ij0("", "")))
                .f0(true).B("http://localhost/ad").a(3).M("unit").E("source");
        // The result is expected to take "first", so the empty leading entry is passed over.
        builder.g0(new f_2(Arrays.asList(new bi1(""), new bi1("first"), new bi1("second")), new di1("")));
        Exception error = new IllegalStateException("broken");
        builder.h0(error);

        ml1 result = builder.n();
        // A second n() yields null, so the result can be taken only once.
        assertNull(builder.n());
        assertEquals("request", result.f);
        assertEquals("first", result.g);
        assertEquals("unit", result.h);
        assertEquals("http://localhost/ad", result.i);
        assertEquals("source", result.l);
        assertTrue(result.d);
        assertEquals(3, result.p);
        // 7 is the builder's constructor argument.
        assertEquals(7, result.o);
        // f() and g() ran on the first n(): portrait gives 3, and the start times are set.
        assertEquals(3, result.q);
        assertTrue(result.b > 0 && result.c > 0);

        StringWriter trace = new StringWriter();
        error.printStackTrace(new PrintWriter(trace));
        // j holds the exception's toString text, and k holds the lowercase hex SHA-256 of its full
        // printed stack trace in UTF-8.
        assertEquals("java.lang.IllegalStateException: broken", result.j);
        assertEquals(HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256")
                .digest(trace.toString().getBytes(StandardCharsets.UTF_8))), result.k);
    }

    /** Records each callback that o00 reaches. */
    private static final class Callbacks extends o00 {
        final List<Object> calls = new ArrayList<>();

        @Override public void j() { calls.add("j"); }
        @Override public void h() { calls.add("h"); }
        @Override public void N1(j00 rewardItem) { calls.add(rewardItem); }
        @Override public void s0(int errorCode) { calls.add(errorCode); }
        @Override public void p1(o2_2 error) { calls.add(error.k); }
        @Override public void e() { calls.add("e"); }
        @Override public void b() { calls.add("b"); }
    }

    private static final class LocalRewardItem extends Binder implements j00 {
        LocalRewardItem() {
            // Attaching itself under the descriptor lets queryLocalInterface return this object,
            // so the stub passes it through unwrapped.
            attachInterface(this, REWARD_ITEM);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    /** Transacts code with the arguments; the reply's header is checked where the call is handled. */
    private static boolean call(Callbacks callbacks, int code, Consumer<Parcel> arguments) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        data.writeInterfaceToken(CALLBACK);
        arguments.accept(data);
        // Rewinds so the stub reads from the interface token onward.
        data.setDataPosition(0);
        boolean handled = callbacks.transact(code, data, reply, 0);
        // A handled code writes at least the no-exception header into the reply, and an unknown
        // code writes nothing.
        assertEquals(handled, reply.dataSize() > 0);
        reply.setDataPosition(0);
        if (handled) {
            // Throws if the stub wrote an exception instead of a normal reply.
            reply.readException();
        }
        return handled;
    }

    @Test
    public void rewardedCallbackRoutesCodesOneToSeven() throws RemoteException {
        Callbacks callbacks = new Callbacks();
        LocalRewardItem local = new LocalRewardItem();
        Binder remote = new Binder();
        Consumer<Parcel> none = data -> { };
        assertTrue(call(callbacks, 1, none));
        assertTrue(call(callbacks, 2, none));
        // A null binder reaches the handler as null.
        assertTrue(call(callbacks, 3, data -> data.writeStrongBinder(null)));
        assertTrue(call(callbacks, 3, data -> data.writeStrongBinder(local)));
        // A plain Binder has no local interface under the descriptor, so the handler receives a
        // wrapper around it.
        assertTrue(call(callbacks, 3, data -> data.writeStrongBinder(remote)));
        assertTrue(call(callbacks, 4, data -> data.writeInt(5)));
        assertTrue(call(callbacks, 5, data -> {
            // The leading 1 marks a present parcelable, as AIDL writes before a non-null value;
            // the parcelable's own fields follow.
            data.writeInt(1);
            new o2_2(remote).writeToParcel(data, 0);
        }));
        assertTrue(call(callbacks, 6, none));
        assertTrue(call(callbacks, 7, none));
        // Code 8 is outside the stub's codes and falls through unhandled.
        assertFalse(call(callbacks, 8, none));

        List<Object> calls = callbacks.calls;
        assertEquals(Arrays.asList("j", "h", null, local), calls.subList(0, 4));
        // The recorded wrapper is an i00 whose asBinder returns the original Binder.
        assertSame(remote, ((i00) calls.get(4)).asBinder());
        assertEquals(Arrays.asList(5, remote, "e", "b"), calls.subList(5, 9));
    }

    @Test
    public void providerReturnsTheModuleValueAndRefusesNull() {
        up0 value = new up0();
        // c() returns the very instance given, not an equal copy.
        assertSame(value, new oo0(new lo0(value)).c());
        assertThrows(NullPointerException.class, () -> new oo0(new lo0(null)).c());
    }
}
