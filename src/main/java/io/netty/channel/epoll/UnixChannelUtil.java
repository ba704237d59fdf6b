package io.netty.channel.epoll;

import io.netty.buffer.ByteBuf;
import io.netty.util.internal.PlatformDependent;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

public final class UnixChannelUtil {
    private UnixChannelUtil() { }

    /**
     * Check if a {@link ByteBuf} needs to be copied for a write
     * @param buf The buffer to check
     * @return {@code true} if the buffer needs to be copied, otherwise {@code false}
     */
    public static boolean isBufferCopyNeededForWrite(ByteBuf buf) {
        return isBufferCopyNeededForWrite(buf, Native.IOV_MAX);
    }

    static boolean isBufferCopyNeededForWrite(ByteBuf buf, int iovMax) {
        // A copy is needed only when the buffer has no memory address and is either non-direct or
        // spans more NIO buffers than iovMax. For example, with iovMax 1024, a direct buffer made
        // of 1025 NIO buffers needs a copy.
        return !buf.hasMemoryAddress() && (!buf.isDirect() || buf.nioBufferCount() > iovMax);
    }

    /**
     * Compute a new {@link InetSocketAddress} based upon the supplied arguments and the local
     * {@link InetSocketAddress} which may contain a scope id for ipv6 addresses.
     *
     * @param remoteAddress
     *            The new remote address
     * @param localAddress
     *            The local address
     * @return A new {@link InetSocketAddress}
     */
    public static InetSocketAddress computeRemoteAddr(InetSocketAddress remoteAddress,
                                              InetSocketAddress localAddress) {
        if (localAddress != null) {
            // getHostString exists only from Java 7, so older runtimes get the local address
            // unchanged.
            if (PlatformDependent.javaVersion() < 7) {
                return localAddress;
            }
            // Keeps the remote host string but takes the raw IP bytes and the port from the local
            // address. getByAddress throws UnknownHostException only for an illegal address
            // length.
            try {
                return new InetSocketAddress(
                        InetAddress.getByAddress(remoteAddress.getHostString(),
                                localAddress.getAddress().getAddress()),
                        localAddress.getPort());
            } catch (UnknownHostException ignore) {
                return localAddress;
            }
        }
        // With no local address, the remote address is returned as given.
        return remoteAddress;
    }
}
