package app.renmevo;

import callbacks.Callback;

/**
 * A Callback whose onEvent has no effect.
 */
public final class MainEmptyCallback implements Callback {

    @Override
    public final void onEvent() {
    }

    public MainEmptyCallback() {
        super();
    }
}
