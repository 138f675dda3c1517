/*
 * Part of the stand-ins (not app code): the HTTP/ICY client that the BASS and aacdecoder stand-ins
 * share. It opens a stream URL over a plain socket (directly or through an HTTP proxy), asks for
 * ICY metadata, reads the status line and headers ("ICY 200 OK" as well as HTTP), and splits the
 * body into audio bytes and the metadata blocks that come every icy-metaint bytes.
 */
package stubs.net;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IcyConnection implements Closeable {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** Header lines as received, status line first. */
    public final List<String> headerLines = new ArrayList<String>();
    private final Map<String, String> headers = new HashMap<String, String>();
    private final Socket socket;
    private final InputStream in;
    private final int metaInt;
    private int untilMeta;
    private String newMeta;

    /**
     * Connects and reads the response head. proxy is "[user:pass@]host:port", or null/empty for a
     * direct connection. Throws when the server can't be reached or answers other than 200.
     */
    public IcyConnection(String url, String agent, String proxy, int timeoutMs) throws IOException {
        URI uri;
        try {
            uri = new URI(url);
        } catch (Exception e) {
            throw new IOException("bad url " + url);
        }
        if (!"http".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null) {
            throw new IOException("unsupported url " + url);
        }
        int port = uri.getPort() != -1 ? uri.getPort() : 80;
        String path = uri.getRawPath() == null || uri.getRawPath().isEmpty() ? "/" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            path += "?" + uri.getRawQuery();
        }
        StringBuilder request = new StringBuilder();
        socket = new Socket();
        socket.setSoTimeout(timeoutMs);
        if (proxy != null && !proxy.isEmpty()) {
            int at = proxy.lastIndexOf('@');
            String server = proxy.substring(at + 1);
            int colon = server.lastIndexOf(':');
            socket.connect(new InetSocketAddress(server.substring(0, colon),
                    Integer.parseInt(server.substring(colon + 1))), timeoutMs);
            request.append("GET ").append(url).append(" HTTP/1.0\r\n");
            if (at > 0) {
                request.append("Proxy-Authorization: Basic ").append(Base64.encodeToString(
                        proxy.substring(0, at).getBytes(UTF8), Base64.NO_WRAP)).append("\r\n");
            }
        } else {
            socket.connect(new InetSocketAddress(uri.getHost(), port), timeoutMs);
            request.append("GET ").append(path).append(" HTTP/1.0\r\n");
        }
        request.append("Host: ").append(uri.getHost()).append(port != 80 ? ":" + port : "").append("\r\n");
        if (agent != null) {
            request.append("User-Agent: ").append(agent).append("\r\n");
        }
        request.append("Icy-MetaData: 1\r\n\r\n");
        OutputStream out = socket.getOutputStream();
        out.write(request.toString().getBytes(UTF8));
        out.flush();

        in = socket.getInputStream();
        for (String line = readLine(); !line.isEmpty(); line = readLine()) {
            headerLines.add(line);
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
        }
        String[] status = headerLines.isEmpty() ? new String[0] : headerLines.get(0).split(" ");
        if (status.length < 2 || !status[1].equals("200")) {
            close();
            throw new IOException("server answered " + (headerLines.isEmpty() ? "nothing" : headerLines.get(0)));
        }
        String interval = headers.get("icy-metaint");
        metaInt = interval != null ? Integer.parseInt(interval) : 0;
        untilMeta = metaInt;
    }

    /** A header's value (name in any case), or null. */
    public String header(String name) {
        return headers.get(name.toLowerCase());
    }

    /**
     * Reads up to len audio bytes; metadata blocks on the way are taken out (see takeMeta).
     * Returns -1 at the end of the stream.
     */
    public int read(byte[] buffer, int offset, int len) throws IOException {
        if (metaInt > 0 && untilMeta == 0) {
            int size = in.read() * 16;
            if (size < 0) {
                return -1;
            }
            byte[] block = new byte[size];
            for (int got = 0; got < size; ) {
                int n = in.read(block, got, size - got);
                if (n < 0) {
                    return -1;
                }
                got += n;
            }
            if (size > 0) {
                newMeta = new String(block, UTF8).replace("\0", "");
            }
            untilMeta = metaInt;
        }
        int n = in.read(buffer, offset, metaInt > 0 ? Math.min(len, untilMeta) : len);
        if (n > 0 && metaInt > 0) {
            untilMeta -= n;
        }
        return n;
    }

    /** The metadata text (e.g. "StreamTitle='Artist - Title';") received since the last call, or null. */
    public String takeMeta() {
        String meta = newMeta;
        newMeta = null;
        return meta;
    }

    @Override
    public void close() {
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }

    private String readLine() throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) {
                if (line.size() == 0 && headerLines.isEmpty()) {
                    throw new IOException("connection closed");
                }
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return new String(line.toByteArray(), UTF8);
    }
}
