/*
 * Checks the frame format byte by byte, with no device or socket. Frames that CodecUtil builds go
 * through ArMyEncoder via DeviceLink.encoded, and checkFrame takes them apart. Replies that reply
 * makes by hand go through the app's own inbound pipeline in receive. Both sides rest on the local
 * crcXModem, which is first checked against a known answer. Each BusSendBean the handler posts on
 * the test thread lands in posted, which the heartbeat test reads to see which replies count.
 */
package com.jalmedex.cross;

import com.jalmedex.cross.FLUtils.utils.AssetsUtils;
import com.jalmedex.cross.socketlib.base.Constant;
import com.jalmedex.cross.socketlib.entity.BusSendBean;
import com.jalmedex.cross.socketlib.netty.ArMyDecoder;
import com.jalmedex.cross.socketlib.utils.CodecUtil;
import com.jalmedex.cross.socketlib.utils.TcpClientUtil;

import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The frames the link rests on: what CodecUtil and ArMyEncoder send, and which replies count as the heartbeat's answer. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLinkRulesTest {

    /**
     * Five bytes that open every frame in both directions; the two length bytes follow at indexes
     * 5 and 6.
     */
    private static final byte[] HEAD = {0x7E, 0x06, (byte) 0xDD, (byte) 0xEE, (byte) 0xFF};
    private static final String SN = "LD001-0001";

    /**
     * Filled by onPosted for the test that owns this instance; JUnit makes a new instance for each
     * test, so each test starts with an empty list.
     */
    private final List<BusSendBean> posted = new ArrayList<>();
    private Thread testThread;

    @Before
    public void setUp() {
        // Saved so onPosted can tell events from this test's receive calls, which run on this
        // thread, from events posted on other threads.
        testThread = Thread.currentThread();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // EventBus.getDefault() is shared by the whole process; without this, old test instances
        // would keep collecting events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onPosted(BusSendBean bean) {
        if (Thread.currentThread() == testThread) { // not a heartbeat thread left from another test
            posted.add(bean);
        }
    }

    @Test
    public void framesCodecUtilBuildsCarryTheirLengthAndCrc() {
        // The CRC helper must give the known check value for the nine ASCII digits before the
        // frame checks below can rely on it.
        assertEquals(0x31C3, crcXModem("123456789".getBytes(StandardCharsets.US_ASCII), 0, 9));
        // C2 brightness from the default property, as InfoSendActivity builds it
        String property = AssetsUtils.getJson("Json/cross_property_default.json", RuntimeEnvironment.getApplication());
        byte[] c2 = DeviceLink.encoded(CodecUtil.getInstance().setContext(RuntimeEnvironment.getApplication())
                .setSendDirection2("01").setSendAddress3(SN).setSendCmd4("C2")
                .setSendData5(property, 0).setSendEnd6("7F"));
        // The data part here is 00 02, so both length fields stay under 256; the 300-byte chunk
        // below exercises their high bytes.
        assertArrayEquals(new byte[]{0, 2}, checkFrame(c2, 0xC2));
        // a data part over 255 bytes (an upgrade chunk) needs both bytes of each length field
        StringBuilder chunk = new StringBuilder();
        for (int i = 0; i < 300; i++) {
            // i & 0xFF wraps, so the bytes run 00..FF and then 00..2B. The 300 bytes give a data
            // length of 0x012C, with 01 in the high byte, and a 324-byte frame whose length field
            // is 317 (0x013D).
            chunk.append(String.format("%02X", i & 0xFF));
        }
        byte[] d4 = DeviceLink.encoded(CodecUtil.getInstance().setSendDirection2("01").setSendAddress3(SN).setSendCmd4("D4")
                .setSendDataHex(chunk.toString()).setSendEnd6("7F"));
        assertEquals(300, checkFrame(d4, 0xD4).length);
    }

    @Test
    public void onlyAGoodE8ReplyIsTakenAsTheHeartbeatsAnswer() {
        // Cleared first so the final assertTrue shows that the good E8 reply set it.
        Constant.WIFI_WORK_STATUS = false;
        byte[] good = reply(0xE8, 0, 0);

        byte[] badCrc = good.clone();
        // The address starts at index 8, so index 9 is its second character; the CRC was computed
        // from byte 7 onward and no longer matches.
        badCrc[9] = 'X'; // address changed after the CRC was made
        receive(badCrc);
        byte[] badCrc2 = good.clone();
        // The second-last byte is the CRC's low byte; flipping one bit leaves the body intact but
        // makes the checksum wrong.
        badCrc2[badCrc2.length - 2] ^= 0x01;
        receive(badCrc2);
        assertTrue(posted.isEmpty());

        receive(reply(0xC2, 0, 0)); // another command's ack
        receive(reply(0xE8, 0, 1)); // the heartbeat refused
        for (BusSendBean bean : posted) {
            assertFalse(bean.getCode() == 3);
        }
        // Between the ack and the refusal, exactly one event is posted and its code is 0; the link
        // flag stays false.
        assertEquals(1, posted.size());
        assertEquals(0, posted.get(0).getCode());
        assertFalse(Constant.WIFI_WORK_STATUS);

        // Only a well-formed E8 with status 0 yields code 3 with status 1 and sets
        // WIFI_WORK_STATUS.
        receive(good);
        BusSendBean link = posted.get(posted.size() - 1);
        assertEquals(3, link.getCode());
        assertEquals(1, link.getStatus());
        assertTrue(Constant.WIFI_WORK_STATUS);
    }

    /** Checks head, lengths, address, CMD, CRC and end of an app frame; returns its data. */
    private static byte[] checkFrame(byte[] f, int cmd) {
        // Layout: head 0-4, length 5-6 (counting everything after it, n - 7), direction 7, address
        // from 8, CMD at p, data length at p+1..p+2, then data, CRC at n-3..n-2 and end at n-1.
        int n = f.length;
        byte[] sn = SN.getBytes(StandardCharsets.US_ASCII);
        assertArrayEquals(HEAD, Arrays.copyOf(f, 5));
        assertEquals(n - 7, ((f[5] & 0xFF) << 8) | (f[6] & 0xFF));
        assertEquals(1, f[7]);
        assertArrayEquals(sn, Arrays.copyOfRange(f, 8, 8 + sn.length));
        int p = 8 + sn.length;
        assertEquals(cmd, f[p] & 0xFF);
        int dataLength = ((f[p + 1] & 0xFF) << 8) | (f[p + 2] & 0xFF);
        // Data runs from p + 3 up to the CRC, so its length is n - 3 - (p + 3); for the C2 frame p
        // is 18 and n is 26, which gives 2.
        assertEquals(n - 3 - (p + 3), dataLength);
        // The CRC covers the bytes from the direction byte through the data, that is bytes 7 to n
        // - 4, and is stored high byte first.
        assertEquals(crcXModem(f, 7, n - 3 - 7), ((f[n - 3] & 0xFF) << 8) | (f[n - 2] & 0xFF));
        assertEquals(0x7F, f[n - 1]);
        return Arrays.copyOfRange(f, p + 3, n - 3);
    }

    /** A device reply: 10-byte address, data 00 status. */
    private static byte[] reply(int cmd, int first, int status) {
        // The body is exactly what the CRC covers: direction 0x02, ten address bytes, CMD, data
        // length 00 02 and the two data bytes, 16 bytes in all.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        body.write(0x02);
        body.write(SN.getBytes(StandardCharsets.US_ASCII), 0, 10);
        body.write(cmd);
        body.write(0);
        body.write(2);
        body.write(first);
        body.write(status);
        byte[] b = body.toByteArray();
        int crc = crcXModem(b, 0, b.length);
        ByteArrayOutputStream f = new ByteArrayOutputStream();
        f.write(HEAD, 0, HEAD.length);
        // The length field counts the body, the CRC and the end byte: 16 + 3 = 19, which makes a
        // 26-byte frame.
        int length = b.length + 3;
        // ByteArrayOutputStream.write(int) keeps only the low eight bits, so these two writes give
        // the high byte and then the low byte.
        f.write(length >> 8);
        f.write(length);
        f.write(b, 0, b.length);
        f.write(crc >> 8);
        f.write(crc);
        f.write(0x7F);
        return f.toByteArray();
    }

    /** Through the app's inbound pipeline: ArMyDecoder, then TcpClientHandler. */
    private static void receive(byte[] frame) {
        // A new channel for each frame, so no decoder state carries over between frames; finish
        // closes the channel after the handler has run.
        EmbeddedChannel channel = new EmbeddedChannel(new ArMyDecoder(), new TcpClientUtil.TcpClientHandler());
        channel.writeInbound(Unpooled.wrappedBuffer(frame));
        channel.finish();
    }

    /** CRC-16/XModem, bit by bit: polynomial 0x1021, start 0. */
    private static int crcXModem(byte[] bytes, int off, int len) {
        int crc = 0;
        for (int i = off; i < off + len; i++) {
            for (int bit = 7; bit >= 0; bit--) {
                // Bits are fed most significant first; when the incoming bit differs from the
                // register's top bit, the shifted register is XORed with the polynomial.
                boolean in = ((bytes[i] >> bit) & 1) != 0;
                boolean top = (crc & 0x8000) != 0;
                // The mask keeps the register at 16 bits; without it the shift would carry into
                // bit 16.
                crc = (crc << 1) & 0xFFFF;
                if (in ^ top) {
                    crc ^= 0x1021;
                }
            }
        }
        return crc;
    }
}
