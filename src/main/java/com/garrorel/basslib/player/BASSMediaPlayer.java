/*
 * Plays network audio streams through the BASS library on Android and reports connection,
 * buffering, metadata, playback and errors to a BASSEventListener. The constructor applies the
 * BASS settings, initialises the output device and loads plugins. play() stops any current stream
 * and opens the URL on a new thread; a request counter under a lock lets only the newest request
 * keep its stream. A Handler runnable then polls buffer fill every 100 ms until the stream can
 * start, then registers tag and end syncs, fades in and reports the start. Separately, a Timer
 * task reports fill every 500 ms and stops the stream with an error if fill stays at zero past
 * stuckBufferTimeout.
 */
package com.garrorel.basslib.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Log;

import com.garrorel.basslib.player.config.BASSConfig;
import com.garrorel.basslib.player.config.EQConfig;
import com.garrorel.basslib.player.config.PreampConfig;
import com.un4seen.bass.BASS;
import com.un4seen.bass.BASS_FX;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.util.Timer;
import java.util.TimerTask;

public class BASSMediaPlayer {

    private static final String TAG = "BASSMediaPlayer";

    /**
     * Static, so it switches logging for every instance at once.
     */
    private static boolean inDebug = true;

    private BASSConfig bassConfig;
    private PreampConfig preampConfig;
    private EQConfig eqConfig;
    private final Context context;
    private BASSEventListener eventListener;
    /**
     * Bumped once per play() under lock and passed to BASS as the download callback's user value,
     * so callbacks and connect threads can tell whether they still belong to the newest request.
     */
    private int requestNumber;
    /**
     * Delay in milliseconds before the first buffering poll and between later polls.
     */
    private static final int UPDATE_TIMEOUT = 100;

    /**
     * The tag carries request number and stream handle, e.g. "BASSMediaPlayer_3_0" for request 3
     * before its stream is assigned.
     */
    public void log(String msg) {
        if (inDebug && msg != null) {
            Log.d(TAG + "_" + requestNumber + "_" + streamHandle, msg);
        }
    }

    public void log(String[] msg) {
        if (inDebug && msg != null) {
            for (String m : msg) {
                Log.d(TAG + "_" + requestNumber + "_" + streamHandle, m);
            }
        }
    }

    public int getStreamHandle() {
        return streamHandle;
    }

    private int streamHandle;

    /**
     * -1 means no zero-fill period is being timed; otherwise the wall-clock millisecond at which
     * the status task first saw 0% fill.
     */
    private long lastBufferZeroStatus = -1;
    /**
     * Last percentage sent through onBuffering; reset to 0 at the start of each request.
     */
    private int oldProgress = 0;

    /**
     * Guards requestNumber and the hand-over of a newly created stream into streamHandle.
     */
    private final Object lock = new Object();
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the buffering poll
     * runs on that thread and the constructor needs a thread with a Looper.
     */
    private final Handler handler = new Handler();
    /**
     * Stays null if BASS_Init fails, since it is only built on success.
     */
    private Runnable timer;

    private Timer infoTimer;

    /**
     * Settings are applied before BASS_Init is called. The status task starts immediately but does
     * nothing until a stream handle is set.
     */
    public BASSMediaPlayer(Context context, BASSEventListener eventListener, BASSConfig bassConfig) {
        this.context = context;
        this.eventListener = eventListener;
        this.bassConfig = bassConfig;
        this.eqConfig = new EQConfig();
        this.preampConfig = new PreampConfig();

        infoTimer = new Timer();
        infoTimer.scheduleAtFixedRate(bassStatusTask, 0, 500);

        updateConfig();
        initBass();
    }

