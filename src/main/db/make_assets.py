#!/usr/bin/env python3
"""Writes the placeholder assets: every GIF that cross_target.db names (under src/main/assets),
the splash GIF (res/drawable/splash_logo.gif), the mini cross GIFs, the outside page's two previews, the three manual PDFs and the arial*.ttf fonts
(copies of DejaVu Sans). Run make_db.sh first. Plain python3, no libraries."""
import os
import shutil
import sqlite3
import struct
import zlib
import colorsys

HERE = os.path.dirname(os.path.abspath(__file__))
MAIN = os.path.dirname(HERE)
ASSETS = os.path.join(MAIN, 'assets')
DB = os.path.join(MAIN, 'res', 'raw', 'cross_target.db')


def lzw(pixels, min_code_size):
    """GIF LZW: variable code width from min_code_size + 1 up to 12 bits, LSB first."""
    clear, eoi = 1 << min_code_size, (1 << min_code_size) + 1
    out, acc, nbits = bytearray(), 0, 0
    size, next_code, table = min_code_size + 1, eoi + 1, {}

    def emit(code):
        nonlocal acc, nbits
        acc |= code << nbits
        nbits += size
        while nbits >= 8:
            out.append(acc & 0xFF)
            acc >>= 8
            nbits -= 8

    def reset():
        nonlocal size, next_code, table
        size, next_code = min_code_size + 1, eoi + 1
        table = {bytes([i]): i for i in range(clear)}

    reset()
    emit(clear)
    w = b''
    for p in pixels:
        wc = w + bytes([p])
        if wc in table:
            w = wc
            continue
        emit(table[w])
        if next_code < 4096:
            table[wc] = next_code
            next_code += 1
            if next_code > (1 << size) and size < 12:
                size += 1
        else:
            emit(clear)
            reset()
        w = bytes([p])
    if w:
        emit(table[w])
    emit(eoi)
    if nbits:
        out.append(acc & 0xFF)
    return bytes(out)


def gif(width, height, palette, frames, delay_cs):
    """palette: 4 (r, g, b); frames: lists of palette indexes, width * height each."""
    data = bytearray(b'GIF89a')
    data += struct.pack('<HHBBB', width, height, 0xF1, 0, 0)  # global table of 4 colours
    for r, g, b in palette:
        data += bytes((r, g, b))
    data += b'\x21\xFF\x0BNETSCAPE2.0\x03\x01\x00\x00\x00'  # loop for ever
    for f in frames:
        data += b'\x21\xF9\x04' + struct.pack('<BHB', 0x04, delay_cs, 0) + b'\x00'
        data += b'\x2C' + struct.pack('<HHHHB', 0, 0, width, height, 0)
        data += b'\x02'
        body = lzw(f, 2)
        for i in range(0, len(body), 255):
            chunk = body[i:i + 255]
            data += bytes([len(chunk)]) + chunk
        data += b'\x00'
    data += b'\x3B'
    return bytes(data)


def colour(key):
    hue = (zlib.crc32(key.encode()) % 360) / 360.0
    r, g, b = colorsys.hsv_to_rgb(hue, 0.75, 0.9)
    return int(r * 255), int(g * 255), int(b * 255)


def item_gif(path):
    """32x16, 3 frames: a solid colour of its own (by path) with a light bar moving right.
    A Reversed/ file swaps the two colours of its Normal/ twin."""
    w, h = 32, 16
    base = colour(path.replace('/Reversed/', '/Normal/'))
    light = (240, 240, 240)
    bg, bar = (base, light) if '/Reversed/' not in path else (light, base)
    frames = []
    for k in range(3):
        px = [0] * (w * h)
        for y in range(h):
            for x in range(w):
                if 2 + k * 10 <= x < 8 + k * 10 and 3 <= y < 13:
                    px[y * w + x] = 1
        frames.append(px)
    return gif(w, h, [bg, bar, (0, 0, 0), (255, 255, 255)], frames, 20)


