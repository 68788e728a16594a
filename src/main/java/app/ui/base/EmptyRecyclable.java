package app.ui.base;

/**
 * AuthClickListener whose cancel call has no effect.
 */
public class EmptyRecyclable implements AuthClickListener {

    @Override
    public void cancel() {

    }
}
