/*
 * Stand-in for the BASS audio library (native, not served by any registry): the constants,
 * callback types and static calls the app's player code uses, written from those callers.
 * Internet streams are real: BASS_StreamCreateURL connects over HTTP (stubs.net.IcyConnection),
 * a thread downloads into the stream's buffer, ICY metadata comes back as BASS_TAG_META and fires
 * the META syncs, a closed connection fires the END sync once the buffer has played out. The
 * sound device is silent: playing empties the buffer at the stream's bitrate and there are no
 * samples. Config values are kept, FX handles keep their parameters. Constant values are this
 * stand-in's own.
 */
package com.un4seen.bass;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import stubs.net.IcyConnection;

public class BASS {

    // Error codes, as returned by BASS_ErrorGetCode.
    public static final int BASS_OK = 0;
    public static final int BASS_ERROR_FILEOPEN = 2;
    public static final int BASS_ERROR_HANDLE = 5;
    public static final int BASS_ERROR_INIT = 8;
    public static final int BASS_ERROR_ILLTYPE = 19;
    public static final int BASS_ERROR_ILLPARAM = 20;
    public static final int BASS_ERROR_NOTAVAIL = 37;
    public static final int BASS_ERROR_FILEFORM = 41;

    // Config options (BASS_SetConfig / BASS_SetConfigPtr / BASS_GetConfig).
    public static final int BASS_CONFIG_BUFFER = 0;
    public static final int BASS_CONFIG_UPDATETHREADS = 1;
    public static final int BASS_CONFIG_FLOAT = 2;
    public static final int BASS_CONFIG_DEV_BUFFER = 3;
    public static final int BASS_CONFIG_DEV_PERIOD = 4;
    public static final int BASS_CONFIG_NET_BUFFER = 5;
    public static final int BASS_CONFIG_NET_PREBUF = 6;
    public static final int BASS_CONFIG_NET_PLAYLIST = 7;
    public static final int BASS_CONFIG_NET_AGENT = 8;
    public static final int BASS_CONFIG_NET_PROXY = 9;

    // Stream creation flags (bits, combined with |).
    public static final int BASS_SAMPLE_FLOAT = 0x100;
    public static final int BASS_STREAM_AUTOFREE = 0x40000;
    public static final int BASS_STREAM_BLOCK = 0x100000;
    public static final int BASS_STREAM_STATUS = 0x800000;

    // BASS_StreamGetFilePosition modes.
    public static final int BASS_FILEPOS_END = 2;
    public static final int BASS_FILEPOS_BUFFER = 5;
    public static final int BASS_FILEPOS_CONNECTED = 4;

    // Sync types.
    public static final int BASS_SYNC_END = 2;
    public static final int BASS_SYNC_META = 4;
    public static final int BASS_SYNC_OGG_CHANGE = 12;

    // Channel attributes.
    public static final int BASS_ATTRIB_VOL = 2;
    public static final int BASS_ATTRIB_NOBUFFER = 5;

    // Tag types.
    public static final int BASS_TAG_OGG = 2;
    public static final int BASS_TAG_META = 5;

    /** Filled by BASS_ChannelGetInfo; the app reads none of its fields. */
    public static class BASS_CHANNELINFO {
    }

    public interface SYNCPROC {
        void SYNCPROC(int handle, int channel, int data, Object user);
    }

    public interface DOWNLOADPROC {
        void DOWNLOADPROC(ByteBuffer buffer, int length, Object user);
    }

    /** One effect on a channel: its type and its stored parameters (per band for the EQ). */
    private static final class Fx {
        final int channel;
        final int type;
        Object params;
        final Map<Integer, BASS_FX.BASS_BFX_PEAKEQ> bands = new HashMap<Integer, BASS_FX.BASS_BFX_PEAKEQ>();

        Fx(int channel, int type) {
            this.channel = channel;
            this.type = type;
        }
    }

    /** A sync set on a stream. */
    private static final class Sync {
        final int handle;
        final int type;
        final SYNCPROC proc;
        final Object user;