def splash_gif():
    """64x64, 4 frames of 10 cs: a red cross on dark blue growing from the centre."""
    w = h = 64
    frames = []
    for k in range(1, 5):
        arm = 7 * k
        px = [0] * (w * h)
        for y in range(h):
            for x in range(w):
                in_v = 26 <= x < 38 and 32 - arm <= y < 32 + arm
                in_h = 26 <= y < 38 and 32 - arm <= x < 32 + arm
                if in_v or in_h:
                    px[y * w + x] = 1
        frames.append(px)
    return gif(w, h, [(16, 32, 96), (220, 30, 30), (255, 255, 255), (0, 0, 0)], frames, 10)


def outside_gif(colours):
    """24x24, one frame of 50 cs per colour: a plus-shaped cross on white (outside page previews)."""
    w = h = 24
    cross = [(8 <= x < 16 and 2 <= y < 22) or (8 <= y < 16 and 2 <= x < 22) for y in range(h) for x in range(w)]
    frames = [[k + 1 if c else 0 for c in cross] for k in range(len(colours))]
    palette = [(255, 255, 255)] + colours + [(0, 0, 0)] * (3 - len(colours))
    return gif(w, h, palette, frames, 50)


def pdf(line):
    """A one-page PDF (A4) with one line of Helvetica text."""
    text = line.replace('\\', '\\\\').replace('(', '\\(').replace(')', '\\)')
    stream = ('BT /F1 24 Tf 72 760 Td (%s) Tj ET' % text).encode('latin-1')
    objs = [
        b'<< /Type /Catalog /Pages 2 0 R >>',
        b'<< /Type /Pages /Kids [3 0 R] /Count 1 >>',
        b'<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] '
        b'/Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>',
        b'<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>',
        b'<< /Length %d >>\nstream\n' % len(stream) + stream + b'\nendstream',
    ]
    out = bytearray(b'%PDF-1.4\n')
    offsets = []
    for i, body in enumerate(objs, 1):
        offsets.append(len(out))
        out += b'%d 0 obj\n' % i + body + b'\nendobj\n'
    xref = len(out)
    out += b'xref\n0 %d\n0000000000 65535 f \n' % (len(objs) + 1)
    for off in offsets:
        out += b'%010d 00000 n \n' % off
    out += b'trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n' % (len(objs) + 1, xref)
    return bytes(out)


def write(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)


def main():
    db = sqlite3.connect(DB)
    paths = set()
    for (table,) in db.execute("SELECT name FROM sqlite_master WHERE type = 'table'"):
        for row in db.execute('SELECT * FROM "%s"' % table):
            paths.update(v for v in row if isinstance(v, str) and v.endswith('.gif'))
    for p in sorted(paths):
        write(os.path.join(ASSETS, p), item_gif(p))
    write(os.path.join(MAIN, 'res', 'drawable', 'splash_logo.gif'), splash_gif())
    write(os.path.join(MAIN, 'res', 'drawable', 'mini_cross.gif'), item_gif('Mini/Normal/mini_cross'))
    write(os.path.join(MAIN, 'res', 'drawable', 'mini_cross_reversed.gif'), item_gif('Mini/Reversed/mini_cross'))
    write(os.path.join(MAIN, 'res', 'drawable', 'outside_static.gif'), outside_gif([(25, 118, 210)]))
    write(os.path.join(MAIN, 'res', 'drawable', 'outside_play.gif'), outside_gif([(211, 47, 47), (249, 168, 37)]))
    write(os.path.join(ASSETS, 'Manual.pdf'), pdf('Manual (placeholder)'))
    write(os.path.join(ASSETS, 'Manual-SD.pdf'), pdf('Manual SD (placeholder)'))
    write(os.path.join(ASSETS, 'Manual-LD5.pdf'), pdf('Manual LD5 (placeholder)'))
    fonts = '/usr/share/fonts/truetype/dejavu/'
    for name, src in (('arial.ttf', 'DejaVuSans.ttf'), ('arialbd.ttf', 'DejaVuSans-Bold.ttf'),
                      ('ariali.ttf', 'DejaVuSans-Oblique.ttf'),
                      ('arialbi.ttf', 'DejaVuSans-BoldOblique.ttf')):
        os.makedirs(os.path.join(ASSETS, 'fonts'), exist_ok=True)
        shutil.copyfile(fonts + src, os.path.join(ASSETS, 'fonts', name))
    print('%d GIFs, splash, 3 PDFs, 4 fonts' % len(paths))


if __name__ == '__main__':
    main()
