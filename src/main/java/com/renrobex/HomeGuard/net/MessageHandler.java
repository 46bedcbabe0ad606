package com.renrobex.HomeGuard.net;

import com.renrobex.HomeGuard.RemoteSession;

/**
 * 会话的消息处理器：NetService 每收到一条完整的消息调用 onMessage，会话关闭时 RemoteSession 调用 onClosed
 */
public interface MessageHandler
{
    // data 是一条消息的内容，不含4字节的长度头
    void onMessage(RemoteSession session, byte[] data) throws Exception;

    void onClosed(RemoteSession session);
}