    public void setEventListener(BASSEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * stop() runs first so the stream is faded or freed and onStopPlayback sent while BASS is
     * still initialised; BASS_PluginFree(0) then unloads all plugins.
     */
    public void release() {
        log("release");
        stop();
        BASS.BASS_Free();
        BASS.BASS_PluginFree(0);
        infoTimer.cancel();
        if (eventListener != null) {
            eventListener.onReleased();
        }
    }

    /**
     * Pre-buffering is set to 0, so stream creation does not wait for data; the buffering poll
     * does that waiting instead.
     */
    public void updateConfig() {
        BASS.BASS_SetConfig(BASS.BASS_CONFIG_NET_PLAYLIST, 1);
        BASS.BASS_SetConfig(BASS.BASS_CONFIG_NET_PREBUF, 0);

        BASS.BASS_SetConfigPtr(BASS.BASS_CONFIG_NET_AGENT, bassConfig.netAgent);         //Set agent
        BASS.BASS_SetConfig(BASS.BASS_CONFIG_NET_BUFFER, bassConfig.netBuffer);       //Receive buffer
        BASS.BASS_SetConfig(BASS.BASS_CONFIG_DEV_BUFFER, bassConfig.devBuffer);        //Buffer for sound device

        BASS.BASS_SetConfig(BASS.BASS_CONFIG_BUFFER, bassConfig.playBuffer);           //default playback buffer length

        BASS.BASS_SetConfig(BASS.BASS_CONFIG_DEV_PERIOD, 20);
        BASS.BASS_SetConfig(BASS.BASS_CONFIG_UPDATETHREADS, 2);        //number of update threads
    }

    private void initBass() {
        // The native rate is only logged; the device is opened at bassConfig.freq.
        int sr = AudioTrack.getNativeOutputSampleRate(AudioManager.STREAM_MUSIC);
        log("initBass " + sr + " " + BASS.BASS_GetConfig(BASS.BASS_CONFIG_FLOAT));


        if (!BASS.BASS_Init(-1, bassConfig.freq, 0)) {
            log("Can't initialize device " + BASS.BASS_ErrorGetCode());
            if (eventListener != null) {
                eventListener.onError(BASS.BASS_ErrorGetCode());
            }
        } else {
            loadPlugins();

            log("BASS_FX_GetVersion " + BASS_FX.BASS_FX_GetVersion());

            // Reposts itself every UPDATE_TIMEOUT ms until the stream can start: fill above 99%,
            // or a connected position of 0, meaning the connection is gone. Progress is reported
            // only after a rise of more than 15 points; e.g. oldProgress 20 and fill 40 reports
            // 40, then fill 50 is skipped because 50 is not above 55.
            timer = new Runnable() {
                @Override
                public void run() {
                    // Runs every 100 ms while the status task runs every 500 ms, so this reset
                    // keeps the stuck-buffer timeout from firing while buffering is still being
                    // polled.
                    lastBufferZeroStatus = -1;

                    int progress = getBufferFill();
                    if (haveDataToStart(progress) || BASS.BASS_StreamGetFilePosition(streamHandle, BASS.BASS_FILEPOS_CONNECTED) == 0) {
                        BASS.BASS_ChannelSetSync(streamHandle, BASS.BASS_SYNC_META, 0, MetaSync, 0);        // Shoutcast
                        BASS.BASS_ChannelSetSync(streamHandle, BASS.BASS_SYNC_OGG_CHANGE, 0, MetaSync, 0);    // Icecast/OGG
                        BASS.BASS_ChannelSetSync(streamHandle, BASS.BASS_SYNC_END, 0, EndSync, 0);

                        // Starting at volume 0 and sliding to 1 over 1000 ms gives a one-second
                        // fade-in.
                        BASS.BASS_ChannelSetAttribute(streamHandle, BASS.BASS_ATTRIB_VOL, 0);
                        BASS.BASS_ChannelPlay(streamHandle, false);

                        BASS.BASS_ChannelSlideAttribute(streamHandle, BASS.BASS_ATTRIB_VOL, 1.0f, 1000);
                        // Reads the tags already present, since the syncs only fire on later
                        // changes.
                        DoMeta();
                        if (eventListener != null) {
                            eventListener.onStartPlayback(streamHandle);
                        }
                    } else {
                        if (eventListener != null && progress > oldProgress + 15) {
                            oldProgress = progress;
                            eventListener.onBuffering(progress);
                        }
                        handler.postDelayed(this, UPDATE_TIMEOUT);
                    }
                }
            };
            if (eventListener != null) {
                eventListener.onInitCompleted();
            }
        }
    }

    /**
     * Fill is a truncated whole percent, so only exactly 100 passes.
     */
    private boolean haveDataToStart(int progress) {
        return progress > 99;
    }

    /**
     * Applies the preamp and EQ effects to the current stream; a NOBUFFER value of 0 keeps
     * playback buffering on.
     */
    private void initEQ() {
        preampConfig.initPreamp(streamHandle);
        eqConfig.initEQ(streamHandle);
        BASS.BASS_ChannelSetAttribute(streamHandle, BASS.BASS_ATTRIB_NOBUFFER, 0.0f);
    }

    // band -1 is the preamp, -2 the bandwidth; value from 0 to 1.0
    public void setEQParam(int band, float value) {
        if (band == EQConfig.EQ_PARAM_PREAMP) {
            preampConfig.updatePreAmp(value);
        } else if (band == EQConfig.EQ_PARAM_BANDWIDTH) {
            // maps 0..1 to a bandwidth of 0.3..1.8
            eqConfig.updateEQBandwidth(EQConfig.EQ_BANDWIDHT_MIN + EQConfig.EQ_BANDWIDHT_MAX * value);
        } else {
            // Any other value is treated as a band index, with gain scaled from EQ_GAIN_MAX, e.g.
            // 0.5 gives half the maximum gain.
            eqConfig.updateEQBand(band, EQConfig.EQ_GAIN_MAX * value);
        }
    }

    public BASSConfig getConfig() {
        return bassConfig;
    }

    public PreampConfig getPreamp() {
        return preampConfig;
    }

    public EQConfig getEqConfig() {
        return eqConfig;
    }

    /**
     * Called by the status task when fill is still zero. E.g. with a 10000 ms timeout and the
     * first zero seen at time t, a check at t+5000 only logs, while one at t+10500 stops playback
     * and reports an error.
     */
    private void checkForBufferStuck() {
        long stuckTime = System.currentTimeMillis() - lastBufferZeroStatus;
        if (stuckTime >= getConfig().stuckBufferTimeout) {
            // Buffer stuck at least the configured timeout
            stop();
            if (eventListener != null) {
                eventListener.onError(BASS.BASS_ErrorGetCode());
            }
        } else {
            log("Buffer stuck for " + stuckTime);
        }
    }

    /**
     * BASS_SetVolume sets the output device's overall volume, not this stream's volume attribute.
     */
    public void setVolume(float volume) {
        BASS.BASS_SetVolume(volume);
    }

    /**
     * Buffered download bytes times 100, divided by the file end position, computed in long and
     * truncated; e.g. 48000 of 96000 gives 50.
     */
    public int getBufferFill() {
        // Get filefill percent.
        return (int) (BASS.BASS_StreamGetFilePosition(streamHandle, BASS.BASS_FILEPOS_BUFFER) * 100 / BASS.BASS_StreamGetFilePosition(streamHandle, BASS.BASS_FILEPOS_END));
    }

    /**
     * The proxy is set before the new connection is made. Constructing OpenURL on this thread
     * bumps the request number before the connect thread starts.
     */
    public void play(String uri, String proxy) {
        log("play " + uri);
        BASS.BASS_SetConfigPtr(BASS.BASS_CONFIG_NET_PROXY, proxy);
        stop();
        new Thread(new OpenURL(uri)).start();
    }

    /**
     * With no stream this only releases effects and cancels polling, and sends no onStopPlayback.
     */
    public void stop() {
        eqConfig.release();
        preampConfig.release();
        // The polling of a stream that is still buffering ends with it, and its zero-fill time
        // must not count against the next stream.
        handler.removeCallbacks(timer);
        lastBufferZeroStatus = -1;
        if (streamHandle != 0) {
            log("Stop stream " + streamHandle);
            // In BASS, sliding volume to -1 fades the channel out over 1000 ms and then frees it.
            // If the slide is refused, the stream is freed at once; either way the handle is
            // cleared.
            if (!BASS.BASS_ChannelSlideAttribute(streamHandle, BASS.BASS_ATTRIB_VOL, -1.0f, 1000)) {
                log("BASS_ChannelSlideAttribute failed");
                BASS.BASS_StreamFree(streamHandle);
            }
            streamHandle = 0;
            if (eventListener != null) {
                eventListener.onStopPlayback();
            }
        }
    }

    /**
     * Keeps streamHandle, so the status task keeps reporting fill while paused, yet listeners get
     * the same onStopPlayback as a stop.
     */
    public void pause() {
        BASS.BASS_ChannelPause(streamHandle);
        if (eventListener != null) {
            eventListener.onStopPlayback();
        }
    }

    /**
     * Tries Shoutcast metadata first, then OGG comments, and otherwise sends an empty artist and
     * track.
     */
    private void DoMeta() {
        BASS.BASS_CHANNELINFO info = new BASS.BASS_CHANNELINFO();
        BASS.BASS_ChannelGetInfo(streamHandle, info);

        String meta = (String) BASS.BASS_ChannelGetTags(streamHandle, BASS.BASS_TAG_META);
        if (meta != null) {    // got Shoutcast metadata
            int ti = meta.indexOf("StreamTitle='");
            if (ti >= 0) {
                // 13 is the length of "StreamTitle='". A missing closing "';" takes the rest of
                // the string, e.g. "StreamTitle='Band - Song';" yields "Band - Song".
                int ti2 = meta.indexOf("';", ti + 13);
                if (ti2 == -1) ti2 = meta.length();
                String parse = meta.substring(ti + 13, ti2);

                String artist, track;
                // Splits at the first " - ": "Band - Song" gives artist "Band" and track "Song";
                // without the separator the whole text is the artist.
                if (parse.indexOf(" - ", 0) != -1) {
                    track = parse.substring(parse.indexOf(" - ", 0) + 3, parse.length());
                    artist = parse.substring(0, parse.indexOf(" - ", 0));
                } else {
                    track = "";
                    artist = parse;
                }
                if (eventListener != null) {
                    eventListener.onMetaInfo(artist, track);
                }
            }
        } else {
            String[] ogg = (String[]) BASS.BASS_ChannelGetTags(streamHandle, BASS.BASS_TAG_OGG);
            if (ogg != null) {
                String artist = null, title = null;
                // Keys match case-insensitively and a later tag overrides an earlier one. A title
                // without an artist is sent in the artist slot; an artist without a title sends
                // nothing.
                for (String tag : ogg) {
                    if (tag.regionMatches(true, 0, "artist=", 0,
                            7))
                        artist = tag.substring(7);
                    else if (tag.regionMatches(true, 0, "title=", 0, 6))
                        title = tag.substring(6);
                }
                if (title != null) {
                    if (artist != null) {
                        if (eventListener != null) {
                            eventListener.onMetaInfo(artist, title);
                        }
                    } else {
                        if (eventListener != null) {
                            eventListener.onMetaInfo(title, "");
                        }
                    }
                }
            } else {
                if (eventListener != null) {
                    eventListener.onMetaInfo("", "");
                }
            }
        }
    }

    /**
     * Registered for both Shoutcast metadata and OGG tag changes, so either one re-reads the tags.
     */
    private final BASS.SYNCPROC MetaSync = new BASS.SYNCPROC() {
        @Override
        public void SYNCPROC(int handle, int channel, int data, Object user) {
            DoMeta();
        }
    };
    /**
     * Streams are created with AUTOFREE, so this only notifies; streamHandle is not cleared here.
     */
    private final BASS.SYNCPROC EndSync = new BASS.SYNCPROC() {
        @Override
        public void SYNCPROC(int handle, int channel, int data, Object user) {
            if (eventListener != null) {
                eventListener.onComplete();
            }
        }
    };
    /**
     * Given to every stream creation with its request number as user value, so tags from
     * superseded requests are ignored.
     */
    private final BASS.DOWNLOADPROC StatusProc = new BASS.DOWNLOADPROC() {
        @Override
        public void DOWNLOADPROC(ByteBuffer buffer, int length, Object user) {
            if (buffer != null && length == 0 && (Integer) user == requestNumber) { // got HTTP/ICY tags, and this is still the current request
                try {
                    // UTF-8 to UTF-16
                    final CharsetDecoder dec = Charset.forName("UTF-8").newDecoder();
                    final ByteBuffer temp = ByteBuffer.allocate(buffer.limit());
                    temp.put(buffer);
                    ((Buffer) temp).position(0);
                    // split the HTTP/ICY tags
                    dec.decode(temp).toString().split("\0");
                } catch (Exception e) {
                }
            }
        }
    };

    private class OpenURL implements Runnable {
        String url;
        final int r;

        private OpenURL(String url) {
            this.url = url;
            // The request counter is bumped under the lock, on the thread that calls play, so
            // requests are numbered in the order they are made. Any OpenURL still connecting with
            // an older number then knows it has been superseded.
            synchronized (lock) {        // make sure only 1 thread at a time can do the following
                r = ++requestNumber;
            }
        }

        /**
         * Runs on its own thread because BASS_StreamCreateURL blocks while connecting. STATUS
         * sends the received headers to StatusProc, and AUTOFREE frees the stream when it ends.
         */
        public void run() {
            oldProgress = 0;
            log("connecting...");
            if (eventListener != null) {
                eventListener.onStartConnecting();
            }
            int c;
            if (bassConfig.floatPoint) {
                c = BASS.BASS_StreamCreateURL(url, 0, BASS.BASS_STREAM_BLOCK | BASS.BASS_STREAM_STATUS | BASS.BASS_STREAM_AUTOFREE | BASS.BASS_SAMPLE_FLOAT, StatusProc, r);
            } else {
                c = BASS.BASS_StreamCreateURL(url, 0, BASS.BASS_STREAM_BLOCK | BASS.BASS_STREAM_STATUS | BASS.BASS_STREAM_AUTOFREE, StatusProc, r);
            }

            // Checking and assigning under the same lock catches a newer play() made while
            // connecting. E.g. request 1 returns after a second play() set requestNumber to 2; it
            // frees its stream and returns without touching streamHandle or the listener.
            synchronized (lock) {
                if (r != requestNumber) { // there is a newer request, discard this stream
                    if (c != 0) {
                        log("Stop conflict stream " + c);
                        if (!BASS.BASS_StreamFree(c)) {
                            log("BASS_StreamFree failed");
                        }
                    }
                    return;
                }
                streamHandle = c;
                log("New stream " + streamHandle);
            }
            // A handle of 0 means creation failed, and the error code is read right after.
            if (streamHandle == 0) {
                log("Can't play the stream");
                if (eventListener != null) {
                    eventListener.onError(BASS.BASS_ErrorGetCode());
                }
            } else {
                initEQ();
                // Posted from this worker thread, so the poll runs on the Handler's Looper thread.
                handler.postDelayed(timer, UPDATE_TIMEOUT);
            }
        }
    }

    /**
     * Every file in the app's native library directory is offered to BASS as a plugin, and load
     * results are not checked.
     */
    private void loadPlugins() {
        String dir = context.getApplicationInfo().nativeLibraryDir;
        String[] libs = new File(dir).list();
        for (String stuff : libs) {
            log("load plugin " + stuff);
            BASS.BASS_PluginLoad(dir + "/" + stuff, 0);
        }
    }

    /**
     * Runs on the Timer thread every 500 ms. E.g. 0% at t=1000 is recorded, 0% again at t=1500
     * triggers checkForBufferStuck, and any fill above 0 clears the record so the next zero starts
     * timing again.
     */
    TimerTask bassStatusTask = new TimerTask() {

        @Override
        public void run() {
            if (streamHandle != 0) {
                int progress = getBufferFill();
                if (progress == 0 && lastBufferZeroStatus == -1) {
                    lastBufferZeroStatus = System.currentTimeMillis();
                } else if (progress == 0 && lastBufferZeroStatus > 0) {
                    checkForBufferStuck();
                } else if (progress > 0) {
                    lastBufferZeroStatus = -1;
                }

                if (eventListener != null) {
                    eventListener.onBufferStatus(progress);
                }
            }
        }
    };
}
