package com.jalmedex.cross;

import android.os.Looper;

import com.jalmedex.cross.devicestandin.CrossDeviceStandIn;
import com.jalmedex.cross.socketlib.base.Constant;
import com.jalmedex.cross.socketlib.netty.ArMyEncoder;
import com.jalmedex.cross.socketlib.netty.ArMyProtocol;
import com.jalmedex.cross.socketlib.utils.CodecUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.embedded.EmbeddedChannel;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The tests' link between the app and the device stand-in, whose answers come on worker threads. */
public final class DeviceLink {
    private DeviceLink() {
    }

    /** A stand-in on a free port of this machine, with the app's device setting pointed at it. */
    public static CrossDeviceStandIn startDevice() throws IOException {
        CrossDeviceStandIn device = new CrossDeviceStandIn(0);
        device.start();
        Constant.SEND_HOST = "127.0.0.1";
        Constant.SEND_PORT = device.getPort();
        return device;
    }

    /** Runs what reaches the main looper until condition holds; fails after the given seconds. */
    public static void waitFor(String what, int seconds, BooleanSupplier condition) {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The bytes ArMyEncoder writes for a frame built as hex text, the way TcpClientUtil sends it. */
    public static byte[] encoded(String hex) {
        byte[] bytes = CodecUtil.hexStringToByteArray(hex);
        EmbeddedChannel channel = new EmbeddedChannel(new ArMyEncoder());
        channel.writeOutbound(new ArMyProtocol(bytes.length, bytes));
        ByteBuf out = (ByteBuf) channel.readOutbound();
        byte[] frame = new byte[out.readableBytes()];
        out.readBytes(frame);
        out.release();
        return frame;
    }
}
