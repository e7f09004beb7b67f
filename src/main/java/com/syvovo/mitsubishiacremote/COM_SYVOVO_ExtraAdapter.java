/*
 * Feeds a grid with one text item per string in the given list, in list order, reusing the
 * TextView the grid hands back for recycling and inflating the grid item layout only when none is
 * given.
 */
package com.syvovo.mitsubishiacremote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One grid item per remote name, shown in a COM_SYVOVO_FontTextView.
 */
public class COM_SYVOVO_ExtraAdapter extends BaseAdapter {

    Context context;
    /**
     * The list reference is kept as passed, so the count, items and text always reflect its
     * current contents.
     */
    ArrayList<String> names;

    public COM_SYVOVO_ExtraAdapter(Context context, ArrayList<String> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id names an item only while the list order stays
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the grid item layout's root view to be a TextView; any other root
        // fails here on first use.
        TextView item = (TextView) convertView;
        if (item == null) {
            item = (TextView) LayoutInflater.from(context).inflate(R.layout.com_syvovo_grid_item, parent, false);
        }
        item.setText(names.get(position));
        return item;
    }
}
