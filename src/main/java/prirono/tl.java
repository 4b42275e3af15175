package prirono;

/**
 * A task reading from a source. Its status c starts held (10006) until the task is started;
 * b(int) completes it with a final status.
 */
public abstract class tl {
    /**
     * A task stays held (10006) until it is started.
     */
    protected int c = 10006;
    private final String e;
    private qi f;

    protected tl(String name) {
        this.e = name;
    }

    protected abstract void b();

    protected int d(int s) {
        // Returns the status just set, so a caller can set and test it in one step.
        c = s;
        return c;
    }

    protected void b(int s) {
        d(s);
    }

    protected void b(ek holder) {
        holder.c();
    }

    protected void d(qi source) {
        f = source;
    }

    protected void e(qi source) {
        // Detaches only the source that is attached; passing any other source is ignored.
        if (f == source) f = null;
    }

    protected void a(qi source) {
        b();
    }

    protected void a(qi source, ri callback) {
        source.a(callback);
    }

    @Override
    public String toString() {
        // Gives, for example, "name 10006 attached".
        return e + " " + c + (f == null ? "" : " attached");
    }
}
