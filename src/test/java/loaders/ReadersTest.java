/*
 * Robolectric tests of the big-endian stream reader built as MultiTypeHelper with 7, and of
 * TypedHolder's limited short reads: partial reads, skips and end of data. bytes(n) yields 12 34
 * 56 78 9A BC DE 00 22 44 in hex, wrapping past FF.
 */
package loaders;

import static org.junit.Assert.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import app.toolbar.MultiTypeHelper;
import app.toolbar.TypedHolder;
import imageheader.EndOfDataException;

@RunWith(RobolectricTestRunner.class)
public class ReadersTest {
    private static MultiTypeHelper reader(int n) {
        return new MultiTypeHelper(7, new ByteArrayInputStream(bytes(n)));
    }

    private static byte[] bytes(int n) {
        byte[] b = new byte[n];
        for (int i = 0; i < n; i++) b[i] = (byte) (0x12 + i * 0x22);
        return b;
    }

    @Test
    public void readsBigEndianAndFailsAtEnd() throws IOException {
        MultiTypeHelper r = reader(3);
        // Big-endian: 0x12 then 0x34 give 0x1234.
        assertEquals(0x1234, r.readUInt16());
        assertEquals(0x56, r.readUInt8());
        try {
            r.readUInt8();
            fail();
        } catch (EndOfDataException expected) {
        }
    }

    @Test
    public void readBytesReturnsPartialCountThenThrows() throws IOException {
        InputStream trickle = new FilterInputStream(new ByteArrayInputStream(bytes(4))) {
            public int read(byte[] b, int off, int len) throws IOException {
                return super.read(b, off, Math.min(len, 1));
            }
        };
        MultiTypeHelper r = new MultiTypeHelper(7, trickle);
        byte[] into = new byte[8];
        // The stream yields one byte per read, so readBytes loops: it returns 3 of 3, then only 1
        // of the 5 asked as a partial count. With nothing left it throws.
        assertEquals(3, r.readBytes(3, into));
        assertEquals(1, r.readBytes(5, into));
        try {
            r.readBytes(2, into);
            fail();
        } catch (EndOfDataException expected) {
        }
    }

    @Test
    public void skipCountsOnlyWhatWasThere() throws IOException {
        // A negative count skips nothing, and 100 on a 60-byte stream stops at 60.
        assertEquals(0, reader(60).skip(-5));
        assertEquals(60, reader(60).skip(100));
        InputStream stalling = new FilterInputStream(new ByteArrayInputStream(bytes(5))) {
            public long skip(long n) {
                return 0;
            }
        };
        MultiTypeHelper r = new MultiTypeHelper(7, stalling);
        // A skip that returns 0 still counts 3, so the next byte is the 4th, 0x78.
        assertEquals(3, r.skip(3));
        assertEquals(0x78, r.readUInt8());
    }

    @Test
    public void readShortAtStopsAtTheLimit() {
        TypedHolder whole = new TypedHolder(10, bytes(10));
        // Bytes 8 and 9 are 0x22 and 0x44. At offset 9 only one byte remains, giving -1.
        assertEquals((short) 0x2244, whole.readShortAt(8));
        assertEquals(-1, whole.readShortAt(9));
        TypedHolder limited = new TypedHolder(4, bytes(10));
        // A limit of 4 allows the short at 2 (0x56, 0x78) but not the one at 3, which needs byte
        // 4.
        assertEquals((short) 0x5678, limited.readShortAt(2));
        assertEquals(-1, limited.readShortAt(3));
    }
}
