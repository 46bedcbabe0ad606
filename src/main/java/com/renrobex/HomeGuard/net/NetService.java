package com.renrobex.HomeGuard.net;

import com.renrobex.HomeGuard.RemoteSession;

import java.io.EOFException;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

/**
 * NIO 客户端：连接服务器并登记会话，发送数据，由一个选择线程读取数据。
 * 一条消息是4字节大端的长度加上内容，每条完整的消息交给会话的 MessageHandler。
 */
public class NetService implements Runnable
{
    private Selector selector;

    public NetService() throws IOException
    {
        selector = Selector.open();
        Thread thread = new Thread(this, "NetService");
        thread.setDaemon(true);
        thread.start();
    }

    public RemoteSession connect(String ip, int port, MessageHandler handler) throws IOException
    {
        SocketChannel channel = SocketChannel.open(new InetSocketAddress(ip, port));
        channel.configureBlocking(false);
        RemoteSession session = new RemoteSession(ip, port, this);
        session.setSocketChannel(channel);
        session.setMessageHandler(handler);
        // 选择线程在 select() 中时无法注册，先唤醒它，它要等这里注册完才再次 select()
        synchronized (this)
        {
            selector.wakeup();
            session.setKey(channel.register(selector, SelectionKey.OP_READ, session));
        }
        RemoteSession.addSession(session.getId(), session);
        return session;
    }

    /**
     * 经会话的发送缓冲区写出全部数据；isClear 时先丢掉缓冲区里上次未发完的数据
     */
    public void sendData(RemoteSession session, byte[] data, boolean isClear) throws Exception
    {
        SocketChannel channel = (SocketChannel) session.getKey().channel();
        synchronized (session)
        {
            ByteBuffer buffer = session.getSendBuffer();
            if (isClear)
            {
                buffer.clear();
            }
            int offset = 0;
            while (offset < data.length || buffer.position() > 0)
            {
                int length = Math.min(buffer.remaining(), data.length - offset);
                buffer.put(data, offset, length);
                offset += length;
                buffer.flip();
                if (channel.write(buffer) == 0)
                {
                    Thread.sleep(10);
                }
                buffer.compact();
            }
        }
    }

    @Override
    public void run()
    {
        while (true)
        {
            synchronized (this)
            {
            }
            try
            {
                selector.select();
            }
            catch (IOException e)
            {
                return;
            }
            for (SelectionKey key : selector.selectedKeys())
            {
                read((RemoteSession) key.attachment());
            }
            selector.selectedKeys().clear();
        }
    }

    // 读入会话的接收缓冲区，切出其中每条完整的消息；对方断开或出错时关闭会话
    private void read(RemoteSession session)
    {
        try
        {
            ByteBuffer buffer = session.receiveBuffer;
            if (((SocketChannel) session.getKey().channel()).read(buffer) < 0)
            {
                throw new EOFException();
            }
            buffer.flip();
            while (buffer.remaining() >= 4 && buffer.remaining() - 4 >= buffer.getInt(buffer.position()))
            {
                byte[] data = new byte[buffer.getInt()];
                buffer.get(data);
                session.getMessageHandler().onMessage(session, data);
            }
            buffer.compact();
            // 缓冲区装不下一条消息时换一个大一倍的
            if (!buffer.hasRemaining())
            {
                buffer.flip();
                session.receiveBuffer = ByteBuffer.allocate(buffer.capacity() * 2).put(buffer);
            }
        }
        catch (Exception e)
        {
            try
            {
                session.close();
            }
            catch (IOException ignored)
            {
            }
        }
    }
}
