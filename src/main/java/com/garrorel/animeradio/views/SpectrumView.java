/*
 * Draws a live bar spectrum of a BASS audio channel, redrawing itself continuously. setChannel
 * stores the handle; each onDraw pulls FFT data from BASS, picks 30 log-spaced frequency bins,
 * draws a bar for each and keeps a falling peak marker per bar. Bar and peak paints are the chosen
 * colors mixed half-and-half with the background color, so the setters recompute them.
 */
package com.garrorel.animeradio.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.garrorel.animeradio.base.R;
import com.un4seen.bass.BASS;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class SpectrumView extends View {

    private int width, height;
    /**
     * Sizes the peak arrays and divides the view width into bars.
     */
    private final int bands = 30;

    int handle;
    int bufferSize;

    float[] fft;
    ByteBuffer bbuf;

    int barsColor;
    int bgColor;

    Paint barsPaint;
    Paint peaksPaint;
    Paint textPaint;

    /**
     * Per-bar peak height in pixels and its current fall speed, in pixels per frame, indexed like
     * the bars.
     */
    int[] barsPeaks = new int[bands];
    float[] barsPeaksSpeeds = new float[bands];

    int peaksColor;

    /**
     * Time of the previous onDraw in milliseconds; it starts at 0.
     */
    long frameTime;

    public SpectrumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SpectrumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public SpectrumView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context){
        barsColor = getResources().getColor(R.color.colorAccent);
        bgColor = getResources().getColor(R.color.main_bg);
        peaksColor = Color.argb(255,255,0,0);

        bufferSize = 2048;
        // Four bytes per float gives room for 2048 floats, matching fft; native byte order is
        // needed because direct buffers default to big-endian.
        bbuf = ByteBuffer.allocateDirect(bufferSize* 4);
        bbuf.order(ByteOrder.nativeOrder());
        fft = new float[bufferSize];

        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(30f);

        barsPaint = new Paint();
        barsPaint.setColor(mixTwoColors(barsColor,bgColor,0.5f));
        peaksPaint = new Paint();
        peaksPaint.setColor(mixTwoColors(peaksColor,bgColor,0.5f));


        postInvalidate();
    }

    public void setChannel(int ch){
        handle = ch;
        postInvalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A return of -1 means BASS failed, so the spectrum is zeroed and bars and peaks sink.
        if (BASS.BASS_ChannelGetData(handle, bbuf, -2147483644) != -1) {
            bbuf.asFloatBuffer().get(fft);
        }else {
            Arrays.fill(fft, 0);
        }

        // Integer division: a width of 310 gives 10 px per bar, of which 9 px (0.9) is filled,
        // leaving a gap.
        int barWidth = width / bands;
        for (int x = 0; x < bands; x++) {
            float sum = 0;
            // For x = 0 the band is 32 Hz, idx = (int)(4096*32/48000f) = 2 and idxDel = 0, so
            // fft[2] is used; for x = 29 the band is 16384 Hz, idx = 1398 and idxDel = 256, so the
            // maximum of fft[1270..1526] is used, inside the 2048 entries.
            int idx = getFreqIdx(4096, getBand(x), 48000);
            int idxDel = getBand(x) / 64;
            if(idxDel > 2) {
                for (int f = -idxDel / 2; f <= idxDel / 2; f++) {
                    if(sum < fft[idx + f]){
                        sum = fft[idx + f];
                    }
                }
            }else {
                sum = fft[idx];
            }

            // Square root lifts quiet values; with height 400, sum 0.04 gives 0.2*3*200 = 120 px;
            // anything above height is clamped.
            int h = (int) (Math.sqrt(sum) * 3 * (height / 2));
            if (h > height) {
                h = height;
            }
            canvas.drawRect(x * barWidth, height - h, x * barWidth + barWidth * 0.9f, height, barsPaint);

            if(h >= height*0.95f){
                canvas.drawRect(x * barWidth, height - h, x * barWidth + barWidth * 0.9f,height*0.05f, peaksPaint);
            }

            // A taller bar raises the peak and stops its fall; otherwise the peak is drawn 1% of
            // the height thick, in the peak color only when it is within the top 5%.
            if(h > barsPeaks[x]){
                barsPeaks[x] = h;
                barsPeaksSpeeds[x] = 0;
            }else{
                if(barsPeaks[x] >= height*0.95f) {
                    canvas.drawRect(x * barWidth, height - barsPeaks[x], x * barWidth + barWidth * 0.9f, height - barsPeaks[x] + height*0.01f, peaksPaint);
                }else{
                    canvas.drawRect(x * barWidth, height - barsPeaks[x], x * barWidth + barWidth * 0.9f, height - barsPeaks[x] + height*0.01f, barsPaint);
                }
            }

            // Speed grows by elapsed ms / 50 each frame, so at 16 ms frames it adds 0.32 px per
            // frame and the peak falls faster the longer it falls; it never sinks below 1% of the
            // height.
            barsPeaksSpeeds[x] += (System.currentTimeMillis() - frameTime) / 50.0f;
            barsPeaks[x] = (int)Math.max(barsPeaks[x] - barsPeaksSpeeds[x], height*0.01f);
        }

        frameTime = System.currentTimeMillis();
        // Requesting another draw at the end of every draw keeps the animation running.
        postInvalidate();
    }

    // Logarithmic band frequency: from 2^5 for the first bar up to 2^14 for the last one
    private int getBand(int idx){
        return (int)Math.pow(2, 5.0f + 0.31034482f * idx);
    }

    /**
     * Maps a frequency to an FFT bin: fftSize * band / signalFreq, truncated.
     */
    private int getFreqIdx(int fftSize, int band, int signalFreq){
        return (int)(fftSize*band/(float)signalFreq);
    }

    /**
     * Blends each ARGB channel linearly: amount 1 gives color1, 0 gives color2; at 0.5, 255 and 0
     * give 127.
     */
    public static int mixTwoColors(int color1, int color2, float amount) {
        final byte ALPHA_CHANNEL = 24;
        final byte RED_CHANNEL = 16;
        final byte GREEN_CHANNEL = 8;
        final byte BLUE_CHANNEL = 0;

        final float inverseAmount = 1.0f - amount;

        int a = ((int)((color1 >> ALPHA_CHANNEL & 0xff) * amount +
                (color2 >> ALPHA_CHANNEL & 0xff) * inverseAmount)) & 0xff;
        int r = ((int)((color1 >> RED_CHANNEL & 0xff) * amount +
                (color2 >> RED_CHANNEL & 0xff) * inverseAmount)) & 0xff;
        int g = ((int)((color1 >> GREEN_CHANNEL & 0xff) * amount +
                (color2 >> GREEN_CHANNEL & 0xff) * inverseAmount)) & 0xff;
        int b = ((int)((color1 & 0xff) * amount +
                (color2 & 0xff) * inverseAmount)) & 0xff;

        return a << ALPHA_CHANNEL | r << RED_CHANNEL | g << GREEN_CHANNEL | b << BLUE_CHANNEL;
    }

    public void setPeaksColor(int peaksColor) {
        this.peaksColor = peaksColor;
        peaksPaint.setColor(mixTwoColors(peaksColor,bgColor,0.5f));
    }

    public void setBarsColor(int barsColor) {
        this.barsColor = barsColor;
        barsPaint.setColor(mixTwoColors(barsColor,bgColor,0.5f));
    }

}
