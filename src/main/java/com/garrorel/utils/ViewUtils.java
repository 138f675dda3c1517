package com.garrorel.utils;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class ViewUtils {

	/**
	 * Tints a mutated copy, so other users of the same resource keep their colour. Returns the
	 * tinted drawable, or null for null.
	 */
	public static Drawable coloriseDrawable(Drawable drawable, int color) {
		if (drawable == null)
			return null;
		Drawable result = drawable.mutate();
		result.setColorFilter(color, PorterDuff.Mode.SRC_IN);
		return result;
	}
}
