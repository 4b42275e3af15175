package prirono.util;

/** Thrown when a number can't be parsed. */
public class f extends Exception {
    /**
     * The message is kept exactly as given.
     */
    public f(String message) {
        super(message);
    }
}
