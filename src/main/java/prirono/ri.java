package prirono;

/** Told when a source has more to read. */
public interface ri {
    /**
     * May run on the producer's thread, outside the source's lock.
     */
    void a();
}
