package prirono.util;

import java.io.ByteArrayOutputStream;

/** A read buffer: collects the bytes a source hands over until it is done. */
public class w {
    private final ByteArrayOutputStream a = new ByteArrayOutputStream();
    private boolean c;

    public boolean b() {
        return c;
    }

    public void a(byte[] data) {
        // Bytes are appended in the order they arrive.
        a.write(data, 0, data.length);
    }

    /**
     * Marks the buffer done. a(byte[]) still appends after this.
     */
    public void a() {
        c = true;
    }

    public byte[] c() {
        // Returns a new copy on every call.
        return a.toByteArray();
    }
}
