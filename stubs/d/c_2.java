package d;

/**
 * Stand-in for the ads SDK's provider check.
 */
public final class c_2 {

    /** Refuses a null value from a provider. */
    public static void d(Object value) {
        if (value == null) {
            throw new NullPointerException("A provider returned null");
        }
    }
}
