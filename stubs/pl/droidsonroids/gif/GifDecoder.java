// Helper of the android-gif-drawable stand-in: a small GIF87a/89a decoder (colour tables, LZW, interlace, delays, transparency, disposal, loop count) in plain Java.
package pl.droidsonroids.gif;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Unlike android-gif-drawable, which decodes through native giflib code, this decodes the frames
 * and composites them in Java into int ARGB arrays.
 */
final class GifDecoder {

    static final class Frame {
        int x, y, w, h;
        byte[] pixels;      // colour indices, rows in display order
        int[] colors;
        int transparent = -1;
        int dispose;
        int delay;          // ms as stored in the file
    }

    final int width;
    final int height;
    /** 0 plays forever; a file without a NETSCAPE2.0 block plays once. */
    final int loopCount;
    final List<Frame> frames = new ArrayList<>();

    private final byte[] d;
    private int p;
    private int[] canvas;
    private int[] saved;
    private int current = -1;

    GifDecoder(byte[] data) throws IOException {
        d = data;
        if (data.length < 13 || data[0] != 'G' || data[1] != 'I' || data[2] != 'F')
            throw new IOException("Not a GIF");
        p = 6;
        width = u16();
        height = u16();
        int flags = u8();
        p += 2; // background index, aspect ratio
        int[] global = (flags & 0x80) != 0 ? colorTable(2 << (flags & 7)) : null;
        int loops = 1, delay = 0, dispose = 0, transparent = -1;
        read:
        while (p < d.length) {
            switch (u8()) {
                case 0x21: {
                    int label = u8();
                    if (label == 0xF9) { // graphic control extension
                        int size = u8();
                        int f = u8();
                        delay = u16() * 10;
                        int t = u8();
                        dispose = (f >> 2) & 7;
                        transparent = (f & 1) != 0 ? t : -1;
                        p += size - 4;
                        skipBlocks();
                    } else if (label == 0xFF) { // application extension
                        int size = u8();
                        String app = new String(d, p, Math.max(0, Math.min(size, d.length - p)), StandardCharsets.US_ASCII);
                        p += size;
                        boolean netscape = app.startsWith("NETSCAPE2.0") || app.startsWith("ANIMEXTS1.0");
                        int n;
                        while (p < d.length && (n = u8()) != 0) {
                            if (netscape && n >= 3 && p + 2 < d.length && d[p] == 1)
                                loops = (d[p + 1] & 0xff) | ((d[p + 2] & 0xff) << 8);
                            p += n;
                        }
                    } else {
                        skipBlocks();
                    }
                    break;
                }
                case 0x2C: { // image descriptor
                    Frame fr = new Frame();
                    fr.x = u16();
                    fr.y = u16();
                    fr.w = u16();
                    fr.h = u16();
                    int f = u8();
                    fr.colors = (f & 0x80) != 0 ? colorTable(2 << (f & 7)) : global;
                    if (fr.colors == null) fr.colors = new int[256];
                    int minCodeSize = u8();
                    byte[] px = lzw(blocks(), minCodeSize, fr.w * fr.h);
                    fr.pixels = (f & 0x40) != 0 ? deinterlace(px, fr.w, fr.h) : px;
                    fr.delay = delay;
                    fr.dispose = dispose;
                    fr.transparent = transparent;
                    frames.add(fr);
                    delay = 0;
                    dispose = 0;
                    transparent = -1;
                    break;
                }
                default: // 0x3B trailer, or damage
                    break read;
            }
        }
        if (frames.isEmpty()) throw new IOException("GIF has no frames");
        loopCount = loops;
    }

    /** The whole picture at frame index, composited from the frames before it. */
    int[] render(int index) {
        if (canvas == null) canvas = new int[Math.max(1, width * height)];
        if (current < 0 || index < current) {
            Arrays.fill(canvas, 0);
            current = -1;
        }
        while (current < index) {
            if (current >= 0) dispose(frames.get(current));
            current++;
            Frame f = frames.get(current);
            if (f.dispose == 3) saved = canvas.clone();
            paint(f);
        }
        return canvas;
    }

