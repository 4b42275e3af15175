package prirono;

import java.io.ByteArrayOutputStream;

/** A byte source: a producer feeds it with a(byte[]) and ends it with b(); a reader takes what has come with a(w). */
public class qi implements ek {
    private final String a;
    private ByteArrayOutputStream b = new ByteArrayOutputStream();
    private boolean d;
    private boolean f;
    private ri g;

    public qi(String name) {
        this.a = name;
    }

    public String e() {
        return a;
    }

    public void a(byte[] data) {
        synchronized (this) {
            // Data that arrives after i() or after b() is dropped without notice.
            if (f || d) return;
            b.write(data, 0, data.length);
        }
        // The callback is notified outside the lock, so it never runs while this source is locked.
        j();
    }

    public void b() {
        synchronized (this) {
            d = true;
        }
        j();
    }

    /** Moves what has come into the buffer, and finishes the buffer once the producer has ended. */
    public synchronized int a(prirono.util.w buffer) {
        // Each read hands over only what arrived since the last one: 3 bytes written give 3, and a
        // second read gives 0.
        byte[] data = b.toByteArray();
        b.reset();
        buffer.a(data);
        // The end can be signalled on a read that moved 0 bytes.
        if (d) buffer.a();
        return data.length;
    }

    /** Calls back once when there is something to read, at once if there is already. */
    public void a(ri callback) {
        synchronized (this) {
            // Only one callback waits at a time; registering again replaces the earlier one.
            if (b.size() == 0 && !d) {
                g = callback;
                return;
            }
        }
        callback.a();
    }

    /** Closes the source: later data is refused. */
    public synchronized void i() {
        f = true;
    }

    @Override
    public synchronized void c() {
        g = null;
    }

    synchronized void h() {
        // Any unread bytes are dropped with the old buffer.
        b = new ByteArrayOutputStream();
    }

    private void j() {
        ri r;
        synchronized (this) {
            r = g;
            // The callback is cleared before it is called, so each registration fires at most
            // once.
            g = null;
        }
        if (r != null) r.a();
    }
}
