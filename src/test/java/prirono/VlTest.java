/*
 * Feeds bytes to a qi, ends it with b(), and checks the values that vl's field c, its method a()
 * and the w buffer must then show.
 */
package prirono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import prirono.util.w;

public class VlTest {

    @Test
    public void readsASourceToTheEndAndCountsTheBytes() {
        qi source = new qi("file");
        source.a(new byte[]{1, 2, 3});
        source.b();
        w buffer = new w();
        vl reader = new vl(source, buffer, true);
        // With the source already ended before construction, c must be 40001 and a() must return
        // the three bytes written.
        assertEquals(40001, reader.c);
        assertEquals(3L, reader.a());
        assertEquals(3, buffer.c().length);
    }

    @Test
    public void waitsForDataThenCompletes() {
        qi source = new qi("live");
        vl reader = new vl(source, new w(), true);
        assertEquals(10000, reader.c);
        source.a(new byte[]{1, 2});
        // c stays 10000 while data arrives and becomes 40001 only after b().
        assertEquals(10000, reader.c);
        source.a(new byte[]{3});
        source.b();
        assertEquals(40001, reader.c);
        assertEquals(3L, reader.a());
    }

    @Test
    public void holdRunsPAndResumeCompletes() {
        qi source = new qi("held");
        source.a(new byte[]{9});
        source.b();
        vl reader = new vl(source, new w());
        boolean[] ran = {false};
        reader.p = () -> ran[0] = true;
        // a(false) must run the Runnable in p and leave c at 10006; a(true) then gives 40001.
        reader.a(false);
        assertTrue(ran[0]);
        assertEquals(10006, reader.c);
        reader.a(true);
        assertEquals(40001, reader.c);
        assertEquals(1L, reader.a());
    }
}