    private void dispose(Frame f) {
        if (f.dispose == 2) {
            for (int r = 0; r < f.h && f.y + r < height; r++)
                for (int c = 0; c < f.w && f.x + c < width; c++)
                    canvas[(f.y + r) * width + f.x + c] = 0;
        } else if (f.dispose == 3 && saved != null) {
            System.arraycopy(saved, 0, canvas, 0, canvas.length);
        }
    }

    private void paint(Frame f) {
        for (int r = 0; r < f.h && f.y + r < height; r++) {
            for (int c = 0; c < f.w && f.x + c < width; c++) {
                int i = f.pixels[r * f.w + c] & 0xff;
                if (i == f.transparent) continue;
                canvas[(f.y + r) * width + f.x + c] = i < f.colors.length ? f.colors[i] : 0;
            }
        }
    }

    private static byte[] lzw(byte[] in, int minSize, int n) {
        byte[] out = new byte[n];
        if (minSize < 1 || minSize > 11) return out;
        int clear = 1 << minSize, eoi = clear + 1;
        short[] prefix = new short[4096];
        byte[] suffix = new byte[4096];
        byte[] stack = new byte[4097];
        for (int i = 0; i < clear; i++) suffix[i] = (byte) i;
        int codeSize = minSize + 1, mask = (1 << codeSize) - 1, avail = clear + 2, old = -1;
        byte first = 0;
        int bits = 0, datum = 0, pos = 0, op = 0;
        while (op < n) {
            while (bits < codeSize) {
                if (pos >= in.length) return out;
                datum |= (in[pos++] & 0xff) << bits;
                bits += 8;
            }
            int code = datum & mask;
            datum >>>= codeSize;
            bits -= codeSize;
            if (code == clear) {
                codeSize = minSize + 1;
                mask = (1 << codeSize) - 1;
                avail = clear + 2;
                old = -1;
                continue;
            }
            if (code == eoi) break;
            if (old == -1) {
                if (code >= avail) return out;
                out[op++] = suffix[code];
                old = code;
                first = suffix[code];
                continue;
            }
            int inCode = code, sp = 0;
            if (code >= avail) { // the code being defined right now
                stack[sp++] = first;
                code = old;
            }
            while (code > eoi) {
                stack[sp++] = suffix[code];
                code = prefix[code];
            }
            first = suffix[code];
            stack[sp++] = first;
            if (avail < 4096) {
                prefix[avail] = (short) old;
                suffix[avail] = first;
                avail++;
                if ((avail & mask) == 0 && avail < 4096) {
                    codeSize++;
                    mask = (1 << codeSize) - 1;
                }
            }
            old = inCode;
            while (sp > 0 && op < n) out[op++] = stack[--sp];
        }
        return out;
    }

    private static byte[] deinterlace(byte[] px, int w, int h) {
        byte[] out = new byte[px.length];
        int[] start = {0, 4, 2, 1}, step = {8, 8, 4, 2};
        int row = 0;
        for (int pass = 0; pass < 4; pass++)
            for (int y = start[pass]; y < h; y += step[pass])
                System.arraycopy(px, w * row++, out, w * y, w);
        return out;
    }

    private int[] colorTable(int n) {
        int[] t = new int[n];
        for (int i = 0; i < n && p + 2 < d.length; i++, p += 3)
            t[i] = 0xff000000 | (d[p] & 0xff) << 16 | (d[p + 1] & 0xff) << 8 | (d[p + 2] & 0xff);
        return t;
    }

    private byte[] blocks() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int n;
        while (p < d.length && (n = u8()) != 0) {
            out.write(d, p, Math.min(n, d.length - p));
            p += n;
        }
        return out.toByteArray();
    }

    private void skipBlocks() {
        int n;
        while (p < d.length && (n = u8()) != 0) p += n;
    }

    private int u8() {
        return p < d.length ? d[p++] & 0xff : (p++ & 0);
    }

    private int u16() {
        return u8() | (u8() << 8);
    }
}
