package app.renmevo;

import callbacks.Callback;

import com.sylenia.animateddrawings.MainActivity;

/**
 * A Callback whose onEvent has no effect. It only reads a static field.
 */
public final class MainEmptyCallback implements Callback {

    @Override
    public final void onEvent() {
        int flags = MainActivity.NO_FLAGS;
    }

    public MainEmptyCallback() {
        super();
    }
}
