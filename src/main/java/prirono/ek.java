package prirono;

/** Something that can drop the callback it holds. */
public interface ek {
    /**
     * After this call, the callback that was held is not called.
     */
    void c();
}