        Sync(int handle, int type, SYNCPROC proc, Object user) {
            this.handle = handle;
            this.type = type;
            this.proc = proc;
            this.user = user;
        }
    }

    /**
     * An internet stream: its thread downloads into a buffer of bufferSize bytes, which playing
     * empties at byteRate; META syncs fire on new metadata, END syncs once the connection has
     * closed and the buffer has played out.
     */
    private static final class Stream implements Runnable {
        final int handle;
        final IcyConnection connection;
        final int byteRate;
        final long bufferSize;
        final List<Sync> syncs = new ArrayList<Sync>();
        long buffered;
        long lastTick;
        boolean connected = true;
        boolean playing;
        boolean freed;
        String meta;

        Stream(int handle, IcyConnection connection, int byteRate, long bufferSize) {
            this.handle = handle;
            this.connection = connection;
            this.byteRate = byteRate;
            this.bufferSize = bufferSize;
        }

        /** Takes out what has played since the last call; returns what is left. Under LOCK. */
        long drain() {
            long now = System.currentTimeMillis();
            long played = playing ? (now - lastTick) * byteRate / 1000 : 0;
            if (played > 0 || !playing) {
                buffered = Math.max(0, buffered - played);
                lastTick = now;
            }
            return buffered;
        }

        @Override
        public void run() {
            byte[] chunk = new byte[4096];
            try {
                while (true) {
                    int room;
                    synchronized (LOCK) {
                        room = (int) Math.min(chunk.length, bufferSize - drain());
                    }
                    if (room <= 0) {
                        Thread.sleep(10);
                        continue;
                    }
                    int n = connection.read(chunk, 0, room);
                    if (n < 0) {
                        break;
                    }
                    String newMeta = connection.takeMeta();
                    synchronized (LOCK) {
                        buffered += n;
                        if (newMeta != null) {
                            meta = newMeta;
                        }
                    }
                    if (newMeta != null) {
                        fire(BASS_SYNC_META);
                    }
                }
            } catch (IOException | InterruptedException e) {
                // closed by BASS_StreamFree, or the connection broke
            }
            connection.close();
            try {
                while (true) {
                    synchronized (LOCK) {
                        connected = false;
                        if (freed || (playing && drain() == 0)) {
                            break;
                        }
                    }
                    Thread.sleep(10);
                }
            } catch (InterruptedException ignored) {
            }
            fire(BASS_SYNC_END);
        }

        private void fire(int type) {
            List<Sync> due = new ArrayList<Sync>();
            synchronized (LOCK) {
                if (freed) {
                    return;
                }
                for (Sync sync : syncs) {
                    if (sync.type == type) {
                        due.add(sync);
                    }
                }
            }
            for (Sync sync : due) {
                sync.proc.SYNCPROC(sync.handle, handle, 0, sync.user);
            }
        }
    }

    private static final int NET_TIMEOUT = 5000;
    private static final Object LOCK = new Object();
    private static final Map<Integer, Stream> streams = new HashMap<Integer, Stream>();
    private static final Map<Integer, Integer> config = new HashMap<Integer, Integer>();
    private static final Map<Integer, Object> configPtr = new HashMap<Integer, Object>();
    private static final Map<Integer, Fx> effects = new HashMap<Integer, Fx>();
    private static int nextHandle = 0x10000;
    private static boolean initialized;
    private static float volume = 1f;

    // As in BASS, the error code belongs to the calling thread.
    private static final ThreadLocal<Integer> lastError = new ThreadLocal<Integer>() {
        @Override
        protected Integer initialValue() {
            return BASS_OK;
        }
    };

    private static boolean ok() {
        lastError.set(BASS_OK);
        return true;
    }

    private static boolean fail(int code) {
        lastError.set(code);
        return false;
    }

    public static int BASS_ErrorGetCode() {
        return lastError.get();
    }

    public static boolean BASS_Init(int device, int freq, int flags) {
        synchronized (LOCK) {
            initialized = true;
        }
        return ok();
    }

