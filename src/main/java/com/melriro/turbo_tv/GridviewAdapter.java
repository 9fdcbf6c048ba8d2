/*
 * Feeds a GridView from two parallel lists held by reference. The titles fix the tile count and
 * serve as the items. getView fills each tile, new or recycled, with the icon resource and title
 * at its position.
 */
package com.melriro.turbo_tv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Supplies the channel tiles of a grid. Title n and icon n are shown together in tile n.
 */
public class GridviewAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<String> listTitle;
	private ArrayList<Integer> listIcon;

	public GridviewAdapter(Context c, ArrayList<String> listTitle, ArrayList<Integer> listIcon) {
		mContext = c;
		this.listTitle = listTitle;
		this.listIcon = listIcon;
	}

	public int getCount() {
		// Only the titles are counted, so listIcon needs at least as many entries as listTitle.
		return listTitle.size();
	}

	public Object getItem(int position) {
		return listTitle.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		// A null convertView means there is no tile to recycle; inflating with attachToRoot false
		// leaves it to the grid to add the row.
		if (row == null) {
			row = LayoutInflater.from(mContext).inflate(R.layout.gridview_row, parent, false);
		}
		((ImageView) row.findViewById(R.id.imageView1)).setImageResource(listIcon.get(position));
		((TextView) row.findViewById(R.id.textView1)).setText(listTitle.get(position));
		return row;
	}
}
