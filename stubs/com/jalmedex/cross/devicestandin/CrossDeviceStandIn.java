// Stand-in for the LED cross display (the device at 192.168.4.1:40001 that the app programs over TCP): a small TCP
// server on this machine that takes the app's frames and answers each one the way the app's socketlib reads it.
package com.jalmedex.cross.devicestandin;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Frame both ways: 7E 06 DD EE FF, 2-byte length of the rest, then dir, address (the SN's bytes), CMD, 2-byte data
 * length, data, CRC-16/XModem over dir..data, 7F. Replies carry a 10-byte address, so CMD is frame byte 18 and
 * data[1], the status the app reads, frame byte 22.
 * Usage: java -cp CLASSES com.jalmedex.cross.devicestandin.CrossDeviceStandIn [port=40001] [version=2001010106]
 */
public class CrossDeviceStandIn {

    private static final byte[] HEAD = {0x7E, 0x06, (byte) 0xDD, (byte) 0xEE, (byte) 0xFF};
    private static final int ADDRESS_LENGTH = 10;
    // The app never reads the direction of a reply.
    private static final int REPLY_DIRECTION = 0x02;

    /** One frame received with a good CRC. */
    public static final class Frame {
        public final int cmd;
        public final byte[] data;

        Frame(int cmd, byte[] data) {
            this.cmd = cmd;
            this.data = data;
        }

        @Override
        public String toString() {
            return "CMD " + String.format("%02X", cmd) + " data " + hex(data);
        }
    }

    private final int requestedPort;
    private ServerSocket serverSocket;
    private final List<Socket> clients = new ArrayList<>();
    private final List<Frame> received = new ArrayList<>();

    private volatile String version = "2001010106";
    private volatile int e1Status = 0;
    private volatile int d5Status = 0;
    private volatile boolean silent = false;

    public CrossDeviceStandIn(int port) {
        this.requestedPort = port;
    }

    public void start() throws IOException {
        serverSocket = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "cross-device-accept");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
        synchronized (clients) {
            for (Socket s : clients) {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
            clients.clear();
        }
    }

    /** Ten digits as the app shows them: six digits, then HHmm (minutes go in steps of 6). */
    public void setVersion(String version) {
        this.version = version;
    }

    /** Status of the E1 (summer time) reply: 0 ok, 1 refused. */
    public void setE1Status(int status) {
        this.e1Status = status;
    }

    /** Status of the D5 (end of upgrade) reply: 0 ok, 1 bad file, 2 incomplete file. */
    public void setD5Status(int status) {
        this.d5Status = status;
    }

    /** No replies at all (frames are still kept). */
    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public List<Frame> received() {
        synchronized (received) {
            return new ArrayList<>(received);
        }
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            final Socket socket;
            try {
                socket = serverSocket.accept();
            } catch (IOException e) {
                return;
            }
            synchronized (clients) {
                clients.add(socket);
            }
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    serve(socket);
                }
            }, "cross-device-client");
            t.setDaemon(true);
            t.start();
        }
    }

    private void serve(Socket socket) {
        try {
            socket.setTcpNoDelay(true);
            InputStream in = socket.getInputStream();
            OutputStream out = socket.getOutputStream();
            while (true) {
                byte[] content = readFrameContent(in);
                if (content == null) {
                    break;
                }
                byte[] reply = handle(content);
                if (reply != null && !silent) {
                    // One frame per write.
                    out.write(reply);
                    out.flush();
                }
            }
        } catch (IOException ignored) {
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            synchronized (clients) {
                clients.remove(socket);
            }
        }
    }

    /** Skips to the next head, then returns the bytes after the length field (null at end of stream). */
    private static byte[] readFrameContent(InputStream in) throws IOException {
        int matched = 0;
        while (matched < HEAD.length) {
            int b = in.read();
            if (b < 0) {
                return null;
            }
            if ((byte) b == HEAD[matched]) {
                matched++;
            } else {
                matched = (byte) b == HEAD[0] ? 1 : 0;
            }
        }
        int hi = in.read();
        int lo = in.read();
        if (lo < 0) {
            return null;
        }
        byte[] content = new byte[(hi << 8) | lo];
        int off = 0;
        while (off < content.length) {
            int n = in.read(content, off, content.length - off);
            if (n < 0) {
                return null;
            }
            off += n;
        }
        return content;
    }

    /** content: dir, address, CMD, data length (2), data, CRC (2), 7F. Returns the reply frame or null. */
    private byte[] handle(byte[] content) {
        int len = content.length;
        // The address is as long as the SN; find it from the data length field (10 first).
        int addressLength = -1;
        if (fits(content, ADDRESS_LENGTH)) {
            addressLength = ADDRESS_LENGTH;
        } else {
            for (int a = 0; a <= len - 7; a++) {
                if (fits(content, a)) {
                    addressLength = a;
                    break;
                }
            }
        }
        if (addressLength < 0) {
            System.out.println("device: unreadable frame " + hex(content));
            return null;
        }
        int cmd = content[1 + addressLength] & 0xFF;
        byte[] data = Arrays.copyOfRange(content, 4 + addressLength, len - 3);
        int crc = ((content[len - 3] & 0xFF) << 8) | (content[len - 2] & 0xFF);
        if (crc != crcXModem(content, 0, len - 3)) {
            System.out.println("device: bad CRC, no reply: CMD " + String.format("%02X", cmd) + " data " + hex(data));
            return null;
        }
        Frame frame = new Frame(cmd, data);
        synchronized (received) {
            received.add(frame);
        }
        System.out.println("device: " + frame);

        byte[] address = Arrays.copyOf(Arrays.copyOfRange(content, 1, 1 + addressLength), ADDRESS_LENGTH);
        byte[] replyData;
        switch (cmd) {
            case 0xE1:
                replyData = new byte[]{0, (byte) e1Status};
                break;
            case 0xD5:
                replyData = new byte[]{0, (byte) d5Status};
                break;
            case 0xD3:
                replyData = versionData(version);
                break;
            default:
                // E8, D6, D4, C1-C8, CE, D7, D8, E5, E6, E9 and the rest: accepted.
                replyData = new byte[]{0, 0};
                break;
        }
        return buildFrame(REPLY_DIRECTION, address, cmd, replyData);
    }

    private static boolean fits(byte[] content, int addressLength) {
        int p = 2 + addressLength;
        if (p + 1 >= content.length) {
            return false;
        }
        int dataLength = ((content[p] & 0xFF) << 8) | (content[p + 1] & 0xFF);
        return dataLength == content.length - 7 - addressLength;
    }

    /**
     * D3 reply data: 00, the first six digits as three bytes (read back as hex text), then one byte h that the app
     * turns into HHmm as h / 10 hours and 6 * (h % 10) minutes.
     */
    static byte[] versionData(String version) {
        int hours = Integer.parseInt(version.substring(6, 8));
        int minutes = Integer.parseInt(version.substring(8, 10));
        return new byte[]{0,
                (byte) Integer.parseInt(version.substring(0, 2), 16),
                (byte) Integer.parseInt(version.substring(2, 4), 16),
                (byte) Integer.parseInt(version.substring(4, 6), 16),
                (byte) (hours * 10 + minutes / 6)};
    }

    static byte[] buildFrame(int dir, byte[] address, int cmd, byte[] data) {
        int bodyLength = 1 + address.length + 1 + 2 + data.length;
        int contentLength = bodyLength + 3;
        byte[] frame = new byte[HEAD.length + 2 + contentLength];
        System.arraycopy(HEAD, 0, frame, 0, HEAD.length);
        int p = HEAD.length;
        frame[p++] = (byte) (contentLength >> 8);
        frame[p++] = (byte) contentLength;
        int bodyStart = p;
        frame[p++] = (byte) dir;
        System.arraycopy(address, 0, frame, p, address.length);
        p += address.length;
        frame[p++] = (byte) cmd;
        frame[p++] = (byte) (data.length >> 8);
        frame[p++] = (byte) data.length;
        System.arraycopy(data, 0, frame, p, data.length);
        p += data.length;
        int crc = crcXModem(frame, bodyStart, bodyLength);
        frame[p++] = (byte) (crc >> 8);
        frame[p++] = (byte) crc;
        frame[p] = 0x7F;
        return frame;
    }

    /** CRC-16/XModem: polynomial 0x1021, start 0, no final XOR. */
    static int crcXModem(byte[] bytes, int off, int len) {
        int crc = 0;
        for (int i = off; i < off + len; i++) {
            crc ^= (bytes[i] & 0xFF) << 8;
            for (int j = 0; j < 8; j++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        return crc & 0xFFFF;
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", b));
        }
        return sb.toString();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 40001;
        CrossDeviceStandIn device = new CrossDeviceStandIn(port);
        if (args.length > 1) {
            device.setVersion(args[1]);
        }
        device.start();
        System.out.println("device: cross display stand-in on 127.0.0.1:" + device.getPort()
                + ", version " + device.version);
        // Runs until killed.
        Thread.sleep(Long.MAX_VALUE);
    }
}
