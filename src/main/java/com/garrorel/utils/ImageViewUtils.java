/*
 * Loads images into views through the shared ImageLoader with circle display options from MyApp,
 * and builds blurred bitmaps from drawable or asset URIs. Views carry their last content id and
 * selection as tags so unchanged views skip reloading; blurred bitmaps are kept in the ImageLoader
 * memory cache under the URI plus "_blured".
 */
package com.garrorel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.garrorel.animeradio.MyApp;
import com.garrorel.animeradio.base.R;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageViewUtils {
	private static final String TAG = "ImageViewUtils";

	public static void updateImageView(ImageView imageView, String imagePath, int contentId, boolean selected) {
		// Both tags are set together at the end, so a view with tagID also has tagSelected; a load
		// starts only for a fresh view or when the id or selection changed.
		if (imageView.getTag(R.id.tagID) != null) {
			int currentId = (Integer) imageView.getTag(R.id.tagID);
			boolean currentSelected = (Boolean) imageView.getTag(R.id.tagSelected);
			if ((contentId != currentId) || (selected != currentSelected))
				ImageLoader.getInstance().displayImage(imagePath, imageView, selected ? MyApp.getContext().circleSelectedDisplayOptions : MyApp.getContext().circleDisplayOptions);
		} else {
			ImageLoader.getInstance().displayImage(imagePath, imageView, selected ? MyApp.getContext().circleSelectedDisplayOptions : MyApp.getContext().circleDisplayOptions);
		}
		imageView.setTag(R.id.tagID, contentId);
        imageView.setTag(R.id.tagSelected, selected);
	}

	public static Bitmap getBlurredImage(Context context, String imageUri) {
		Bitmap blurredBitmap = ImageLoader.getInstance().getMemoryCache().get(imageUri + "_blured");
		if (blurredBitmap == null) {
			LogHelper.w(TAG, "Generate blurred image " + imageUri);
			Bitmap sourceBitmap;
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Decodes at a quarter of each dimension, so an 800x800 source becomes 200x200 before
			// blurring.
			options.inSampleSize = 4;
			if (imageUri.contains("drawable://")) {
				Integer resId = Integer.valueOf(imageUri.replace("drawable://", ""));
		        sourceBitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);
			} else {
				sourceBitmap = FileUtils.loadImageFromAssets(context, imageUri, options);
			}

	        blurredBitmap = BlurImageProcessor.fastblur(context, sourceBitmap, 10);

	        // Only a non-null result is cached, so a failed generation is tried again on the next
	        // call.
	        if (blurredBitmap != null)
	        	ImageLoader.getInstance().getMemoryCache().put(imageUri + "_blured", blurredBitmap);
		}

        return blurredBitmap;
	}
}
