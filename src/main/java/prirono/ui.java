package prirono;

/** Releases a finished source. */
final class ui {
    private ui() {
    }

    /**
     * Swaps in an empty buffer, so bytes not yet read are lost.
     */
    static void a(qi source) {
        source.h();
    }
}
