/*
 * Represents one TCP connection to a remote peer as an id-numbered session that holds its
 * selection key, its channel, its send and receive buffers and a message handler. Two static
 * concurrent maps index live sessions, one by id and one by an ip||port string. addSession fills
 * both maps, and removeSession, which close also calls, empties both. Data is handed to NetService
 * only while the selection key is valid and its channel open. close takes the session out of the
 * maps, cancels the key, closes the channel and then calls the handler's onClosed.
 */
package com.renrobex.HomeGuard;

import android.app.Application;

import com.renrobex.HomeGuard.net.MessageHandler;
import com.renrobex.HomeGuard.net.NetService;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.SocketChannel;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class RemoteSession extends Application  implements Closeable
{
    /**
     * Assigned by either constructor from the shared counter and never changed afterwards; it is
     * the usual key for the id map.
     */
    private int id;

    // 待发数据[未完成TCP包]
    public ByteBuffer sendBuffer;

    // 待收数据-[未完成TCP包]
    public ByteBuffer receiveBuffer;

    // selection key 对象
    private SelectionKey key;

    // socket channel
    private SocketChannel socketChannel;

    // 消息处理器
    private MessageHandler messageHandler;

    // 远程客户端地址
    private String remoteIp;

    // 远程客户端端口
    private int remotePort;

    private NetService netService;

    /**
     * Shared by every instance; incrementAndGet makes the first id 1 and keeps ids distinct across
     * threads.
     */
    private static AtomicInteger idGenerator = new AtomicInteger(0);

    private static Map<Integer, RemoteSession> remoteClientsMap = new ConcurrentHashMap<Integer, RemoteSession>();

    /**
     * Keyed by ip + "||" + port, so host h on port 8900 gives "h||8900"; a later session with the
     * same ip and port replaces the earlier entry.
     */
    private static Map<String, RemoteSession> ipportHashMap = new ConcurrentHashMap<String, RemoteSession>();

    /**
     * Both buffers are 20 × 1024 = 20480 bytes, and only the three-argument constructor allocates
     * them.
     */
    public static final int SEND_BUFF_SIZE = 20 * 1024;
    public static final int RECEIVE_BUFF_SIZE = 20 * 1024;

    /**
     * Assigns an id only; the buffers, address and netService stay unset until they are set
     * elsewhere.
     */
    public RemoteSession()
    {
        id = idGenerator.incrementAndGet();
    }

    /**
     * Sets the address, the service and both buffers, so a session built this way can be
     * registered and used to send.
     */
    public RemoteSession(String remoteIp, int remotePort, NetService netService)
    {
        id = idGenerator.incrementAndGet();
        this.remoteIp = remoteIp;
        this.remotePort = remotePort;
        this.netService = netService;

        this.sendBuffer = ByteBuffer.allocate(SEND_BUFF_SIZE);
        this.receiveBuffer = ByteBuffer.allocate(RECEIVE_BUFF_SIZE);
    }

    /**
     * The id argument becomes the id-map key, not remoteClient.getId(), and the ip key uses the
     * session's ip and port as they are at this call.
     */
    public static void addSession(int id, RemoteSession remoteClient)
    {
        // Holding the id map's lock makes the two puts one step relative to removeSession, which
        // takes the same lock.
        synchronized (remoteClientsMap)
        {
            remoteClientsMap.put(id, remoteClient);

            String ipport = remoteClient.getRemoteIp() + "||" + remoteClient.getRemotePort();
            ipportHashMap.put(ipport, remoteClient);
        }
    }

    public static RemoteSession getRemoteSession(int id)
    {
        synchronized (remoteClientsMap)
        {
            return remoteClientsMap.get(id);
        }
    }

    public static RemoteSession getSessionByIpAndPort(String serverIp, int port)
    {
        // Trims the ip, then builds the same ip||port form that addSession uses.
        String ipPort = serverIp.trim() + "||" + port;
        return getSessionByIpAndPort(ipPort);
    }

    public static RemoteSession getSessionByIpAndPort(String ipPort)
    {
        synchronized (ipportHashMap)
        {
            return ipportHashMap.get(ipPort);
        }
    }

    /**
     * Returns null and leaves both maps untouched when the id is unknown. The ip map entry goes
     * only while it is still this session, not a later one with the same ip and port.
     */
    public static RemoteSession removeSession(int id)
    {
        synchronized (remoteClientsMap)
        {
            RemoteSession client = remoteClientsMap.remove(id);

            if (client != null)
            {
                String ipPort = client.getRemoteIp() + "||" + client.getRemotePort();

                ipportHashMap.remove(ipPort, client);
            }

            return client;
        }
    }

    /**
     * Drops the data without any error when there is no key, the key is cancelled or its channel
     * is closed; otherwise NetService does the write, and isClear is passed on unchanged.
     */
    public void sendData(byte[] data, boolean isClear) throws Exception
    {
        if (key != null && key.isValid() && key.channel().isOpen() == true)
        {
            netService.sendData(this, data, isClear);
        }
    }

    public void sendData(byte[] data) throws Exception
    {
        sendData(data, false);
    }

    public int getRemotePort()
    {
        return remotePort;
    }

    public void setRemotePort(int port)
    {
        this.remotePort = port;
    }

    public SelectionKey getKey()
    {
        return key;
    }

    public void setKey(SelectionKey key)
    {
        this.key = key;
    }

    public String getRemoteIp()
    {
        return remoteIp;
    }

    public void setRemoteIp(String serverIp)
    {
        this.remoteIp = serverIp;
    }

    public ByteBuffer getSendBuffer()
    {
        return sendBuffer;
    }

    public ByteBuffer getReceiveBuffer()
    {
        return receiveBuffer;
    }

    @Override
    public void close() throws IOException
    {
        // Removing the session first means lookups stop finding it before its channel is closed
        // and the handler is told.
        removeSession(id);

        if (key != null)
        {
            // Cancelling takes the key out of its selector; closing the channel then releases the
            // socket.
            key.cancel();

            if (key.channel() != null)
            {
                key.channel().close();
            }
        }

        // onClosed runs last, after the session has left both maps and its channel is closed.
        if (messageHandler != null)
        {
            messageHandler.onClosed(this);
        }
    }

    public int getId()
    {
        return id;
    }

    /**
     * Set apart from the key: isConnected and toString read this field, while sendData and close
     * use key.channel().
     */
    protected SocketChannel getSocketChannel()
    {
        return socketChannel;
    }

    public void setSocketChannel(SocketChannel socketChannel)
    {
        this.socketChannel = socketChannel;
    }

    public MessageHandler getMessageHandler()
    {
        return messageHandler;
    }

    public void setMessageHandler(MessageHandler messageHandler)
    {
        this.messageHandler = messageHandler;
    }

    public boolean isConnected()
    {
        // Returns false when no channel was set; otherwise returns the channel's own connected
        // state.
        return (this.socketChannel == null) ? false : this.socketChannel.isConnected();
    }

    @Override
    public String toString()
    {
        return id + "@" + socketChannel;
    }

}
