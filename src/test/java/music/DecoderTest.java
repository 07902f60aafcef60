/*
 * Builds MP3 streams by hand and checks what SoundFileDecoder finds in them: frame count, frame
 * lengths and gains, sample rate, samples per frame, and the bytes writeFile copies out. A tag,
 * some junk, a frame of another MPEG version and a truncated last frame are mixed in, and only the
 * whole frames a, b and c are counted.
 */
package music;

import static org.junit.Assert.*;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.nio.file.Files;
import java.util.Arrays;

import app.soundfile.SoundFileDecoder;

public class DecoderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Writes the low 8 bits of value, most significant first, starting at bit offset bit, where
     * bit 0 is the top bit of d[0]; for example, bit 73 starts in d[9] under mask 0x40.
     */
    private static void putBits(byte[] d, int bit, int value) {
        for (int i = 0; i < 8; i++) {
            int b = bit + i;
            d[b >> 3] = (byte) (d[b >> 3] & ~(0x80 >> (b & 7)) | (value >> (7 - i) & 1) << (7 - (b & 7)));
        }
    }

    private static byte[] frame(int h, int size, int gainBit, int gain) {
        byte[] f = new byte[size];
        f[0] = (byte) 0xFF;
        f[1] = (byte) (h >> 16);
        f[2] = (byte) (h >> 8);
        f[3] = (byte) h;
        putBits(f, gainBit, gain);
        return f;
    }

    private File write(String name, byte[]... parts) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p);
        }
        File f = tmp.newFile(name);
        Files.write(f.toPath(), out.toByteArray());
        return f;
    }

    @Test
    public void mp3FrameRules() throws Exception {
        byte[] tag = {'I', 'D', '3', 0, 0, 0, 0, 0, 0, 20};
        byte[] a = frame(0xFB9000, 417, 73, 10);
        byte[] b = frame(0xFB9000, 417, 73 + 59 * 3, 200);
        byte[] c = frame(0xFB9200, 418, 73, 50);
        byte[] mpeg2 = frame(0xF39000, 261, 73, 0);
        // The tag's last size byte, 20, covers the 20 zero bytes that follow it, and the truncated
        // copy of a keeps only 100 of its 417 bytes.
        File f = write("a.mp3", tag, new byte[20], a, new byte[]{1, (byte) 0xFF, 3}, b, mpeg2, c, Arrays.copyOf(a, 100));
        SoundFileDecoder d = SoundFileDecoder.create(f.getPath(), null);
        assertArrayEquals(new int[]{3, 44100, 1152}, new int[]{d.numFrames, d.sampleRate, d.samplesPerFrame});
        assertArrayEquals(new int[]{417, 417, 418}, Arrays.copyOf(d.frameLens, 3));
        assertArrayEquals(new int[]{10, 200, 50}, Arrays.copyOf(d.frameGains, 3));
        File cut = tmp.newFile("cut.mp3");
        // Arguments 1 and 2 select b and c, which are copied byte for byte with no tag or junk.
        d.writeFile(cut, 1, 2);
        assertArrayEquals(Files.readAllBytes(write("bc", b, c).toPath()), Files.readAllBytes(cut.toPath()));

        d = SoundFileDecoder.create(write("m.mp3", mpeg2, frame(0xF392C0, 262, 32 + 9 + 21, 77)).getPath(), null);
        assertArrayEquals(new int[]{2, 22050, 576}, new int[]{d.numFrames, d.sampleRate, d.samplesPerFrame});
        assertArrayEquals(new int[]{0, 77}, Arrays.copyOf(d.frameGains, 2));

        assertNull(SoundFileDecoder.create(write("c.wav", a).getPath(), null));
        // The listener returns false once half the file has been read, so two of the four frames
        // are kept.
        assertEquals(2, SoundFileDecoder.create(write("d.mp3", a, a, a, a).getPath(), fraction -> fraction < 0.5).numFrames);
        assertThrows(FileNotFoundException.class, () -> SoundFileDecoder.create(tmp.getRoot() + "/none.mp3", null));
    }
}
