package app.bluray.api;

/**
 * The program's answer to a remote's request: whether it was handled, and a text.
 */
public final class Response {
    public final boolean handled;
    public final String text;

    public Response(final boolean handled, final String text) {
        this.handled = handled;
        this.text = text;
    }
}
