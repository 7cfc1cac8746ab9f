package app.renmevo;

import callbacks.Callback;

/**
 * A Callback whose onEvent does nothing.
 */
public final class EmptyCallback implements Callback {

    @Override
    public final void onEvent() {
    }

    public EmptyCallback() {
        super();
    }
}
