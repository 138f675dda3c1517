/*
 * Recolours a support Toolbar in one pass. Text colours are set directly, and each icon that is
 * present gets a SRC_IN filter, which keeps the icon's shape and alpha but replaces its colour.
 */
package com.garrorel.utils;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

public class ToolbarColorizeHelper {

	/**
	 * Tints the title, subtitle, navigation and overflow icons and every menu item icon. Call it
	 * after the menu is inflated.
	 */
	public static void colorizeToolbar(Toolbar toolbar, int color, Activity activity) {
		if (toolbar == null)
			return;

		PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN);

		toolbar.setTitleTextColor(color);
		toolbar.setSubtitleTextColor(color);

		// Each drawable is mutated before it is filtered, so other holders of the same resource
		// keep their colour, and then set back on the toolbar.
		Drawable navigationIcon = toolbar.getNavigationIcon();
		if (navigationIcon != null) {
			navigationIcon.mutate().setColorFilter(colorFilter);
			toolbar.setNavigationIcon(navigationIcon);
		}

		Drawable overflowIcon = toolbar.getOverflowIcon();
		if (overflowIcon != null) {
			overflowIcon.mutate().setColorFilter(colorFilter);
			toolbar.setOverflowIcon(overflowIcon);
		}

		// Only the items in the menu at call time are tinted; items added later keep their own
		// colour.
		Menu menu = toolbar.getMenu();
		for (int i = 0; i < menu.size(); i++) {
			MenuItem item = menu.getItem(i);
			Drawable icon = item.getIcon();
			if (icon != null) {
				icon.mutate().setColorFilter(colorFilter);
				item.setIcon(icon);
			}
		}
	}
}
