/*
 * Stand-in for the BASS audio library (native, not served by any registry): the constants,
 * callback types and static calls the app's player code uses, written from those callers.
 * In-process only: there is no sound device and no stream yet, so BASS_StreamCreateURL fails with
 * BASS_ERROR_FILEOPEN and every call on a stream handle fails with BASS_ERROR_HANDLE. Config
 * values are kept, FX handles keep their parameters. Constant values are this stand-in's own.
 */
package com.un4seen.bass;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BASS {

    // Error codes, as returned by BASS_ErrorGetCode.
    public static final int BASS_OK = 0;
    public static final int BASS_ERROR_FILEOPEN = 2;
    public static final int BASS_ERROR_HANDLE = 5;
    public static final int BASS_ERROR_ILLTYPE = 19;
    public static final int BASS_ERROR_ILLPARAM = 20;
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

    private static final Object LOCK = new Object();
    private static final Map<Integer, Integer> config = new HashMap<Integer, Integer>();
    private static final Map<Integer, Object> configPtr = new HashMap<Integer, Object>();
    private static final Map<Integer, Fx> effects = new HashMap<Integer, Fx>();
    private static int nextFxHandle = 0x10000;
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
        synchronized (LOCK) {
            initialized = false;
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

    /** No network yet: every URL fails to open. */
    public static int BASS_StreamCreateURL(String url, int offset, int flags, DOWNLOADPROC proc, Object user) {
        fail(BASS_ERROR_FILEOPEN);
        return 0;
    }

    /** Drops the channel's effects; there are no streams, so the handle itself is unknown. */
    public static boolean BASS_StreamFree(int handle) {
        synchronized (LOCK) {
            Iterator<Fx> it = effects.values().iterator();
            while (it.hasNext()) {
                if (it.next().channel == handle) {
                    it.remove();
                }
            }
        }
        return fail(BASS_ERROR_HANDLE);
    }

    /** -1 for an unknown handle (never 0, so a caller's division by the END position can't fail). */
    public static long BASS_StreamGetFilePosition(int handle, int mode) {
        fail(BASS_ERROR_HANDLE);
        return -1;
    }

    public static boolean BASS_ChannelPlay(int handle, boolean restart) {
        return fail(BASS_ERROR_HANDLE);
    }

    public static boolean BASS_ChannelPause(int handle) {
        return fail(BASS_ERROR_HANDLE);
    }

    public static boolean BASS_ChannelSetAttribute(int handle, int attrib, float value) {
        return fail(BASS_ERROR_HANDLE);
    }

    public static boolean BASS_ChannelSlideAttribute(int handle, int attrib, float value, int time) {
        return fail(BASS_ERROR_HANDLE);
    }

    public static int BASS_ChannelSetSync(int handle, int type, long param, SYNCPROC proc, Object user) {
        fail(BASS_ERROR_HANDLE);
        return 0;
    }

    public static boolean BASS_ChannelGetInfo(int handle, BASS_CHANNELINFO info) {
        return fail(BASS_ERROR_HANDLE);
    }

    public static Object BASS_ChannelGetTags(int handle, int tags) {
        fail(BASS_ERROR_HANDLE);
        return null;
    }

    /** Silent: there are never samples to hand out. */
    public static int BASS_ChannelGetData(int handle, ByteBuffer buffer, int length) {
        fail(BASS_ERROR_HANDLE);
        return -1;
    }

    /** A new effect handle on the channel; 0 (BASS_ERROR_HANDLE) for channel 0. */
    public static int BASS_ChannelSetFX(int handle, int type, int priority) {
        if (handle == 0) {
            fail(BASS_ERROR_HANDLE);
            return 0;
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
            int fxHandle = nextFxHandle++;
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
