package com.garrorel.animeradio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.FeedItem;

import java.util.ArrayList;

/**
 * Lists the news feeds: the feed's name with its site below.
 */
public class FeedAdapter extends ArrayAdapter<FeedItem> {

    LayoutInflater inflater;

    public FeedAdapter(Context context, ArrayList<FeedItem> items) {
        // getView is overridden and inflates its own layout, so no resource id is given.
        super(context, 0, items);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_news, parent, false);
        }

        FeedItem item = getItem(position);

        TextView tvListItemTitle = (TextView) view.findViewById(R.id.tvListItemTitle);
        tvListItemTitle.setText(item.name);
        TextView tvListItemSubTitle = (TextView) view.findViewById(R.id.tvListItemSubTitle);
        // site is null when feeds.xml leaves it out.
        tvListItemSubTitle.setText(item.site != null ? item.site : "");

        return view;
    }

}
