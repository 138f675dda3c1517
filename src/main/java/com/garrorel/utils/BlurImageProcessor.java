package com.garrorel.utils;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs bitmaps with a box blur run twice (horizontal then vertical passes), which comes close to
 * a gaussian blur. The work is done on a copy no larger than MAX_SIZE on its longer side.
 */
public class BlurImageProcessor {

	private static final int MAX_SIZE = 200;

	/**
	 * Returns a new blurred bitmap and leaves the source as is; null for a null source. A radius
	 * below 1 only copies.
	 */
	public static Bitmap fastblur(Context context, Bitmap source, int radius) {
		if (source == null)
			return null;

		int width = source.getWidth();
		int height = source.getHeight();
		if (width <= 0 || height <= 0)
			return null;

		float scale = Math.min(1f, (float) MAX_SIZE / Math.max(width, height));
		int w = Math.max(1, Math.round(width * scale));
		int h = Math.max(1, Math.round(height * scale));

		Bitmap scaled = Bitmap.createScaledBitmap(source, w, h, true);
		Bitmap result = scaled.copy(Bitmap.Config.ARGB_8888, true);
		if (scaled != source && scaled != result)
			scaled.recycle();
		if (result == null)
			return null;

		if (radius < 1)
			return result;

		int[] pixels = new int[w * h];
		int[] buffer = new int[w * h];
		result.getPixels(pixels, 0, w, 0, 0, w, h);

		for (int pass = 0; pass < 2; pass++) {
			boxBlur(pixels, buffer, w, h, radius, true);
			boxBlur(buffer, pixels, w, h, radius, false);
		}

		result.setPixels(pixels, 0, w, 0, 0, w, h);
		return result;
	}

	/**
	 * One box pass along rows (horizontal) or columns, averaging each channel over the window
	 * [i - radius, i + radius] clamped to the edges.
	 */
	private static void boxBlur(int[] in, int[] out, int w, int h, int radius, boolean horizontal) {
		int lines = horizontal ? h : w;
		int length = horizontal ? w : h;

		for (int line = 0; line < lines; line++) {
			int start = horizontal ? line * w : line;
			int step = horizontal ? 1 : w;

			long a = 0, r = 0, g = 0, b = 0;
			int count = 0;

			// window for position 0
			for (int i = 0; i <= Math.min(radius, length - 1); i++) {
				int p = in[start + i * step];
				a += (p >>> 24);
				r += (p >> 16) & 0xff;
				g += (p >> 8) & 0xff;
				b += p & 0xff;
				count++;
			}

			for (int i = 0; i < length; i++) {
				out[start + i * step] = (int) ((a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count));

				int removeIndex = i - radius;
				if (removeIndex >= 0) {
					int p = in[start + removeIndex * step];
					a -= (p >>> 24);
					r -= (p >> 16) & 0xff;
					g -= (p >> 8) & 0xff;
					b -= p & 0xff;
					count--;
				}

				int addIndex = i + radius + 1;
				if (addIndex < length) {
					int p = in[start + addIndex * step];
					a += (p >>> 24);
					r += (p >> 16) & 0xff;
					g += (p >> 8) & 0xff;
					b += p & 0xff;
					count++;
				}
			}
		}
	}
}
