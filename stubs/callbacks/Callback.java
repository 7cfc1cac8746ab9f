package callbacks;

/**
 * Stand-in for the ads SDK's initialisation listener: MobileAds calls onEvent once it is ready.
 */
public interface Callback {

    void onEvent();
}
