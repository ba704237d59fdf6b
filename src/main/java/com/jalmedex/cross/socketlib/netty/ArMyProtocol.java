package com.jalmedex.cross.socketlib.netty;

import com.jalmedex.cross.socketlib.base.Constant;

/**
 * One frame for ArMyEncoder (head, 2-byte length, content) or from ArMyDecoder (the whole
 * received frame as content).
 */
public class ArMyProtocol {
    private byte[] head_data = Constant.HEAD_DATA;
    private int contentLength;
    private byte[] content;

    public ArMyProtocol(int contentLength, byte[] content) {
        this.contentLength = contentLength;
        this.content = content;
    }

    public byte[] getHead_data() {
        return head_data;
    }

    public int getContentLength() {
        return contentLength;
    }

    public byte[] getContent() {
        return content;
    }
}
