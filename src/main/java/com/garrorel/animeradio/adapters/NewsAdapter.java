/*
 * Lists RSS news items in a ListView, each row showing the item's title and its publication date.
 * Views are recycled without a holder, so both TextViews are looked up again on every bind.
 */
package com.garrorel.animeradio.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.RssItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class NewsAdapter extends ArrayAdapter<RssItem> {

    LayoutInflater inflater;
    SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH);

    public NewsAdapter(Context context, ArrayList<RssItem> items) {
        super(context, 0, items);
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // Recycled rows are reused as they are; only the two text fields below are rewritten for
        // the new position.
        if (view == null) {
            view = inflater.inflate(R.layout.list_item_news, null);
        }

        RssItem item = getItem(position);

        TextView tvListItemTitle = (TextView)view.findViewById(R.id.tvListItemTitle);
        tvListItemTitle.setText(item.title);
        TextView tvListItemSubTitle = (TextView)view.findViewById(R.id.tvListItemSubTitle);
        // The publication date is shown as the raw string from the item, without parsing or
        // reformatting.
        tvListItemSubTitle.setText(item.pubDate);

        return view;
    }

}
