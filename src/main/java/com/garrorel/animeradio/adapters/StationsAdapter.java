package com.garrorel.animeradio.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrorel.animeradio.MyApp;
import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.GroupItem;
import com.garrorel.animeradio.data.RadioChannel;
import com.garrorel.animeradio.data.RadioList;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/**
 * The station groups of RadioList: group rows with the group name, child rows with the station's
 * logo, name, type and bitrate, a favorite toggle and the playing or connecting mark.
 */
public class StationsAdapter extends BaseExpandableListAdapter {

    private static final int NO_CHANNEL = -1;

    Context context;
    LayoutInflater inflater;
    ChannelSetFavoriteListener listener;

    /**
     * A copy of RadioList's groups taken at each notify. RadioList clears its own list whenever
     * its cache is invalidated, so the list view must not read that one directly.
     */
    ArrayList<GroupItem> groups;

    boolean playing;
    int playingId = NO_CHANNEL;
    int connectingId = NO_CHANNEL;

    public StationsAdapter(Context context, ChannelSetFavoriteListener listener) {
        this.context = context;
        this.listener = listener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadGroups();
    }

    private void loadGroups() {
        groups = new ArrayList<>(RadioList.getInstance().getGroups());
    }

    @Override
    public void notifyDataSetChanged() {
        loadGroups();
        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        loadGroups();
        super.notifyDataSetInvalidated();
    }

    /**
     * Marks channelId as playing (or clears the mark when playing is false) and ends any
     * connecting mark.
     */
    public void setPlaying(boolean playing, int channelId) {
        this.playing = playing;
        playingId = channelId;
        connectingId = NO_CHANNEL;
        notifyDataSetChanged();
    }

    /**
     * Marks channelId as connecting; the playing mark is cleared until playback starts.
     */
    public void setConnecting(int channelId) {
        playing = false;
        connectingId = channelId;
        notifyDataSetChanged();
    }

    /**
     * The first channel with this id among the groups, or null. A favorite is in two groups, but
     * it is the same object in both.
     */
    public RadioChannel getChildById(int id) {
        for (GroupItem group : groups) {
            for (RadioChannel channel : group.channels) {
                if (channel.id == id)
                    return channel;
            }
        }
        return null;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).channels.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).channels.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * The channel id, so a packed position's child part is the channel id (see getChildById).
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return groups.get(groupPosition).channels.get(childPosition).id;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.list_group_station, parent, false);
        }

        GroupItem group = groups.get(groupPosition);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(group.name);
        ((TextView) view.findViewById(R.id.tvCount)).setText(String.valueOf(group.channels.size()));

        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_station, parent, false);
            view.findViewById(R.id.btnToggleFavorite).setOnClickListener(favoriteClick);
        }

        RadioChannel channel = groups.get(groupPosition).channels.get(childPosition);
        boolean isPlaying = playing && channel.id == playingId;

        ((TextView) view.findViewById(R.id.tvTitle)).setText(channel.name);
        ((TextView) view.findViewById(R.id.tvSubTitle)).setText(getSubTitle(channel));

        ImageView ivLogo = (ImageView) view.findViewById(R.id.ivLogo);
        if (TextUtils.isEmpty(channel.logo)) {
            // A recycled row may still be loading another station's logo.
            ImageLoader.getInstance().cancelDisplayTask(ivLogo);
            ivLogo.setImageResource(R.drawable.default_image);
        } else {
            ImageLoader.getInstance().displayImage(channel.logo, ivLogo, isPlaying
                    ? MyApp.getContext().circleSelectedDisplayOptions
                    : MyApp.getContext().circleDisplayOptions);
        }

        ImageButton btnToggleFavorite = (ImageButton) view.findViewById(R.id.btnToggleFavorite);
        btnToggleFavorite.setImageResource(channel.isFavorite
                ? R.drawable.ic_action_action_favorite
                : R.drawable.ic_action_action_favorite_outline);
        btnToggleFavorite.setTag(channel);

        view.findViewById(R.id.ivPlaying).setVisibility(isPlaying ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.pbConnecting).setVisibility(channel.id == connectingId ? View.VISIBLE : View.GONE);

        return view;
    }

    /**
     * "type bitrate" when the playlist gives them, otherwise the stream url (own stations).
     */
    private String getSubTitle(RadioChannel channel) {
        String subTitle = ((channel.type != null ? channel.type : "") + " "
                + (channel.bitrate != null ? channel.bitrate : "")).trim();
        if (subTitle.isEmpty() && channel.stream != null)
            subTitle = channel.stream;
        return subTitle;
    }

    View.OnClickListener favoriteClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RadioChannel channel = (RadioChannel) v.getTag();
            if (channel != null)
                listener.setFavorite(channel, !channel.isFavorite);
        }
    };
}
