/*
 * Keeps one shared Netty TCP connection to a device server, sends framed commands over it and
 * turns verified replies into EventBus posts of BusSendBean. All methods share the static channel:
 * sendMsg writes to it, and the two worker threads replace it with a new one from getChannel
 * whenever it is down. The heartbeat thread from setThreadStart sends an E8 frame every mTimes ms
 * while connected. The registration thread from setThreadRegisteredSN_Start sends up to three D6
 * frames and reports success, no reply or connect timeout with event code 4. TcpClientHandler
 * checks each reply's CRC and dispatches on its command byte.
 */
package com.jalmedex.cross.socketlib.utils;

import android.content.Context;
import android.os.SystemClock;

import com.jalmedex.cross.socketlib.base.Constant;
import com.jalmedex.cross.socketlib.entity.BusSendBean;
import com.jalmedex.cross.socketlib.netty.ArMyDecoder;
import com.jalmedex.cross.socketlib.netty.ArMyEncoder;
import com.jalmedex.cross.socketlib.netty.ArMyProtocol;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class TcpClientUtil{

    /**
     * Built once at class load; every connect made through it gets a fresh channel with the same
     * pipeline and the same event loop group.
     */
    public static Bootstrap bootstrap = getBootstrap();

    /**
     * Shared by every method and both threads; null until the first successful connect and
     * replaced on each reconnect.
     */
    public static Channel channel;
    public static String HOST = "192.168.1.235";
    public static int PORT = 40001;

    static String TAG = "TcpClientUtil";

    public static final Bootstrap getBootstrap() {
        NioEventLoopGroup group = new NioEventLoopGroup();
        Bootstrap b = new Bootstrap();
        b.group(group).channel(NioSocketChannel.class);
        b.handler(new ChannelInitializer<Channel>() {
            @Override
            protected void initChannel(Channel ch) throws Exception {
                ChannelPipeline pipeline = ch.pipeline();
                // Inbound bytes pass ArMyDecoder and then the handler, while writes pass
                // ArMyEncoder; the handler casts each message to ArMyProtocol, so the decoder has
                // to yield that type.
                ch.pipeline().addLast(new ArMyEncoder());
                ch.pipeline().addLast(new ArMyDecoder());
                pipeline.addLast("handler", new TcpClientHandler());
            }
        });
        b.option(ChannelOption.SO_KEEPALIVE, true);
        return b;
    }

    /**
     * Blocks the calling thread until the connect attempt finishes and returns null on any failure
     * instead of throwing. It does not assign the static field; the callers do that.
     */
    public static final Channel getChannel(String host, int port) {
        Channel channel = null;
        try {
            channel = bootstrap.connect(host, port).sync().channel();
        } catch (Exception e) {
            System.out.println("连接Server(IP" + host + ",PORT{" + port + "})失败");
            return null;
        }
        return channel;
    }

    public static void sendMsg(Object msg) throws Exception {
        if (channel != null && channel.isActive()) {
            // sync() waits for the write to finish and rethrows its failure, so the listener below
            // is added to an already completed future and runs at once, logging its done and
            // success flags.
            ChannelFuture future = channel.writeAndFlush(msg).sync();
            future.addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture v) throws Exception {
                    ToolUtil.loge(TAG,"MSG--STATUS-----"+v.isDone()+"--"+v.isSuccess());
                }
            });
        } else {
            // When not connected the message is dropped with only a console line; no exception
            // reaches the caller.
            System.out.println("消息发送失败,连接尚未建立!");
        }
    }
    /**
     * Only disconnects; the static reference stays, so the worker loops see an inactive channel
     * and reconnect on their next pass.
     */
    public static void disconnectTcp(){
        if (channel!=null){
            channel.disconnect();
        }
    }

    static public class TcpClientHandler extends SimpleChannelInboundHandler<Object> {

        @Override
        public void channelActive(ChannelHandlerContext ctx) throws Exception {
            ToolUtil.loge(TAG, "channel----Active");
            super.channelActive(ctx);
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
            //服务器返回的消息
            @SuppressWarnings("unchecked")
            ArMyProtocol replyMsg = (ArMyProtocol) msg;
            int contentLength = replyMsg.getContentLength();
            String replyHex = CodecUtil.toHexString(replyMsg.getContent());
            // The CRC is recomputed over the hex between the header plus four characters and the
            // last six characters, then compared with the two bytes just before the final byte.
            // For a 30-byte reply (60 hex chars), the stored CRC is chars 54 to 58 and the
            // trailing byte is chars 58 to 60. A mismatch drops the reply without any event.
            String contentCRC = CodecUtil.getCRC(replyHex.substring(Constant.HEAD_DATA_HEX.length()+4,replyHex.length() - 6));
            String RealCRC = replyHex.substring(replyHex.length() - 6, replyHex.length() - 2);
            if (contentCRC.equals(RealCRC)){

                 // The command is the byte at offset 18 (hex chars 36 to 38); the status read by
                 // most branches is the byte at offset 22 (hex chars 44 to 46).
                 String CMD = replyHex.substring(36, 38);
                if (!CMD.equals("E8")) {
                    ToolUtil.loge(TAG, "数据接受成功: " +  Constant.SEND_PACKAGE_NUM + "------MSG:" + contentLength + "---" + replyHex + "--crc2:" + RealCRC + "--crc1:" + contentCRC);
                    ToolUtil.loge(TAG, "channelRead0: ---CMD:" + CMD);
                }
                // D4 and D5 with status 00 both post code 1 with "0". D5 with status 01 or 02
                // posts "D5_1" or "D5_2". Any other status posts nothing, and neither does D4 with
                // a nonzero status.
                if (CMD.equals("D4") || CMD.equals("D5")) {
                    String CMDStatus = replyHex.substring(44, 46);
                    if (CMDStatus.equals("00")) {
                        setResultCmd(1, "0");
                    }
                    if (CMD.equals("D5") && !CMDStatus.equals("00")) {
                        if (CMDStatus.equals("01")) {
                            setResultCmd(1, "D5_1");
                        } else if (CMDStatus.equals("02")) {
                            setResultCmd(1, "D5_2");
                        }
                    }
                }else if(CMD.equals("D3")) {
                    // Passes the whole reply hex so subscribers can parse the D3 payload
                    // themselves.
                    setResultCmd(2, replyHex);
                }else if(CMD.equals("D6")){
                    setResultCmd(4, "0");
                    // A D6 reply means registration succeeded: code 4 with "0" is posted, then the
                    // registration thread is stopped, which also disconnects the shared channel.
                    setThreadRegisteredSN_Stop();
                }else if (CMD.equals("E8")){

                    // E8 posts code 3 with status 1 directly instead of through setResultCmd, so
                    // it does not advance SEND_PACKAGE_NUM; a nonzero status posts nothing.
                    String workStatus = replyHex.substring(44, 46);
                    if ("00".equals(workStatus)){
                        Constant.WIFI_WORK_STATUS = true;
                        BusSendBean busSendBean = new BusSendBean();
                        busSendBean.setCode(3);
                        busSendBean.setStatus(1);
                        EventBus.getDefault().post(busSendBean);
                    }

                }else if(CMD.equals("E1")) {
                    // E1 forwards the raw status byte as the message of code 11, again without
                    // touching the package counter.
                    String summerStatus = replyHex.substring(44, 46);
                    BusSendBean busSendBean = new BusSendBean();
                    busSendBean.setCode(11);
                    busSendBean.setMsg(summerStatus);
                    EventBus.getDefault().post(busSendBean);
                }else if ("00".equals(replyHex.substring(44, 46))) {
                    setResultCmd(0, "0");
                }

            }


        }

        /**
         * Every call increments SEND_PACKAGE_NUM before posting, so the posted number counts the
         * replies that reach this method; a D4 success when it is 5 posts 6.
         */
        private void setResultCmd(int code, String msg) {
            Constant.SEND_PACKAGE_NUM++;
            BusSendBean busSendBean = new BusSendBean();
            busSendBean.setCode(code);
            busSendBean.setPackageNum(Constant.SEND_PACKAGE_NUM);
            if (msg!=null)
                busSendBean.setMsg(msg);
            EventBus.getDefault().post(busSendBean);
        }

        @Override
        public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
            ToolUtil.loge(TAG, "channel---Read---Complete");
            ctx.flush();
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
            cause.printStackTrace();
            // Closing makes the channel inactive, so a running worker thread reconnects on its
            // next pass.
            ctx.close();
        }
    }
    //使用线程让TCP重连
    private static  Thread mThread = null;
    /**
     * Loop flag of the heartbeat thread, checked once per pass and cleared by setThreadStop.
     */
    private static boolean isWork = false;

    public static void setThreadStart(final Context context,final String SN,final int mTimes){
        ToolUtil.loge(TAG, context.getPackageName()+" 运行序列号   "+SN);
        // A second call while the heartbeat thread is alive does nothing, so the SN and mTimes of
        // the running thread stay in effect.
        if ( mThread!=null && mThread.isAlive()){
            ToolUtil.loge(TAG, "停止了   "+SN);
            return;
        }
        isWork = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                    while (isWork&&!Thread.currentThread().isInterrupted()){
                        // When connected, a pass only marks Wi-Fi as working and sends one
                        // heartbeat.
                        if (channel!=null&&channel.isActive()&&channel.isOpen()){
                            //如果连接成功
                            ToolUtil.loge(TAG,"运行中   "+Thread.currentThread().getId()+","+context.toString()+","+SN);
                            Constant.WIFI_WORK_STATUS = true;
                            setCheckSocketSN(context,SN);
                        }else {
                            // When disconnected, code 3 with status -1 is posted on every failed
                            // pass. getChannel then blocks for the connect attempt before the
                            // sleep, so such a pass can last longer than mTimes.
                            BusSendBean busSendBean = new BusSendBean();//如果连接断开
                            busSendBean.setCode(3);
                            busSendBean.setStatus(-1);
                            EventBus.getDefault().post(busSendBean);

                            Constant.WIFI_WORK_STATUS = false;
                            //下面进行连接
                            channel = getChannel(Constant.SEND_HOST, Constant.SEND_PORT);
                            if (channel!=null&&channel.isActive())
                                setCheckSocketSN(context,SN);//发送心跳
                        }
                        // SystemClock.sleep ignores interrupts but keeps the interrupt flag set,
                        // so an interrupt from setThreadStop ends the loop only after the current
                        // sleep, at the isInterrupted check.
                        SystemClock.sleep(mTimes);//数据延迟
                    }
            }
        });
        mThread.start();

        ToolUtil.loge(TAG, context.getPackageName()+" 启动   "+Thread.currentThread().getId()+","+context.toString()+","+SN);
    }

    public static void setThreadStop(){
        if (isWork){
            // Clearing the flag first ends the loop even if the interrupt lands during a sleep.
            // Nulling the reference lets the next setThreadStart create a new thread.
            isWork = false;
            if (mThread!=null && mThread.isAlive()){
                ToolUtil.loge(TAG, " 关闭中   "+Thread.currentThread().getId()+","+"");
                try {
                    TimeUnit.MICROSECONDS.sleep(10);
                    mThread.interrupt();
                    mThread=null;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // This is the same channel the registration thread uses, so stopping the heartbeat
            // also cuts registration traffic.
            if (channel!=null&&channel.isActive())
                channel.disconnect();
        }
    }

    //创建线程处理TCP连接的服务处理
    private static  Thread mThread_SN = null;
    private static boolean isWork_SN = false;
    public static void setThreadRegisteredSN_Start(final Context context, final String SN, final int mTimes, final int mOutTime){

        isWork_SN = true;
        mThread_SN = new Thread(new Runnable() {
            @Override
            public void run() {
                // timeMillis marks the start for the mOutTime timeout. countInt counts only the
                // passes made while connected.
                long timeMillis = System.currentTimeMillis();
                int countInt = 0;
                while (isWork_SN&&!Thread.currentThread().isInterrupted()){
                    if (channel!=null&&channel.isActive()){
                        //如果连接成功
                        countInt++;
                        // The D6 frame is sent on the first three connected passes, each followed
                        // by an mTimes sleep. With mTimes 1000, the no-reply result comes about 3
                        // s after connecting.
                        if (countInt<=3)
                            setRegisteredSN(context,SN);
                        SystemClock.sleep(mTimes);//数据延迟
                        // A D6 reply during the sleep has already posted success and stopped.
                        if (countInt==3&&isWork_SN){
                            // No D6 reply after three tries: code 4 with "-1" is posted and the
                            // thread stops itself.
                            BusSendBean busSendBean = new BusSendBean();
                            busSendBean.setCode(4);
                            busSendBean.setPackageNum(Constant.SEND_PACKAGE_NUM);
                            busSendBean.setMsg("-1");
                            EventBus.getDefault().post(busSendBean);

                            setThreadRegisteredSN_Stop();
                        }
                    }else {
                        //下面进行连接
                        channel = getChannel(Constant.SEND_HOST, Constant.SEND_PORT);
                    }
                    // This runs every pass but fires only while still disconnected. With mOutTime
                    // 10000 and an unreachable server, code 4 with "-2" is posted on the first
                    // pass ending at least 10 s after start. The reconnect branch has no sleep, so
                    // attempts run back to back, each blocking in getChannel.
                    if (System.currentTimeMillis()-timeMillis>=mOutTime&&(channel==null||!channel.isActive())&&isWork_SN){

                        BusSendBean busSendBean = new BusSendBean();
                        busSendBean.setCode(4);
                        busSendBean.setPackageNum(Constant.SEND_PACKAGE_NUM);
                        busSendBean.setMsg("-2");
                        EventBus.getDefault().post(busSendBean);
                        setThreadRegisteredSN_Stop();

                    }

                }
            }
        });
        mThread_SN.start();
    }

    /**
     * Called by the D6 handler, by the thread itself and from outside. When the thread calls it,
     * it interrupts itself, which only sets its flag, and the cleared isWork_SN ends the loop. It
     * also disconnects the shared channel.
     */
    public static void setThreadRegisteredSN_Stop(){
        if (isWork_SN){
            isWork_SN = false;
            if (mThread_SN!=null && mThread_SN.isAlive()){
                try {
                    TimeUnit.MICROSECONDS.sleep(10);
                    mThread_SN.interrupt();
                    mThread_SN=null;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            if (channel!=null&&channel.isActive())
                channel.disconnect();
        }
    }
/**
     * 注册序列号
     */
    private static void setRegisteredSN(Context context,String strSN) {
        //封装数据
        byte[] bytes = CodecUtil.hexStringToByteArray(CodecUtil.getInstance()
                .setContext(context)
                .setSendDirection2("01")
                .setSendAddress3(strSN)
                .setSendCmd4("D6")
                .setSendDataHex("00" + CodecUtil.toHexString(strSN))
                .setSendEnd6("7F"));
        //封装协议
        ArMyProtocol arProtocol = new ArMyProtocol(bytes.length, bytes);
        //发送
        try {
            // Exceptions from sendMsg, such as a failed write, are printed and swallowed so the
            // caller's loop keeps running. The frame below is logged even if it was not sent.
            sendMsg(arProtocol);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ToolUtil.loge(TAG, "认证序列号数据长："+bytes.length+"---"+CodecUtil.toHexStringNull(bytes));
    }

    /**
     * 心跳数据
     */
    private static void setCheckSocketSN(Context context,String strSN) {
        //封装数据
        byte[] bytes = CodecUtil_KeepAlive.hexStringToByteArray(CodecUtil_KeepAlive.getInstance()
                .setContext(context)
                .setSendDirection2("01")
                .setSendAddress3(strSN)
                .setSendCmd4("E8")
                .setSendDataHex("00" + CodecUtil_KeepAlive.toHexString(strSN))
                .setSendEnd6("7F"));
        //封装协议
        ArMyProtocol arProtocol = new ArMyProtocol(bytes.length, bytes);
        //发送
        try {
            // The heartbeat frame is built like the registration frame but with
            // CodecUtil_KeepAlive and command E8; its reply sets WIFI_WORK_STATUS in the handler.
            sendMsg(arProtocol);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
