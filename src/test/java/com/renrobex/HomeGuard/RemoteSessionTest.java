/*
 * Tests RemoteSession's static registry, which keeps each session under its id and under its ip
 * and port. A lookup by ip and port trims the ip, also accepts an "ip||port" string, and still
 * finds a newer session once an older one on the same address is removed. close() must cancel the
 * selection key, close the channel, call the handler's onClosed and drop both registry entries.
 */
package com.renrobex.HomeGuard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.renrobex.HomeGuard.net.MessageHandler;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;

@RunWith(HomeGuardTestRunner.class)
public class RemoteSessionTest {
	/**
	 * Set by the handler's onClosed, so the test can check which session close() reported.
	 */
	private RemoteSession closed;

	@Test
	public void sessionsAreFoundByIdAndByTrimmedIpAndPort() {
		RemoteSession s = new RemoteSession("10.1.2.3", 8900, null);
		RemoteSession.addSession(s.getId(), s);
		assertSame(s, RemoteSession.getRemoteSession(s.getId()));
		// The padded ip still matches, because the lookup trims it; a different port (8901) finds
		// nothing.
		assertSame(s, RemoteSession.getSessionByIpAndPort(" 10.1.2.3 ", 8900));
		assertNull(RemoteSession.getSessionByIpAndPort("10.1.2.3", 8901));
		// An id that was never added gives null rather than an exception.
		assertNull(RemoteSession.removeSession(-5));
		// The one-argument form takes the joined key "ip||port".
		assertSame(s, RemoteSession.getSessionByIpAndPort("10.1.2.3||8900"));
		// a newer session on the same ip and port stays found when the older one goes
		RemoteSession newer = new RemoteSession("10.1.2.3", 8900, null);
		RemoteSession.addSession(newer.getId(), newer);
		// Removing the older session returns it but must leave the address mapped to the newer
		// one.
		assertSame(s, RemoteSession.removeSession(s.getId()));
		assertSame(newer, RemoteSession.getSessionByIpAndPort("10.1.2.3", 8900));
		assertSame(newer, RemoteSession.removeSession(newer.getId()));
		assertNull(RemoteSession.getSessionByIpAndPort("10.1.2.3", 8900));
	}

	@Test
	public void closeUnregistersClosesTheChannelAndTellsTheHandler() throws Exception {
		RemoteSession s = new RemoteSession("10.1.2.4", 8900, null);
		RemoteSession.addSession(s.getId(), s);
		SocketChannel channel = SocketChannel.open();
		channel.configureBlocking(false);
		Selector selector = Selector.open();
		// Registered with no interest ops, so a valid key exists without waiting on any event;
		// close() must invalidate it.
		s.setKey(channel.register(selector, 0));
		s.setMessageHandler(new MessageHandler() {
			public void onMessage(RemoteSession session, byte[] data) {
			}

			public void onClosed(RemoteSession session) {
				closed = session;
			}
		});
		s.close();
		assertSame(s, closed);
		assertFalse(channel.isOpen());
		assertFalse(s.getKey().isValid());
		assertNull(RemoteSession.getRemoteSession(s.getId()));
		assertNull(RemoteSession.getSessionByIpAndPort("10.1.2.4", 8900));
		// The session does not own the selector, so the test closes it itself.
		selector.close();
	}
}
