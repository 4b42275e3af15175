/*
 * Checks that sc.b, expected to return a long, and sc.a, expected to return an int, read decimal
 * and binary suffixes, fractions, ' group separators, hex and sign, and that they throw f for
 * malformed text or values past the type's range.
 */
package prirono.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class ScTest {

    @Test
    public void parsesSuffixesFractionsGroupsHexAndSign() throws f {
        assertEquals(2000L, sc.b("2k"));
        assertEquals(1500L, sc.b("1.5k"));
        assertEquals(3000000L, sc.b("3M"));
        // "4Ki" is 4 × 1024 = 4096, while "2k" is 2 × 1000.
        assertEquals(4096L, sc.b("4Ki"));
        assertEquals(1000000L, sc.b("1'000'000"));
        assertEquals(255L, sc.b("0xff"));
        assertEquals(-42L, sc.b("-42"));
        assertEquals(Long.MIN_VALUE, sc.b("-9223372036854775808"));
        assertEquals(2000, sc.a("2K"));
        assertEquals(Integer.MIN_VALUE, sc.a("-2147483648"));
        assertEquals(0x7fffffff, sc.a("0x7fffffff"));
    }

    @Test
    public void rejectsBadInputAndValuesPastTheLimit() {
        // "2147483648" is one past Integer.MAX_VALUE, "3Gi" is 3 × 2^30 = 3221225472 and "5G" is
        // 5,000,000,000, all past int; "1'00" has a group of two digits.
        String[] ints = {null, "", "12x", "1'00", "2147483648", "4294967296", "42949672950", "3Gi", "5G"};
        for (String s : ints) {
            try {
                sc.a(s);
                fail("int accepted " + s);
            } catch (f expected) {
            }
        }
        // "-9223372036854775809" is one below Long.MIN_VALUE, "10E" is 10^19 and "20Ei" is 20 ×
        // 2^60, all past long; "1'0'00" has uneven groups and "K" has no digits.
        String[] longs = {"K", "1'0'00", "9223372036854775808", "18446744073709551616", "-9223372036854775809",
                "0x10000000000000000", "20Ei", "10E"};
        for (String s : longs) {
            try {
                sc.b(s);
                fail("long accepted " + s);
            } catch (f expected) {
            }
        }
    }
}
