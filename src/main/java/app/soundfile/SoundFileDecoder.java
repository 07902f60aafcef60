package app.soundfile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The app's MP3 reader: finds the MPEG audio frames of a file (after any ID3v2 tag), keeps where each
 * frame lies, and takes from each Layer III frame the largest global gain of its granules as the
 * frame's level for the waveform. writeFile copies a run of whole frames to a new file.
 */
public final class SoundFileDecoder {
    private static final int[][] BITRATES = {
            {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
            {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
            {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
            {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    public File inputFile;
    public int numFrames;
    public int[] frameOffsets = new int[64];
    public int[] frameLens = new int[64];
    public int[] frameGains = new int[64];
    public int sampleRate;
    public int samplesPerFrame;
    public int channels;
    /** Version, layer and sample-rate bits of the first frame; later headers must match them. */
    private int format = -1;

    /**
     * Null when the file name does not end in ".mp3". The listener hears the share of the file read
     * after each frame; when it answers false, reading stops with the frames found so far.
     */
    public static SoundFileDecoder create(String path, DecodeProgressListener listener) throws IOException {
        File file = new File(path);
        if (!file.exists()) {
            throw new FileNotFoundException(path);
        }
        if (!file.getName().toLowerCase().endsWith(".mp3")) {
            return null;
        }
        SoundFileDecoder decoder = new SoundFileDecoder();
        decoder.inputFile = file;
        decoder.read(listener);
        return decoder;
    }

    private void read(DecodeProgressListener listener) throws IOException {
        byte[] data = new byte[(int) inputFile.length()];
        try (FileInputStream in = new FileInputStream(inputFile)) {
            int n = 0;
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
        }
        int pos = 0;
        if (data.length >= 10 && data[0] == 'I' && data[1] == 'D' && data[2] == '3') {
            pos = 10 + ((data[6] & 0x7F) << 21 | (data[7] & 0x7F) << 14 | (data[8] & 0x7F) << 7 | data[9] & 0x7F)
                    + ((data[5] & 0x10) != 0 ? 10 : 0);
        }
        while (pos + 4 <= data.length) {
            int size = frameAt(data, pos);
            if (size == 0) {
                pos++;
                continue;
            }
            pos += size;
            if (listener != null && !listener.onProgress((double) pos / data.length)) {
                break;
            }
        }
    }

    /** Records the frame starting at pos and gives its length, or 0 when no whole frame starts there. */
    private int frameAt(byte[] d, int pos) {
        int h = (d[pos] & 0xFF) << 24 | (d[pos + 1] & 0xFF) << 16 | (d[pos + 2] & 0xFF) << 8 | d[pos + 3] & 0xFF;
        int version = h >>> 19 & 3;
        int layer = h >>> 17 & 3;
        int bitrateIndex = h >>> 12 & 15;
        int rateIndex = h >>> 10 & 3;
        if ((h & 0xFFE00000) != 0xFFE00000 || version == 1 || layer == 0 || bitrateIndex == 0
                || bitrateIndex == 15 || rateIndex == 3 || format >= 0 && format != (h >>> 15 & 0x3C | rateIndex)) {
            return 0;
        }
        boolean mpeg1 = version == 3;
        int table = mpeg1 ? 3 - layer : layer == 3 ? 3 : 4;
        int bitrate = BITRATES[table][bitrateIndex - 1] * 1000;
        int rate = SAMPLE_RATES[rateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
        int padding = h >>> 9 & 1;
        int size;
        int samples;
        if (layer == 3) {
            size = (12 * bitrate / rate + padding) * 4;
            samples = 384;
        } else if (layer == 2 || mpeg1) {
            size = 144 * bitrate / rate + padding;
            samples = 1152;
        } else {
            size = 72 * bitrate / rate + padding;
            samples = 576;
        }
        if (pos + size > d.length) {
            return 0;
        }
        int chans = (h >>> 6 & 3) == 3 ? 1 : 2;
        int gain = 0;
        if (layer == 1) {
            int bit = (pos + 4 + ((h >>> 16 & 1) == 0 ? 2 : 0)) * 8;
            bit += mpeg1 ? 9 + (chans == 1 ? 5 : 3) + 4 * chans : 8 + chans;
            for (int i = 0; i < (mpeg1 ? 2 : 1) * chans; i++) {
                gain = Math.max(gain, bits(d, bit + 21, 8));
                bit += mpeg1 ? 59 : 63;
            }
        }
        if (format < 0) {
            format = h >>> 15 & 0x3C | rateIndex;
            sampleRate = rate;
            samplesPerFrame = samples;
            channels = chans;
        }
        if (numFrames == frameOffsets.length) {
            frameOffsets = grow(frameOffsets);
            frameLens = grow(frameLens);
            frameGains = grow(frameGains);
        }
        frameOffsets[numFrames] = pos;
        frameLens[numFrames] = size;
        frameGains[numFrames] = gain;
        numFrames++;
        return size;
    }

    private static int bits(byte[] d, int bit, int count) {
        int v = 0;
        for (int i = bit; i < bit + count; i++) {
            v = v << 1 | (d[i >> 3] >> (7 - (i & 7))) & 1;
        }
        return v;
    }

    private static int[] grow(int[] a) {
        int[] b = new int[a.length * 2];
        System.arraycopy(a, 0, b, 0, a.length);
        return b;
    }

    /** Writes frames startFrame .. startFrame + frameCount - 1 of the song, byte for byte, to out. */
    public void writeFile(File out, int startFrame, int frameCount) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(inputFile, "r");
             FileOutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[4096];
            for (int i = startFrame; i < startFrame + frameCount; i++) {
                int len = frameLens[i];
                if (len > buffer.length) {
                    buffer = new byte[len];
                }
                in.seek(frameOffsets[i]);
                in.readFully(buffer, 0, len);
                os.write(buffer, 0, len);
            }
        }
    }
}