    public static boolean BASS_Free() {
        List<Integer> handles;
        synchronized (LOCK) {
            initialized = false;
            handles = new ArrayList<Integer>(streams.keySet());
        }
        for (int handle : handles) {
            BASS_StreamFree(handle);
        }
        synchronized (LOCK) {
            effects.clear();
        }
        return ok();
    }

    public static boolean BASS_SetConfig(int option, int value) {
        synchronized (LOCK) {
            config.put(option, value);
        }
        return ok();
    }

    public static boolean BASS_SetConfigPtr(int option, Object value) {
        synchronized (LOCK) {
            configPtr.put(option, value);
        }
        return ok();
    }

    /** The last value set for the option, or 0 if it was never set. */
    public static int BASS_GetConfig(int option) {
        synchronized (LOCK) {
            Integer value = config.get(option);
            ok();
            return value != null ? value : 0;
        }
    }

    public static boolean BASS_SetVolume(float value) {
        if (value < 0f || value > 1f) {
            return fail(BASS_ERROR_ILLPARAM);
        }
        synchronized (LOCK) {
            volume = value;
        }
        return ok();
    }

    /** No plugins can be loaded in this stand-in. */
    public static int BASS_PluginLoad(String file, int flags) {
        fail(BASS_ERROR_FILEFORM);
        return 0;
    }

    public static boolean BASS_PluginFree(int handle) {
        return ok();
    }

    /**
     * Connects to the URL (user agent and proxy from the config, ICY metadata asked for) and
     * returns the new stream's handle once the response head is in; the download then goes on in
     * its own thread. 0 with BASS_ERROR_FILEOPEN when the URL can't be opened.
     */
    public static int BASS_StreamCreateURL(String url, int offset, int flags, DOWNLOADPROC proc, Object user) {
        int netBuffer;
        Object agent;
        Object proxy;
        synchronized (LOCK) {
            if (!initialized) {
                fail(BASS_ERROR_INIT);
                return 0;
            }
            netBuffer = config.containsKey(BASS_CONFIG_NET_BUFFER) ? config.get(BASS_CONFIG_NET_BUFFER) : 5000;
            agent = configPtr.get(BASS_CONFIG_NET_AGENT);
            proxy = configPtr.get(BASS_CONFIG_NET_PROXY);
        }
        IcyConnection connection;
        try {
            connection = new IcyConnection(url, (String) agent, (String) proxy, NET_TIMEOUT);
        } catch (IOException | RuntimeException e) {
            // a malformed proxy (no port, say) fails as an unreachable one does
            fail(BASS_ERROR_FILEOPEN);
            return 0;
        }
        if ((flags & BASS_STREAM_STATUS) != 0 && proc != null) {
            StringBuilder tags = new StringBuilder();
            for (String line : connection.headerLines) {
                tags.append(line).append('\0');
            }
            tags.append('\0');
            proc.DOWNLOADPROC(ByteBuffer.wrap(tags.toString().getBytes(Charset.forName("UTF-8"))), 0, user);
        }
        String bitrate = connection.header("icy-br");
        int byteRate = (bitrate != null ? Integer.parseInt(bitrate.split(",")[0].trim()) : 128) * 125;
        Stream stream;
        synchronized (LOCK) {
            stream = new Stream(nextHandle++, connection, byteRate, Math.max(1L, (long) byteRate * netBuffer / 1000));
            streams.put(stream.handle, stream);
        }
        Thread download = new Thread(stream, "BASS download " + stream.handle);
        download.setDaemon(true);
        download.start();
        ok();
        return stream.handle;
    }

    /** Closes the stream's connection and drops the stream with its syncs and effects. */
    public static boolean BASS_StreamFree(int handle) {
        Stream stream;
        synchronized (LOCK) {
            stream = streams.remove(handle);
            if (stream == null) {
                return fail(BASS_ERROR_HANDLE);
            }
            stream.freed = true;
            Iterator<Fx> it = effects.values().iterator();
            while (it.hasNext()) {
                if (it.next().channel == handle) {
                    it.remove();
                }
            }
        }
        stream.connection.close();
        return ok();
    }

