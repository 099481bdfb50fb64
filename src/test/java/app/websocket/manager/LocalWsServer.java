/*
 * Serves one websocket connection on a free loopback port for tests. The constructor starts a
 * daemon thread that accepts a single connection and answers the upgrade handshake. That thread
 * then reads frames until a close frame or an error, unmasking the client's payloads and queueing
 * text frames in received. Tests point the client at url(), take what the app sent with nextFrame,
 * and send text frames with push. push and the handshake write both lock this object, so their
 * bytes do not interleave on the socket. push needs the connection accepted first, since socket
 * stays null until then.
 */
package app.websocket.manager;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * A one-connection websocket server on localhost (RFC 6455 handshake, text frames) that records
 * the frames the app sends and pushes frames back, like the exchange's /pub/lua/web_socket.
 */
final class LocalWsServer implements Closeable {
    /**
     * Port 0 lets the system pick a free port, read back through getLocalPort; the backlog is 1
     * because one connection is served.
     */
    private final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    /**
     * Set by the serve thread and read by push and close on the test thread, hence volatile.
     */
    private volatile Socket socket;

    LocalWsServer() throws IOException {
        Thread thread = new Thread(this::serve, "local-ws");
        // A daemon thread does not keep the JVM alive if a test ends without closing the server.
        thread.setDaemon(true);
        thread.start();
    }

    String url() {
        return "ws://127.0.0.1:" + server.getLocalPort() + "/pub/lua/web_socket";
    }

    /** The next text frame from the app, heartbeats skipped; null after the timeout. */
    String nextFrame(long timeoutMs) throws InterruptedException {
        // One deadline covers every poll. Each poll waits the time left, at least 1 ms, and "ping"
        // frames are skipped; when the deadline passes, poll returns null, which also ends the
        // loop.
        long end = System.currentTimeMillis() + timeoutMs;
        String frame;
        do {
            frame = received.poll(Math.max(1, end - System.currentTimeMillis()), TimeUnit.MILLISECONDS);
        } while ("ping".equals(frame));
        return frame;
    }

    synchronized void push(String text) throws IOException {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream frame = new ByteArrayOutputStream();
        // 0x81 is a final text frame; frames from the server are not masked, so the length byte
        // carries no mask bit.
        frame.write(0x81);
        // Lengths below 126 fit the length byte. Longer ones write the marker 126 and a two-byte
        // big-endian length, so 300 bytes become 126, 0x01, 0x2C.
        if (data.length < 126) {
            frame.write(data.length);
        } else {
            frame.write(126);
            frame.write(data.length >> 8);
            frame.write(data.length & 0xff);
        }
        frame.write(data);
        OutputStream out = socket.getOutputStream();
        out.write(frame.toByteArray());
        out.flush();
    }

    private void serve() {
        try {
            // Only one connection is ever accepted; a second client would wait on the backlog.
            socket = server.accept();
            DataInputStream in = new DataInputStream(socket.getInputStream());
            String key = null;
            // Reads header lines up to the blank line that ends the request, keeping the
            // Sec-WebSocket-Key value; 18 is the length of the lower-cased prefix.
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                if (line.toLowerCase().startsWith("sec-websocket-key:")) {
                    key = line.substring(18).trim();
                }
            }
            // The handshake answer carries the Base64 SHA-1 of the key joined with the fixed GUID
            // of RFC 6455; the client checks that value before it sends frames.
            byte[] digest = MessageDigest.getInstance("SHA-1")
                    .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.UTF_8));
            String answer = "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n"
                    + "Sec-WebSocket-Accept: " + Base64.getEncoder().encodeToString(digest) + "\r\n\r\n";
            synchronized (this) {
                socket.getOutputStream().write(answer.getBytes(StandardCharsets.UTF_8));
            }
            while (true) {
                // The first byte holds the FIN bit and the opcode.
                int head = in.read();
                int lengthByte = in.readUnsignedByte();
                // The low seven bits give the length; 126 and 127 mean that a 16-bit or 64-bit
                // length follows.
                long length = lengthByte & 0x7f;
                if (length == 126) {
                    length = in.readUnsignedShort();
                } else if (length == 127) {
                    length = in.readLong();
                }
                byte[] mask = new byte[4];
                // Client frames set the mask bit and carry a four-byte key. Without it the key
                // stays all zero and the XOR below leaves the payload as is.
                if ((lengthByte & 0x80) != 0) {
                    in.readFully(mask);
                }
                byte[] payload = new byte[(int) length];
                in.readFully(payload);
                for (int i = 0; i < payload.length; i++) {
                    payload[i] ^= mask[i % 4];
                }
                // Opcode 1 (text) is queued and opcode 8 (close) ends the thread; other frames are
                // read and dropped.
                int opcode = head & 0x0f;
                if (opcode == 1) {
                    received.add(new String(payload, StandardCharsets.UTF_8));
                } else if (opcode == 8 || head < 0) {
                    return;
                }
            }
        } catch (Exception closed) {
            // the socket closed
        }
    }

    private static String readLine(DataInputStream in) throws IOException {
        StringBuilder line = new StringBuilder();
        // Reads bytes as characters up to a newline and drops carriage returns; at the end of the
        // stream it returns what it has, so an empty line also ends the header loop.
        for (int c = in.read(); c >= 0 && c != '\n'; c = in.read()) {
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    @Override
    public void close() throws IOException {
        // Closing the listening socket and the connection makes the blocked accept or read throw,
        // which ends serve.
        server.close();
        if (socket != null) {
            socket.close();
        }
    }
}
