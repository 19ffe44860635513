/*
 * Tests okio's ByteUtils helpers from inside the okio package. They cover comparing ranges of two
 * arrays, checking an offset and count against a size, reversing the bytes of int and short
 * values, and rethrowing a checked exception unwrapped.
 */
package okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.IOException;

import org.junit.Test;

public class ByteUtilsTest {

    @Test
    public void rangeEqualsComparesOnlyTheRanges() {
        byte[] a = {1, 2, 3, 4};
        byte[] b = {9, 2, 3, 9};
        // Indices 1 and 2 hold 2 and 3 in both arrays, so that range matches while index 0
        // differs; a count of 0 is always equal.
        assertTrue(ByteUtils.rangeEquals(a, 1, b, 1, 2));
        assertFalse(ByteUtils.rangeEquals(a, 0, b, 0, 2));
        assertTrue(ByteUtils.rangeEquals(a, 0, b, 0, 0));
        // Offset 3 with count 2 reads index 4, past the end of the 4-byte array, and this throws
        // rather than returning false.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> ByteUtils.rangeEquals(a, 3, a.clone(), 3, 2));
    }

    @Test
    public void checkOffsetAndCountRefusesRangesOutsideTheSize() {
        ByteUtils.checkOffsetAndCount(10, 4, 6);
        ByteUtils.checkOffsetAndCount(10, 10, 0);
        // Each row is size, offset and count; in the last row, offset plus count overflows a long,
        // and the check must still refuse it.
        long[][] refused = {{10, 4, 7}, {10, 11, 0}, {10, -1, 1}, {10, 0, -1}, {10, 1, Long.MAX_VALUE}};
        for (long[] range : refused) {
            assertThrows(ArrayIndexOutOfBoundsException.class, () -> ByteUtils.checkOffsetAndCount(range[0], range[1], range[2]));
        }
    }

    @Test
    public void reverseBytesOfAnIntAndOfAShort() {
        assertEquals(0x44332211, ByteUtils.reverseBytes(0x11223344));
        // Reversal keeps each byte's bits, so 0x80 at the top moves to the bottom without any sign
        // extension.
        assertEquals(0x01000080, ByteUtils.reverseBytes(0x80000001));
        assertEquals((short) 0x3412, ByteUtils.reverseBytes((short) 0x1234));
        assertEquals((short) 0x0180, ByteUtils.reverseBytes((short) 0x8001));
    }

    @Test
    public void sneakyThrowThrowsTheCheckedExceptionAsItIs() {
        IOException checked = new IOException("disk");
        assertSame(checked, assertThrows(IOException.class, () -> ByteUtils.sneakyThrow(checked)));
    }
}
