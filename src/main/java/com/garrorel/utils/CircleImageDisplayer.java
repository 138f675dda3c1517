package com.garrorel.utils;

import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * Shows images cut to a circle with a stroke of the given colour and width (px).
 */
public class CircleImageDisplayer extends CircleBitmapDisplayer {

	public CircleImageDisplayer(int strokeColor, float strokeWidth) {
		super(strokeColor, strokeWidth);
	}
}
