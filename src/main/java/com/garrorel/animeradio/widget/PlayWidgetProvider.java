/*
 * Drives the home-screen playback widget from status broadcasts sent by RadioService. onReceive
 * copies playback state, channel, station title and track from an ACTION_WIDGET_UPDATE intent into
 * fields and calls onUpdate, which builds the RemoteViews: play/pause/next/prev buttons send
 * service actions, the widget body opens RadioActivity, and the channel logo and a blurred copy
 * fill the images. Without stored state onUpdate only asks RadioHelper for a status broadcast.
 */
package com.garrorel.animeradio.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.garrorel.animeradio.Dependence;
import com.garrorel.animeradio.RadioActivity;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.RadioChannel;
import com.garrorel.animeradio.data.RadioList;
import com.garrorel.animeradio.service.RadioHelper;
import com.garrorel.animeradio.service.RadioService;
import com.garrorel.utils.ImageViewUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PlayWidgetProvider extends AppWidgetProvider {

    static String tag = "PlayWidgetProvider";
    /**
     * When false, log writes nothing.
     */
    static boolean inDebug = true;

    public static void log(String msg) {
        if (inDebug && msg != null) Log.i(tag, msg);
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        log("onEnabled");
        // Asking for status when the first widget is placed makes the service send
        // ACTION_WIDGET_UPDATE so the widget gets content.
        RadioHelper.requestStatus(context, true);
    }

    // Функция обратного вызова, осуществляёт обработку интентов
    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();

        // Обновляем виджет
        if (ACTION_WIDGET_UPDATE.equals(action)) {

            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] ids = appWidgetManager.getAppWidgetIds(new ComponentName(context, PlayWidgetProvider.class));

            // Nothing is built when no widget of this provider is on the home screen.
            if (ids.length > 0) {
                // Обновляем состояние воспроизведения
                playbackState = RadioService.PlaybackState.values()[intent.getIntExtra("playbackState", 0)];
                // A missing extra gives 0, not -1, so onUpdate always builds views after this
                // path.
                channelId = intent.getIntExtra("channelId", 0);
                title = intent.getStringExtra("radioTitle");
                song = intent.getStringExtra("songInfo");
                radioChannel = RadioList.getInstance().getChannel(channelId);
                // onUpdate is called on this same instance so it sees the fields just set.
                onUpdate(context, appWidgetManager, ids);
            }
        }

        // The base class still dispatches the standard widget actions to onEnabled, onUpdate and
        // onDisabled.
        super.onReceive(context, intent);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        log("onDisabled");
    }

    // Размер изобраения, отображаемого в виджете, dp
    private final int WIDGET_IMAGE_SIZE_DP = 83;

    /**
     * All PendingIntents share request code 0 and no flags; the three service intents stay
     * distinct only because their actions differ.
     */
    private final int INTENT_FLAGS = 0;
    private final int REQUEST_CODE = 0;

    // Интент для изменения состояния виджета
    public static final String ACTION_WIDGET_UPDATE = Dependence.APP_NAME + ".ACTION_WIDGET_UPDATE";

    // ID выбранной станции
    private int channelId = -1;
    // Текущий заголовок радиостанции
    private String title;
    // Трек
    private String song;
    private RadioService.PlaybackState playbackState = RadioService.PlaybackState.STOPPED;
    private RadioChannel radioChannel;

    // Функция обратного вызова, вызывается при получении обновлений для виджета
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        log("onUpdate " + appWidgetIds.length);

        // A system update reaches a new provider that has no state yet: the service sends it,
        // and its ACTION_WIDGET_UPDATE redraws the widget.
        if (channelId == -1) {
            RadioHelper.requestStatus(context, true);
            return;
        }

        // Разметка виджета
        RemoteViews rv = new RemoteViews(context.getPackageName(), R.layout.new_widget);

        // Интент, предназначающийся для сервиса RadioService
        Intent playIntent = new Intent(context, RadioService.class);
        playIntent.setAction(RadioService.ACTION_PLAY_STREAM);

        Intent playNextIntent = new Intent(context, RadioService.class);
        playNextIntent.setAction(RadioService.ACTION_PLAY_NEXT_STREAM);

        Intent playPrevIntent = new Intent(context, RadioService.class);
        playPrevIntent.setAction(RadioService.ACTION_PLAY_PREV_STREAM);

        // Ожидающий интент для кнопок
        PendingIntent pendingPlayIntent;
        PendingIntent pendingNextPlayIntent;
        PendingIntent pendingPrevPlayIntent;

        // From API 26 a service started from the background must be a foreground service, so
        // getForegroundService is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pendingPlayIntent = PendingIntent.getForegroundService(context, REQUEST_CODE, playIntent, INTENT_FLAGS);
            pendingNextPlayIntent = PendingIntent.getForegroundService(context, REQUEST_CODE, playNextIntent, INTENT_FLAGS);
            pendingPrevPlayIntent = PendingIntent.getForegroundService(context, REQUEST_CODE, playPrevIntent, INTENT_FLAGS);
        } else {
            pendingPlayIntent = PendingIntent.getService(context, REQUEST_CODE, playIntent, INTENT_FLAGS);
            pendingNextPlayIntent = PendingIntent.getService(context, REQUEST_CODE, playNextIntent, INTENT_FLAGS);
            pendingPrevPlayIntent = PendingIntent.getService(context, REQUEST_CODE, playPrevIntent, INTENT_FLAGS);
        }

        // Интенд для показа окна приложения при нажатии на виджет
        Intent showApp = new Intent(context, RadioActivity.class);
        PendingIntent pendingShowApp = PendingIntent.getActivity(context, REQUEST_CODE, showApp, INTENT_FLAGS);

        // Устанавливает слушатели нажатий на кнопки
        rv.setOnClickPendingIntent(R.id.btnPlay, pendingPlayIntent);
        // Play and pause send the same action; only the visibility set below decides which button
        // shows.
        rv.setOnClickPendingIntent(R.id.btnPause, pendingPlayIntent);
        rv.setOnClickPendingIntent(R.id.btnNext, pendingNextPlayIntent);
        rv.setOnClickPendingIntent(R.id.btnPrev, pendingPrevPlayIntent);

        // Информация о состоянии воспроизведения
        rv.setTextViewText(R.id.tvTitle, title);

        // Если выбранный канал ещё не загружен
        if (playbackState == RadioService.PlaybackState.CONNECTING) {
            rv.setTextViewText(R.id.tvTrack, context.getString(R.string.connecting_to_stream));
        } else {
            rv.setTextViewText(R.id.tvTrack, song);
        }

        // Изменяет видимость кнопок
        if (playbackState == RadioService.PlaybackState.STOPPED) {
            // Any state other than STOPPED, CONNECTING included, shows the pause button.
            rv.setViewVisibility(R.id.btnPlay, View.VISIBLE);
            rv.setViewVisibility(R.id.btnPause, View.GONE);
        } else {
            rv.setViewVisibility(R.id.btnPlay, View.GONE);
            rv.setViewVisibility(R.id.btnPause, View.VISIBLE);
        }

        // With no channel found, both image views keep whatever the layout or an earlier update
        // set.
        if (radioChannel != null) {
            Bitmap bitmapBlur = ImageViewUtils.getBlurredImage(context, radioChannel.logo);
            // The logo is loaded synchronously, so this call waits for the image before the widget
            // is updated.
            Bitmap bitmap = ImageLoader.getInstance().loadImageSync(radioChannel.logo);
            if (bitmap != null) {
                rv.setImageViewBitmap(R.id.ivLogo, scaleDownBitmap(bitmap, WIDGET_IMAGE_SIZE_DP, context));
                rv.setImageViewBitmap(R.id.ivBlurredBg, bitmapBlur);
            } else {
                // Если изображения нет, то изменяет на заготовку
                rv.setImageViewResource(R.id.ivLogo, R.drawable.default_image);
                rv.setImageViewResource(R.id.ivBlurredBg, R.drawable.default_blurred);
            }
        }
        // Установка слушателя на весь виджет
        rv.setOnClickPendingIntent(R.id.rlWidget, pendingShowApp);

        // Обновление виджетов
        appWidgetManager.updateAppWidget(appWidgetIds, rv);
    }

    // Масштабирует изображение до заданной высоты в dp с сохранением пропорций
    public static Bitmap scaleDownBitmap(Bitmap photo, int newHeight, Context context) {
        final float densityMultiplier = context.getResources().getDisplayMetrics().density;
        newHeight = (int) (newHeight * densityMultiplier);
        // At density 2, 83 dp becomes 166 px; a 300x200 logo then becomes 249x166, keeping its
        // aspect ratio.
        int newWidth = (int) ((double) (photo.getWidth() * newHeight) / photo.getHeight());
        photo = Bitmap.createScaledBitmap(photo, newWidth, newHeight, true);
        return photo;
    }
}