    /**
     * BUFFER: downloaded bytes not played yet; END: the download buffer's size (the length of a
     * live stream is unknown); CONNECTED: 1 while the download is connected, else 0.
     */
    public static long BASS_StreamGetFilePosition(int handle, int mode) {
        synchronized (LOCK) {
            Stream stream = streams.get(handle);
            if (stream == null) {
                fail(BASS_ERROR_HANDLE);
                return -1;
            }
            ok();
            if (mode == BASS_FILEPOS_BUFFER) {
                return stream.drain();
            } else if (mode == BASS_FILEPOS_END) {
                return stream.bufferSize;
            } else if (mode == BASS_FILEPOS_CONNECTED) {
                return stream.connected ? 1 : 0;
            }
            fail(BASS_ERROR_NOTAVAIL);
            return -1;
        }
    }

    /** Playing takes the buffered bytes at the stream's bitrate, to the silent device. */
    public static boolean BASS_ChannelPlay(int handle, boolean restart) {
        synchronized (LOCK) {
            Stream stream = streams.get(handle);
            if (stream == null) {
                return fail(BASS_ERROR_HANDLE);
            }
            stream.drain();
            stream.playing = true;
            stream.lastTick = System.currentTimeMillis();
            return ok();
        }
    }

    public static boolean BASS_ChannelPause(int handle) {
        synchronized (LOCK) {
            Stream stream = streams.get(handle);
            if (stream == null) {
                return fail(BASS_ERROR_HANDLE);
            }
            stream.drain();
            stream.playing = false;
            return ok();
        }
    }

    /** The silent device has no volume or buffering to change: the handle is only checked. */
    public static boolean BASS_ChannelSetAttribute(int handle, int attrib, float value) {
        synchronized (LOCK) {
            return streams.containsKey(handle) ? ok() : fail(BASS_ERROR_HANDLE);
        }
    }

