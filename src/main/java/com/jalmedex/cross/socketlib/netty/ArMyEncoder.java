/*
 * Serialises an ArMyProtocol into the outbound buffer as its head bytes, then the content length
 * as two big-endian bytes, then the content bytes, in that fixed order.
 */
package com.jalmedex.cross.socketlib.netty;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

//编码器
public class ArMyEncoder extends MessageToByteEncoder<ArMyProtocol> {

    @Override
    protected void encode(ChannelHandlerContext ctx, ArMyProtocol arMyProtocol, ByteBuf byteBuf) throws Exception {
        byteBuf.writeBytes(arMyProtocol.getHead_data());
        byteBuf.writeBytes(int2ByteArray(arMyProtocol.getContentLength()));
        byteBuf.writeBytes(arMyProtocol.getContent());
    }

    //将整数在内存里面截断为byte*2
    public static byte[] int2ByteArray(int myInt) {
        byte[] writeBuffer = new byte[2];
        // Only the low 16 bits survive: 300 (0x012C) gives 01 2C, while 65536 gives 00 00.
        writeBuffer[0] = (byte) ((myInt >> 8) & 0xFF);
        writeBuffer[1] = (byte) (myInt & 0xFF);
        return writeBuffer;
    }
}
