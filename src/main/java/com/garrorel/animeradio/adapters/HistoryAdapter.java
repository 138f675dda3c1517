/*
 * Shows the song history from the RadioList singleton in a sticky-header list. getHeaderId sorts
 * each position into favorites, songs played within the last hour, or other tracks, and the header
 * holder titles itself from that same id. Rows and headers reuse recycled views through a holder
 * kept in the view's tag. A tap on a row's favorite button goes through the listener field, which
 * updates RadioList and calls notifyDataSetChanged so every row and header rebinds.
 */
package com.garrorel.animeradio.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.HistoryItem;
import com.garrorel.animeradio.data.RadioChannel;
import com.garrorel.animeradio.data.RadioList;

import java.text.DateFormat;
import java.util.Date;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class HistoryAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    Context context;

    LayoutInflater inflater;
    DateFormat timeFormat;
    DateFormat dateFormat;
    private final Drawable unfavorite;
    private final Drawable favorite;

    /**
     * One hour in milliseconds: a song played 30 minutes ago (1,800,000 ms) counts as recent, one
     * played 2 hours ago does not.
     */
    private static final long LAST_SONGS_TIME = 3600000;
    private static final int HEADER_FAVORITE = 0;
    private static final int HEADER_LAST = 1;
    private static final int HEADER_OTHER = 2;

    public HistoryAdapter(Context context) {
        this.context = context;

        // Both formats follow the device's locale and 12/24-hour setting: recent rows show a time,
        // older rows a date.
        timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        dateFormat = android.text.format.DateFormat.getDateFormat(context);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        unfavorite = context.getResources().getDrawable(R.drawable.ic_action_action_favorite_outline);
        favorite = context.getResources().getDrawable(R.drawable.ic_action_action_favorite);
        // Both icons get the same MULTIPLY tint, so only the outline versus filled shape tells
        // favorites apart.
        unfavorite.setColorFilter(context.getResources().getColor(R.color.main), PorterDuff.Mode.MULTIPLY);
        favorite.setColorFilter(context.getResources().getColor(R.color.main), PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public int getCount() {
        // Count and items are read live from RadioList on every call rather than copied, so a
        // change appears once notifyDataSetChanged runs.
        return RadioList.getInstance().getHistory().size();
    }

    @Override
    public HistoryItem getItem(int i) {
        return RadioList.getInstance().getHistory().get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so it is not stable when the history changes.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        View vi = view;
        ViewHolder holder;

        // A new view is inflated only when no recycled one is passed in; otherwise the holder
        // stored in its tag is reused and rebound.
        if (vi == null) {
            vi = inflater.inflate(R.layout.list_item_track, null);
            holder = new ViewHolder(vi);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }

        holder.bindView(getItem(position), position);

        return vi;
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup parent) {
        View vi = view;
        HeaderViewHolder holder;
        if (vi == null) {
            vi = inflater.inflate(R.layout.list_header_songs, null);
            holder = new HeaderViewHolder(vi);
            vi.setTag(holder);
        } else {
            holder = (HeaderViewHolder) vi.getTag();
        }

        holder.bindView(getItem(position), position);

        return vi;
    }

    @Override
    public long getHeaderId(int position) {
        // A favorite wins over recency: a favorite played 5 minutes ago gets id 0, not 1. A null
        // item falls through to id 2.
        HistoryItem song = getItem(position);
        if (song != null) {
            if (song.isFavorite)
                return HEADER_FAVORITE;
            else if (isInLasts(song.time))
                return HEADER_LAST;
        }
        return HEADER_OTHER;
    }

    private boolean isInLasts(long time) {
        // Example: with now at 10,000,000 ms and time at 7,000,000 ms, the 3,000,000 ms difference
        // is under 3,600,000, so the song is recent.
        return (System.currentTimeMillis() - time) < LAST_SONGS_TIME;
    }

    class ViewHolder {

        HistoryItem item;

        @BindView(R.id.ivFavorite)
        ImageView ivFavorite;

        @BindView(R.id.tvListTrackTitle)
        TextView tvListTrackTitle;

        @BindView(R.id.tvListStationTitle)
        TextView tvListStationTitle;

        @BindView(R.id.tvTime)
        TextView tvTime;

        public ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        public void bindView(HistoryItem item, int position) {

            this.item = item;

            ivFavorite.setImageDrawable(item.isFavorite ? favorite : unfavorite);

            tvListTrackTitle.setText(item.artist + " - " + item.track);
            // The station id may match no channel, in which case the station line is cleared so a
            // recycled row keeps no old name.
            RadioChannel radioChannel = RadioList.getInstance().getChannel(item.stationId);
            if (radioChannel != null)
                tvListStationTitle.setText(radioChannel.name);
            else
                tvListStationTitle.setText("");

            // Uses the same one-hour cutoff as the headers, so rows under "last songs" show a
            // clock time and older ones a date.
            if (isInLasts(item.time)) {
                tvTime.setText(timeFormat.format(new Date(item.time)));
            } else {
                tvTime.setText(dateFormat.format(new Date(item.time)));
            }
        }

        @OnClick(R.id.btnToggleFavorite)
        public void btnToggleFavoriteClick(View view) {

            // Flips the current flag of the item bound last, so a recycled row acts on the song it
            // now shows.
            listener.setFavorite(item, !item.isFavorite);

        }
    }

    class HeaderViewHolder {

        @BindView(R.id.tvHeaderTitle)
        TextView tvHeaderTitle;

        public HeaderViewHolder(View v) {
            ButterKnife.bind(this, v);
        }

        public void bindView(HistoryItem item, int position) {

            // The int cast is lossless because getHeaderId only returns 0, 1 or 2, and each value
            // picks one title.
            switch ((int) getHeaderId(position)) {
                case HEADER_FAVORITE: {
                    tvHeaderTitle.setText(R.string.favorites);
                    break;
                }

                case HEADER_LAST: {
                    tvHeaderTitle.setText(R.string.last_songs);
                    break;
                }

                case HEADER_OTHER: {
                    tvHeaderTitle.setText(R.string.tracks);
                    break;
                }
            }
        }
    }

    /**
     * Persists the flag through RadioList and then refreshes the list, which can move the song
     * under a different header.
     */
    SongSetFavoriteListener listener = new SongSetFavoriteListener() {
        @Override
        public void setFavorite(HistoryItem song, boolean isFavorite) {
            RadioList.getInstance().updateFavorite(song, isFavorite);
            notifyDataSetChanged();
        }
    };
}
