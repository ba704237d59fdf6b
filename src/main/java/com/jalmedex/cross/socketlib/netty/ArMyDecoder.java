package com.jalmedex.cross.socketlib.netty;

import com.jalmedex.cross.socketlib.base.Constant;
import com.jalmedex.cross.socketlib.utils.CodecUtil;
import com.jalmedex.cross.socketlib.utils.ToolUtil;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.ByteToMessageDecoder;

import java.util.Arrays;
import java.util.List;

/**
 * Passes the first whole frame of the buffered data on as one ArMyProtocol; a reply read together
 * with it stays for the next decode. Data that does not match stays buffered until more bytes arrive.
 */
public class ArMyDecoder extends ByteToMessageDecoder {
    public final int BASE_LENGTH = 7;//基础长度

    @Override
    protected void decode(ChannelHandlerContext ctx, ByteBuf buffer, List<Object> list) throws Exception {
        if (buffer.readableBytes() >= BASE_LENGTH) {
            //防止socket字节流攻击
            //防止，客户端传来的数据过大
            //因为，太大的数据，是不合理的
            if (buffer.readableBytes() > 2048) {
                // Over 2048 readable bytes the whole backlog is dropped, so unmatched data cannot
                // keep growing.
                buffer.skipBytes(buffer.readableBytes());
            }
            if (!buffer.isReadable()) {
                return;
            }
            int length = buffer.readableBytes();
            int endIndex = length + buffer.readerIndex();
            // The copy starts at absolute index 0, so body also holds any bytes before
            // readerIndex.
            byte[] body = new byte[endIndex];
            buffer.getBytes(0, body);
            ToolUtil.loge("11ArMyDecoder", buffer.readerIndex() + "---" + length + "decode: " + CodecUtil.toHexString(body));

            String bodyString = CodecUtil.toHexString(body);
            if (bodyString.contains(Constant.HEAD_DATA_HEX)) {
                // Hex characters 10 to 13 are bytes 5 and 6: a big-endian length after a 5-byte
                // head.
                int bodyLen = Integer.parseInt(bodyString.substring(10, 14), 16);
                // 12 bytes in total need a length of 12-5-2 = 5. On a shorter buffer nothing is
                // consumed.
                if (bodyLen <= (body.length - 5 - 2)) {
                    // Dropping the frame's bytes moves what follows to index 0, where the next
                    // decode reads, so the frame is not decoded twice.
                    buffer.readerIndex(bodyLen + 5 + 2);
                    buffer.discardReadBytes();
                    ArMyProtocol packet = new ArMyProtocol(bodyLen + 5 + 2, Arrays.copyOf(body, bodyLen + 5 + 2));
                    list.add(packet);

                } else {
                    return;
                }
            } else {
                return;
            }


        }
    }
}
