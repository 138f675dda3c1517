/*
 * Stand-in for the sephiroth tooltip library (not served by any registry), written from
 * TooltipUtils and BaseFragment: a small working replacement. A tooltip is a PopupWindow holding
 * a TextView with the text, styled by the given style resource (standard android: attributes such
 * as background, textColor, textSize, padding), placed above (TOP) or below (BOTTOM) the anchor
 * and centred on it. It appears after the show delay, fades in, and closes after the close delay,
 * on a touch inside (if the policy says so) or outside (if the policy says so). Shown and pending
 * tooltips are kept per context, so removeAll(context) closes them. No arrow or overlay is drawn.
 */
package it.sephiroth.android.library.tooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.TextViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class Tooltip {

    public enum Gravity {
        TOP, BOTTOM
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    // Tooltips shown or waiting to be shown, per context; used on the main thread only.
    private static final Map<Context, List<TooltipPopup>> active = new WeakHashMap<Context, List<TooltipPopup>>();

    private Tooltip() {
    }

    /** What make returns: a tooltip that is not on screen until show is called. */
    public interface TooltipView {
        void show();
    }

    public static TooltipView make(Context context, Builder builder) {
        return new TooltipPopup(context, builder);
    }

    /** Closes every tooltip made with this context, shown or still waiting for its delay. */
    public static void removeAll(Context context) {
        if (context == null) {
            return;
        }
        List<TooltipPopup> list = active.remove(context);
        if (list != null) {
            for (TooltipPopup popup : new ArrayList<TooltipPopup>(list)) {
                popup.hide();
            }
        }
    }

    public static final class ClosePolicy {
        private boolean insideTouch;
        private boolean outsideTouch;

        /** touch: a touch inside closes the tooltip; consume: that touch goes no further. */
        public ClosePolicy insidePolicy(boolean touch, boolean consume) {
            insideTouch = touch;
            return this;
        }

        /** touch: a touch outside closes the tooltip; consume is not modelled. */
        public ClosePolicy outsidePolicy(boolean touch, boolean consume) {
            outsideTouch = touch;
            return this;
        }
    }

    public static final class Builder {
        private final int id;
        private View anchor;
        private Gravity gravity = Gravity.BOTTOM;
        private ClosePolicy closePolicy = new ClosePolicy();
        private long closeDelay;
        private CharSequence text;
        private long showDelay;
        private long fadeDuration;
        private int styleId;

        public Builder(int id) {
            this.id = id;
        }

        public Builder anchor(View view, Gravity gravity) {
            this.anchor = view;
            this.gravity = gravity;
            return this;
        }

        /** closeDelay in ms; 0 keeps the tooltip until it is touched or removed. */
        public Builder closePolicy(ClosePolicy policy, long closeDelay) {
            this.closePolicy = policy;
            this.closeDelay = closeDelay;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        /** Accepted; this stand-in draws no arrow. */
        public Builder withArrow(boolean arrow) {
            return this;
        }

        public Builder showDelay(long ms) {
            this.showDelay = ms;
            return this;
        }

        public Builder fadeDuration(long ms) {
            this.fadeDuration = ms;
            return this;
        }

        /** Accepted; this stand-in draws no overlay. */
        public Builder withOverlay(boolean overlay) {
            return this;
        }

        public Builder withStyleId(int styleId) {
            this.styleId = styleId;
            return this;
        }

        public Builder build() {
            return this;
        }
    }

    private static final class TooltipPopup implements TooltipView {
        private final Context context;
        private final Builder builder;
        private PopupWindow window;

        private final Runnable showRunnable = new Runnable() {
            @Override
            public void run() {
                open();
            }
        };

        private final Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                hide();
            }
        };

        TooltipPopup(Context context, Builder builder) {
            this.context = context;
            this.builder = builder;
        }

        @Override
        public void show() {
            List<TooltipPopup> list = active.get(context);
            if (list == null) {
                list = new ArrayList<TooltipPopup>();
                active.put(context, list);
            }
            // A tooltip with the same id replaces the earlier one.
            for (TooltipPopup other : new ArrayList<TooltipPopup>(list)) {
                if (other.builder.id == builder.id) {
                    other.hide();
                }
            }
            list.add(this);
            handler.postDelayed(showRunnable, Math.max(0, builder.showDelay));
        }

        void hide() {
            handler.removeCallbacks(showRunnable);
            handler.removeCallbacks(hideRunnable);
            if (window != null && window.isShowing()) {
                try {
                    window.dismiss();
                } catch (RuntimeException ignored) {
                    // the window is already gone with its activity
                }
            }
            window = null;
            List<TooltipPopup> list = active.get(context);
            if (list != null) {
                list.remove(this);
                if (list.isEmpty()) {
                    active.remove(context);
                }
            }
        }

        private void open() {
            View anchor = builder.anchor;
            if (anchor == null || anchor.getWindowToken() == null || !anchor.isShown()) {
                hide();
                return;
            }
            TextView content = createText();
            content.setText(builder.text);
            if (builder.closePolicy.insideTouch) {
                content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hide();
                    }
                });
            }

            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            content.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int width = content.getMeasuredWidth();
            int height = content.getMeasuredHeight();

            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            int x = location[0] + (anchor.getWidth() - width) / 2;
            x = Math.max(0, Math.min(x, screenWidth - width));
            int y = builder.gravity == Gravity.TOP ? location[1] - height : location[1] + anchor.getHeight();

            window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setFocusable(false);
            window.setOutsideTouchable(builder.closePolicy.outsideTouch);
            window.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    window = null;
                    hide();
                }
            });
            try {
                window.showAtLocation(anchor, android.view.Gravity.TOP | android.view.Gravity.START, x, Math.max(0, y));
            } catch (RuntimeException e) {
                // the anchor's window went away in the meantime
                hide();
                return;
            }
            if (builder.fadeDuration > 0) {
                content.setAlpha(0f);
                content.animate().alpha(1f).setDuration(builder.fadeDuration);
            }
            if (builder.closeDelay > 0) {
                handler.postDelayed(hideRunnable, builder.closeDelay);
            }
        }

        private TextView createText() {
            if (builder.styleId == 0) {
                return new TextView(context);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                return new TextView(context, null, 0, builder.styleId);
            }
            TextView text = new TextView(context);
            TextViewCompat.setTextAppearance(text, builder.styleId);
            return text;
        }
    }
}