    /**
     * The silent device has nothing to fade, so a slide to a volume does nothing; a target of -1 stops
     * the stream after the slide's time and, as all the app's streams are AUTOFREE, frees it.
     */
    public static boolean BASS_ChannelSlideAttribute(final int handle, int attrib, float value, final int time) {
        if (attrib != BASS_ATTRIB_VOL || value >= 0) {
            return BASS_ChannelSetAttribute(handle, attrib, value);
        }
        synchronized (LOCK) {
            if (!streams.containsKey(handle)) {
                return fail(BASS_ERROR_HANDLE);
            }
        }
        Thread stop = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException ignored) {
                }
                BASS_StreamFree(handle);
            }
        }, "BASS slide " + handle);
        stop.setDaemon(true);
        stop.start();
        return ok();
    }

    public static int BASS_ChannelSetSync(int handle, int type, long param, SYNCPROC proc, Object user) {
        synchronized (LOCK) {
            Stream stream = streams.get(handle);
            if (stream == null) {
                fail(BASS_ERROR_HANDLE);
                return 0;
            }
            Sync sync = new Sync(nextHandle++, type, proc, user);
            stream.syncs.add(sync);
            ok();
            return sync.handle;
        }
    }

    public static boolean BASS_ChannelGetInfo(int handle, BASS_CHANNELINFO info) {
        synchronized (LOCK) {
            return streams.containsKey(handle) ? ok() : fail(BASS_ERROR_HANDLE);
        }
    }

    /** BASS_TAG_META: the last ICY metadata text received; there are no OGG comments. */
    public static Object BASS_ChannelGetTags(int handle, int tags) {
        synchronized (LOCK) {
            Stream stream = streams.get(handle);
            if (stream == null) {
                fail(BASS_ERROR_HANDLE);
                return null;
            }
            if (tags == BASS_TAG_META && stream.meta != null) {
                ok();
                return stream.meta;
            }
            fail(BASS_ERROR_NOTAVAIL);
            return null;
        }
    }

    /** Silent: there are never samples to hand out. */
    public static int BASS_ChannelGetData(int handle, ByteBuffer buffer, int length) {
        synchronized (LOCK) {
            fail(streams.containsKey(handle) ? BASS_ERROR_NOTAVAIL : BASS_ERROR_HANDLE);
            return -1;
        }
    }

    /** A new effect handle on the channel; 0 (BASS_ERROR_HANDLE) for a channel that is no stream. */
    public static int BASS_ChannelSetFX(int handle, int type, int priority) {
        synchronized (LOCK) {
            if (!streams.containsKey(handle)) {
                fail(BASS_ERROR_HANDLE);
                return 0;
            }
        }
        Object params = newParams(type);
        if (params == null) {
            fail(BASS_ERROR_ILLTYPE);
            return 0;
        }
        synchronized (LOCK) {
            Fx fx = new Fx(handle, type);
            if (type != BASS_FX.BASS_FX_BFX_PEAKEQ) {
                fx.params = params;
            }
            int fxHandle = nextHandle++;
            effects.put(fxHandle, fx);
            ok();
            return fxHandle;
        }
    }

    public static boolean BASS_ChannelRemoveFX(int handle, int fx) {
        synchronized (LOCK) {
            Fx effect = effects.get(fx);
            if (effect == null || effect.channel != handle) {
                return fail(BASS_ERROR_HANDLE);
            }
            effects.remove(fx);
            return ok();
        }
    }

    /** Resets the effect's running state; its parameters stay as they are. */
    public static boolean BASS_FXReset(int handle) {
        synchronized (LOCK) {
            return effects.containsKey(handle) ? ok() : fail(BASS_ERROR_HANDLE);
        }
    }

    /** Stores a copy of the parameters; the peaking EQ keeps one set per band (lBand). */
    public static boolean BASS_FXSetParameters(int handle, Object params) {
        synchronized (LOCK) {
            Fx fx = effects.get(handle);
            if (fx == null) {
                return fail(BASS_ERROR_HANDLE);
            }
            Object stored = newParams(fx.type);
            if (params == null || params.getClass() != stored.getClass()) {
                return fail(BASS_ERROR_ILLPARAM);
            }
            copyFields(params, stored);
            if (fx.type == BASS_FX.BASS_FX_BFX_PEAKEQ) {
                BASS_FX.BASS_BFX_PEAKEQ band = (BASS_FX.BASS_BFX_PEAKEQ) stored;
                fx.bands.put(band.lBand, band);
            } else {
                fx.params = stored;
            }
            return ok();
        }
    }

    /** Copies the stored parameters into params; for the peaking EQ, those of band params.lBand. */
    public static boolean BASS_FXGetParameters(int handle, Object params) {
        synchronized (LOCK) {
            Fx fx = effects.get(handle);
            if (fx == null) {
                return fail(BASS_ERROR_HANDLE);
            }
            if (params == null || params.getClass() != newParams(fx.type).getClass()) {
                return fail(BASS_ERROR_ILLPARAM);
            }
            Object stored;
            if (fx.type == BASS_FX.BASS_FX_BFX_PEAKEQ) {
                stored = fx.bands.get(((BASS_FX.BASS_BFX_PEAKEQ) params).lBand);
                if (stored == null) {
                    return fail(BASS_ERROR_ILLPARAM);
                }
            } else {
                stored = fx.params;
            }
            copyFields(stored, params);
            return ok();
        }
    }

    private static Object newParams(int type) {
        if (type == BASS_FX.BASS_FX_BFX_PEAKEQ) {
            return new BASS_FX.BASS_BFX_PEAKEQ();
        } else if (type == BASS_FX.BASS_FX_BFX_COMPRESSOR2) {
            return new BASS_FX.BASS_BFX_COMPRESSOR2();
        } else if (type == BASS_FX.BASS_FX_BFX_VOLUME) {
            return new BASS_FX.BASS_BFX_VOLUME();
        }
        return null;
    }

    private static void copyFields(Object from, Object to) {
        for (Field field : from.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())) {
                continue;
            }
            try {
                field.set(to, field.get(from));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
