package app.renmevo;

import callbacks.Callback;

import com.sylenia.animateddrawings.AnimatedDrawingsActivity;

/**
 * A Callback whose onEvent changes nothing. It only reads a static field.
 */
public final class EmptyCallback implements Callback {

    @Override
    public final void onEvent() {
        int count = AnimatedDrawingsActivity.fileCount;
    }

    public EmptyCallback() {
        super();
    }
}
