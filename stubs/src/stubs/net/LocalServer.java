/*
 * Part of the stand-ins (not app code): a small local server for runs and tests on this machine,
 * in place of the radio stations and news sites that can't be had here. On paths starting with
 * "/stream" it answers as an internet radio: "ICY 200 OK", then endless MPEG audio frames (silent)
 * and, when the client asks with "Icy-MetaData: 1", a metadata block every META_INT bytes: the
 * StreamTitle when it changes (to the next of the given "Artist - Title" values every
 * TITLE_BYTES of audio, so about every 8 seconds of play), else an empty block. Other paths serve the
 * files added with addFile (an RSS feed, for example), or 404.
 * Run alone: java stubs.net.LocalServer PORT "Artist - Title" ...
 */
package stubs.net;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

public class LocalServer implements Runnable {

    public static final int META_INT = 8192;
    public static final int TITLE_BYTES = 16 * META_INT;
    private static final Charset UTF8 = Charset.forName("UTF-8");
    // One 128 kbit/s, 44.1 kHz MPEG-1 layer III frame of silence: header, then zeros.
    private static final byte[] FRAME = new byte[417];

    static {
        FRAME[0] = (byte) 0xFF;
        FRAME[1] = (byte) 0xFB;
        FRAME[2] = (byte) 0x90;
        FRAME[3] = (byte) 0x44;
    }

    private final ServerSocket serverSocket;
    private final String[] titles;
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final Map<String, String> types = new HashMap<String, String>();
    private volatile long dropAfter = -1;
    private volatile long stallAfter = -1;
    private volatile String lastRequest = "";

    /** Listens on the given port of this machine (0: any free port). */
    public LocalServer(int port, String... titles) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        this.titles = titles;
        Thread thread = new Thread(this, "LocalServer");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Each stream connection is closed after this many audio bytes (-1: never). */
    public void setDropAfter(long bytes) {
        dropAfter = bytes;
    }

    /** Each stream connection sends nothing more after this many audio bytes, but stays open (-1: never). */
    public void setStallAfter(long bytes) {
        stallAfter = bytes;
    }

    public void addFile(String path, String contentType, byte[] content) {
        files.put(path, content);
        types.put(path, contentType);
    }

    /** The head of the last request received. */
    public String getLastRequest() {
        return lastRequest;
    }

    public void close() throws IOException {
        serverSocket.close();
    }

    @Override
    public void run() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket socket = serverSocket.accept();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }, "LocalServer client").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try {
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            while (!head.toString("UTF-8").endsWith("\r\n\r\n")) {
                int c = in.read();
                if (c < 0) {
                    return;
                }
                head.write(c);
            }
            String request = head.toString("UTF-8");
            lastRequest = request;
            String path = request.split(" ")[1].replaceFirst("^https?://[^/]*", "");
            OutputStream out = socket.getOutputStream();
            if (files.containsKey(path)) {
                out.write(("HTTP/1.0 200 OK\r\nContent-Type: " + types.get(path) + "\r\nContent-Length: "
                        + files.get(path).length + "\r\n\r\n").getBytes(UTF8));
                out.write(files.get(path));
            } else if (path.startsWith("/stream")) {
                stream(out, request.toLowerCase().contains("icy-metadata: 1"));
            } else {
                out.write("HTTP/1.0 404 Not Found\r\n\r\n".getBytes(UTF8));
            }
            out.flush();
        } catch (IOException ignored) {
            // the client went away
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void stream(OutputStream out, boolean meta) throws IOException {
        out.write(("ICY 200 OK\r\nicy-name: Local radio\r\nicy-br: 128\r\ncontent-type: audio/mpeg\r\n"
                + (meta ? "icy-metaint: " + META_INT + "\r\n" : "") + "\r\n").getBytes(UTF8));
        long sent = 0;
        int untilMeta = META_INT;
        while (dropAfter < 0 || sent < dropAfter) {
            if (sent == stallAfter) {
                out.flush();
                try {
                    while (!serverSocket.isClosed()) {
                        Thread.sleep(50);
                    }
                } catch (InterruptedException ignored) {
                }
                return;
            }
            int n = FRAME.length;
            if (dropAfter >= 0) {
                n = (int) Math.min(n, dropAfter - sent);
            }
            if (meta) {
                n = Math.min(n, untilMeta);
            }
            if (stallAfter >= 0) {
                n = (int) Math.min(n, stallAfter - sent);
            }
            out.write(FRAME, 0, n);
            sent += n;
            untilMeta -= n;
            if (meta && untilMeta == 0) {
                out.write(metaBlock(sent % TITLE_BYTES == META_INT ? (int) (sent / TITLE_BYTES) : -1));
                untilMeta = META_INT;
            }
        }
    }

    /** The block announcing the title with this index (of the cycle), or an empty one for -1. */
    private byte[] metaBlock(int title) {
        if (title < 0 || titles.length == 0) {
            return new byte[1];
        }
        byte[] text = ("StreamTitle='" + titles[title % titles.length] + "';").getBytes(UTF8);
        int blocks = (text.length + 15) / 16;
        byte[] block = new byte[1 + blocks * 16];
        block[0] = (byte) blocks;
        System.arraycopy(text, 0, block, 1, text.length);
        return block;
    }

    public static void main(String[] args) throws Exception {
        String[] titles = new String[args.length - 1];
        System.arraycopy(args, 1, titles, 0, titles.length);
        LocalServer server = new LocalServer(Integer.parseInt(args[0]), titles);
        System.out.println("http://localhost:" + server.getPort() + "/stream");
        Thread.currentThread().join();
    }
}
