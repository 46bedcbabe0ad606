/*
 * A plain stand-in of the HomeGuard server, for development and tests. The real server commands
 * the child's PC, so it is not rebuilt: this one answers the app from a small data file plus what
 * the requests told it (kept in memory; each start reads the data file anew and forgets the rest).
 *
 * Start: java stubs/server/HomeGuardServer.java [data file]   (default stubs/server/homeguard-data.txt)
 *
 * 127.0.0.1:8900  messages, each a 4-byte big-endian length and a java.util.HashMap<String,Object>
 *                 written by its own ObjectOutputStream. A request carries "sendtype" (Integer),
 *                 "type_id" (the device id) and the screen's other extras; a reply carries "brtype"
 *                 (Integer), the request's "sendtype" and its fields: times as Strings, lists as
 *                 ArrayList<HashMap<String,Object>> rows (nickname, sex, age, typeId, latitude,
 *                 longitude as Strings, isBiyibi and isFollow as Integers).
 * 127.0.0.1:8088  activation: GET /login?typeId=<device id>&phone=<phone> answers the body "true"
 *                 when the data file binds that phone to that device, else "false".
 */
package server;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class HomeGuardServer {
	private static final String UNKNOWN = "\u672a\u77e5"; // "unknown", as the app's adapters show it
	private static final Object LOCK = new Object();
	private static ServerSocket messages, logins;
	private static Thread[] acceptors;

	// From the data file: "phone deviceId" pairs, and device -> date -> minutes {talk, game, web, video}
	private static Set<String> binds;
	private static Map<String, TreeMap<String, int[]>> use;
	// Told by requests
	private static Map<String, String> limits;             // 5: daily limit in minutes
	private static Map<String, List<Object>> toPc;         // 2028 texts and 2032 voice bytes for the PC
	private static List<String> advice;                    // 2039
	private static Map<String, String[]> places;           // 2049: {latitude, longitude}
	private static Map<String, String[]> joined;           // 2056: {nickname, age, sex}
	private static Map<String, Set<String>> follows;       // 2065/2081: device -> devices it follows
	private static Set<Conn> conns, watchers;              // open connections; those that asked 2051

	private static class Conn {
		final Socket socket;
		final DataOutputStream out;
		String device; // the type_id its requests carry

		Conn(Socket socket) throws IOException {
			this.socket = socket;
			out = new DataOutputStream(socket.getOutputStream());
		}
	}

	public static void main(String[] args) throws Exception {
		start(args.length > 0 ? args[0] : "stubs/server/homeguard-data.txt");
		System.out.println("HomeGuard server stand-in on 127.0.0.1:8900 (messages) and 127.0.0.1:8088 (login)");
		Thread.currentThread().join(); // serves until killed
	}

	/** Reads the data file, binds both ports on 127.0.0.1 and serves on daemon threads. */
	public static synchronized void start(String dataFile) throws IOException {
		if (messages != null) {
			return;
		}
		load(dataFile);
		ServerSocket m = listen(8900);
		try {
			logins = listen(8088);
		} catch (IOException e) {
			m.close();
			throw e;
		}
		messages = m;
		acceptors = new Thread[] { serve(messages, false), serve(logins, true) };
	}

	/** Closes both listeners and every open connection, so the app sees its session close. */
	public static synchronized void stop() {
		if (messages == null) {
			return;
		}
		close(messages);
		close(logins);
		messages = logins = null;
		// a listener keeps its port until its accept thread has left accept()
		for (Thread t : acceptors) {
			try {
				t.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		synchronized (LOCK) {
			for (Conn c : conns) {
				close(c.socket);
			}
			conns.clear();
			watchers.clear();
		}
	}

	private static void load(String dataFile) throws IOException {
		synchronized (LOCK) {
			binds = new HashSet<String>();
			use = new HashMap<String, TreeMap<String, int[]>>();
			for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
				String[] f = line.trim().split("\\s+");
				if (f[0].equals("bind")) {
					binds.add(f[1] + " " + f[2]);
				} else if (f[0].equals("use")) {
					if (!use.containsKey(f[1])) {
						use.put(f[1], new TreeMap<String, int[]>());
					}
					use.get(f[1]).put(f[2], new int[] { Integer.parseInt(f[3]), Integer.parseInt(f[4]),
							Integer.parseInt(f[5]), Integer.parseInt(f[6]) });
				}
			}
			limits = new HashMap<String, String>();
			toPc = new HashMap<String, List<Object>>();
			advice = new ArrayList<String>();
			places = new LinkedHashMap<String, String[]>();
			joined = new LinkedHashMap<String, String[]>();
			follows = new HashMap<String, Set<String>>();
			conns = new HashSet<Conn>();
			watchers = new HashSet<Conn>();
		}
	}

	private static ServerSocket listen(int port) throws IOException {
		ServerSocket s = new ServerSocket();
		s.setReuseAddress(true);
		s.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
		return s;
	}

	private static Thread serve(final ServerSocket listener, final boolean http) {
		return daemon(() -> {
			try {
				while (true) {
					Socket s = listener.accept();
					daemon(() -> {
						if (http) {
							login(s);
						} else {
							talk(listener, s);
						}
					});
				}
			} catch (IOException closed) {
				// stop() closed the listener
			}
		});
	}

	private static Thread daemon(Runnable r) {
		Thread t = new Thread(r, "HomeGuardServer");
		t.setDaemon(true);
		t.start();
		return t;
	}

	private static void login(Socket s) {
		try (Socket c = s) {
			BufferedReader in = new BufferedReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8));
			String[] request = String.valueOf(in.readLine()).split(" "); // GET /login?typeId=..&phone=.. HTTP/1.1
			for (String h = in.readLine(); h != null && !h.isEmpty(); h = in.readLine()) {
				// headers are read so that closing does not reset the connection
			}
			String body = null;
			if (request.length > 1 && request[1].startsWith("/login?")) {
				Map<String, String> q = new HashMap<String, String>();
				for (String p : request[1].substring(7).split("&")) {
					String[] kv = p.split("=", 2);
					q.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
				}
				synchronized (LOCK) {
					body = String.valueOf(binds.contains(q.get("phone") + " " + q.get("typeId")));
				}
			}
			byte[] b = (body == null ? "" : body).getBytes(StandardCharsets.UTF_8);
			OutputStream out = c.getOutputStream();
			out.write(("HTTP/1.0 " + (body == null ? "404 Not Found" : "200 OK")
					+ "\r\nContent-Type: text/plain\r\nContent-Length: " + b.length
					+ "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
			out.write(b);
			out.flush();
		} catch (IOException ignored) {
		}
	}

	@SuppressWarnings("unchecked")
	private static void talk(ServerSocket listener, Socket s) {
		Conn c = null;
		try {
			c = new Conn(s);
			synchronized (LOCK) {
				if (listener.isClosed()) { // stopped while this one was being accepted
					close(s);
					return;
				}
				conns.add(c);
			}
			DataInputStream in = new DataInputStream(new BufferedInputStream(s.getInputStream()));
			while (true) {
				byte[] b = new byte[in.readInt()];
				in.readFully(b);
				HashMap<String, Object> request = (HashMap<String, Object>) new ObjectInputStream(
						new ByteArrayInputStream(b)).readObject();
				HashMap<String, Object> reply;
				synchronized (LOCK) {
					reply = answer(c, request);
				}
				if (reply != null) {
					send(c, reply);
				}
			}
		} catch (IOException | ClassNotFoundException e) {
			// the app closed its session, or stop() did
		} finally {
			synchronized (LOCK) {
				conns.remove(c);
				watchers.remove(c);
			}
			close(s);
		}
	}

	private static void send(Conn c, HashMap<String, Object> message) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream oos = new ObjectOutputStream(bytes);
		oos.writeObject(message);
		oos.close();
		synchronized (c) {
			c.out.writeInt(bytes.size());
			bytes.writeTo(c.out);
			c.out.flush();
		}
	}

	/** The reply to one request, or null when the request needs none. Runs under LOCK. */
	private static HashMap<String, Object> answer(Conn c, HashMap<String, Object> req) {
		int type = (Integer) req.get("sendtype");
		String dev = (String) req.get("type_id");
		if (dev != null) {
			c.device = dev;
		} else {
			dev = c.device;
		}
		HashMap<String, Object> r = new HashMap<String, Object>();
		r.put("sendtype", type);
		switch (type) {
		case 5:
			limits.put(dev, (String) req.get("min"));
			return null;
		case 2028:
			toPc(dev).add(req.get("text"));
			return reply(r, 2029);
		case 2030: // a voice is announced (file_length, sound_type); 2032 brings its bytes
			return reply(r, 2031);
		case 2032:
			toPc(dev).add(req.get("soundURL"));
			return null;
		case 2036: {
			TreeMap<String, int[]> days = use.get(dev);
			if (days == null) {
				return reply(r, -2015);
			}
			int[] m = days.containsKey(req.get("date")) ? days.get(req.get("date")) : new int[4];
			r.put("usetime", String.valueOf(m[0] + m[1] + m[2] + m[3]));
			put(r, m, "talktime", "gametime", "webtime", "videotime");
			r.put("maxYesToday", days.firstKey());
			return reply(r, 2037);
		}
		case 2069: {
			// netTime is the time online that InternetAddiction rates: the web minutes; gameTime the game minutes
			int[] m = latest(dev);
			r.put("netTime", String.valueOf(m[2]));
			r.put("gameTime", String.valueOf(m[1]));
			return reply(r, 2070);
		}
		case 2049:
			places.put(dev, new String[] { (String) req.get("latitude"), (String) req.get("longitude") });
			return list(r, rows(dev, places.keySet()), "userinfoList", 2050, 2086);
		case 2065:
			return reply(r, follows(dev).add((String) req.get("other_type_id")) ? 2066 : 2067);
		case 2081:
			follows(dev).remove(req.get("other_type_id"));
			return reply(r, 2082);
		case 2056: {
			joined.put(dev, new String[] { (String) req.get("nickname"), (String) req.get("age"), (String) req.get("sex") });
			HashMap<String, Object> push = new HashMap<String, Object>();
			push.put("sendtype", 2051);
			push.put("brtype", 2052);
			for (Conn w : watchers) {
				if (!dev.equals(w.device)) {
					try {
						send(w, push);
					} catch (IOException gone) {
						// its own thread sees the close
					}
				}
			}
			return reply(r, 2057);
		}
		case 2051:
		case 2053: // 2051 also asks for the 2052 pushes
			if (type == 2051) {
				watchers.add(c);
			}
			return list(r, rows(dev, joined.keySet()), "biyibiList", 2054, 2085);
		case 2057: {
			if (!joined.containsKey(dev)) {
				return reply(r, 2071);
			}
			String other = (String) req.get("text");
			r.put("myNickName", joined.get(dev)[0]);
			r.put("nickName", joined.containsKey(other) ? joined.get(other)[0] : UNKNOWN);
			put(r, latest(dev), "myTalkTime", "myGametime", "myWebtime", "myVideotime");
			put(r, latest(other), "talkTime", "gametime", "webtime", "videotime");
			return reply(r, 2058);
		}
		case 2063:
			return list(r, rows(dev, follows(dev)), "myattentionsList", 2068, 2064);
		case 2039:
			advice.add(dev + ": " + req.get("data"));
			return reply(r, 2040);
		default:
			return null;
		}
	}

	private static HashMap<String, Object> reply(HashMap<String, Object> r, int brtype) {
		r.put("brtype", brtype);
		return r;
	}

	private static HashMap<String, Object> list(HashMap<String, Object> r, ArrayList<HashMap<String, Object>> rows,
			String name, int brtype, int none) {
		if (rows.isEmpty()) {
			return reply(r, none);
		}
		r.put(name, rows);
		return reply(r, brtype);
	}

	/** One row for each of the devices but the asker, as the asker sees it. */
	private static ArrayList<HashMap<String, Object>> rows(String asker, Collection<String> devices) {
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		for (String id : devices) {
			if (id.equals(asker)) {
				continue;
			}
			String[] who = joined.get(id);
			HashMap<String, Object> row = new HashMap<String, Object>();
			row.put("nickname", who == null ? UNKNOWN : who[0]);
			row.put("age", who == null ? UNKNOWN : who[1]);
			row.put("sex", who == null ? UNKNOWN : who[2]);
			row.put("typeId", id);
			row.put("isBiyibi", who == null ? 0 : 1);
			row.put("isFollow", follows(asker).contains(id) ? 1 : 0);
			String[] at = places.get(id);
			if (at != null) {
				row.put("latitude", at[0]);
				row.put("longitude", at[1]);
			}
			rows.add(row);
		}
		return rows;
	}

	/** Minutes {talk, game, web, video} of the device's latest date, zeros when it has none. */
	private static int[] latest(String dev) {
		TreeMap<String, int[]> days = use.get(dev);
		return days == null ? new int[4] : days.lastEntry().getValue();
	}

	private static void put(HashMap<String, Object> r, int[] minutes, String... names) {
		for (int i = 0; i < names.length; i++) {
			r.put(names[i], String.valueOf(minutes[i]));
		}
	}

	private static Set<String> follows(String dev) {
		if (!follows.containsKey(dev)) {
			follows.put(dev, new LinkedHashSet<String>());
		}
		return follows.get(dev);
	}

	private static List<Object> toPc(String dev) {
		if (!toPc.containsKey(dev)) {
			toPc.put(dev, new ArrayList<Object>());
		}
		return toPc.get(dev);
	}

	private static void close(Closeable c) {
		try {
			c.close();
		} catch (IOException ignored) {
		}
	}
}
