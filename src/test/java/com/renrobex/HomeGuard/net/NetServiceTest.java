/*
 * Connects NetService to a loopback server socket and writes frames by hand. Each frame is a
 * 4-byte big-endian length followed by that many bytes, the order DataOutputStream.writeInt uses.
 * The handler queues each whole message, so the test can check that messages are cut at frame
 * boundaries however the bytes arrive, and that the peer closing the socket ends the session.
 */
package com.renrobex.HomeGuard.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renrobex.HomeGuard.HomeGuardTestRunner;
import com.renrobex.HomeGuard.RemoteSession;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(HomeGuardTestRunner.class)
public class NetServiceTest {

	@Test
	public void messagesAreCutWholeFromSplitOrLongReadsAndAGonePeerClosesTheSession() throws Exception {
		// Port 0 lets the system pick a free port, and a backlog of 1 is enough for the one
		// connection.
		ServerSocket peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
		final BlockingQueue<byte[]> received = new LinkedBlockingQueue<byte[]>();
		final CountDownLatch closed = new CountDownLatch(1);
		RemoteSession session = new NetService().connect("127.0.0.1", peer.getLocalPort(), new MessageHandler() {
			@Override
			public void onMessage(RemoteSession session, byte[] data) {
				received.add(data);
			}

			@Override
			public void onClosed(RemoteSession session) {
				closed.countDown();
			}
		});
		Socket socket = peer.accept();
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		// The header announces 5 bytes, but only 2 follow.
		out.write(new byte[] { 0, 0, 0, 5, 'h', 'e' });
		out.flush();
		assertNull(received.poll(300, TimeUnit.MILLISECONDS)); // half a message waits for the rest
		// The last 3 bytes complete "hello" (5 = 2 + 3), and a whole 2-byte "ok" frame follows in
		// the same write.
		out.write(new byte[] { 'l', 'l', 'o', 0, 0, 0, 2, 'o', 'k' });
		out.writeInt(30000); // longer than the receive buffer
		out.write(new byte[30000]);
		out.flush();
		// Messages arrive in the order they were written; the 30000-byte one comes third, whole.
		assertEquals("hello", new String(received.poll(5, TimeUnit.SECONDS)));
		assertEquals("ok", new String(received.poll(5, TimeUnit.SECONDS)));
		assertEquals(30000, received.poll(5, TimeUnit.SECONDS).length);

		// The peer's close reaches the session as end of stream; onClosed must fire and the
		// session must leave the registry.
		socket.close();
		assertTrue(closed.await(5, TimeUnit.SECONDS));
		assertNull(RemoteSession.getRemoteSession(session.getId()));
		peer.close();
	}
}
