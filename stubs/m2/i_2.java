package m2;

/**
 * Stand-in for the ads SDK's load error; b is its message.
 */
public final class i_2 {

    public final String b;

    public i_2(String message) {
        this.b = message;
    }
}
