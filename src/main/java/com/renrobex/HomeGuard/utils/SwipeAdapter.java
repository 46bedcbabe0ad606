/*
 * Binds a list of one-entry maps to rows that show a file name and, when that file exists in an
 * image folder on external storage, its decoded bitmap. Each row has a left pane set to full width
 * and a right pane set to the width passed to the constructor. Taps on the right pane reach the
 * listener registered with setOnRightItemClickListener, together with the row position. The data
 * list is held by reference, and getInfoList returns that same list.
 */
package com.renrobex.HomeGuard.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.renrobex.HomeGuard.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class SwipeAdapter extends BaseAdapter{
	private Context mContext = null;
	private ArrayList<HashMap<String, Object>> list1 = null;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Width in pixels for every row's right pane, reapplied on each bind.
	 */
	private int mRightWidth = 0;	
	/**
	 * getView appends the row's file name straight after this folder path.
	 */
	final String ALBUM_PATH =Environment.getExternalStorageDirectory()+"/download_homebig/";
	DisplayImageOptions options;
	/**
	 * Null until a listener is registered, and right-pane taps do nothing until then.
	 */
	private onRightItemClickListener mListener = null;
	
	public SwipeAdapter(Context ctx,ArrayList<HashMap<String, Object>> list1, int rightWidth,DisplayImageOptions options) 
	{
		mContext = ctx;
		this.list1 = list1;
		mRightWidth = rightWidth;
		this.options = options;
	}

	@Override
	public int getCount() 
	{
		return list1.size();
		
	}

	@Override
	public Object getItem(int position) 
	{
		return null;
	}

	@Override
	public long getItemId(int position) 
	{
		// The position doubles as the id, so ids shift when rows are inserted or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder = null;
		// Only a new row inflates the layout and caches its child views in a ViewHolder; a
		// recycled row reads them back from its tag.
		if (convertView == null) 
		{
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_list_image, parent, false);
			holder = new ViewHolder();
			holder.item_left = (RelativeLayout) convertView.findViewById(R.id.item_left);
			holder.item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
			holder.text = (TextView) convertView.findViewById(R.id.text);
			holder.image=(ImageView) convertView.findViewById(R.id.image);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// Layout params are set on every bind, so a recycled row gets the same widths as a new
		// one.
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.item_left.setLayoutParams(lp1);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.item_right.setLayoutParams(lp2);
		// A map printed as {k=photo.jpg} splits on '=' into {k and photo.jpg}, and removing the
		// brace leaves photo.jpg; this relies on the map's single value holding no '=' or '}'.
		String filename=list1.get(position).toString().split("=")[1].replace("}", "");
		holder.text.setText(filename);
		File mfile = new File(ALBUM_PATH+filename);
		// A missing or undecodable file shows the stub image, not a recycled row's earlier one.
		holder.image.setImageResource(R.drawable.ic_stub);
		if(mfile.exists())
		{
			Bitmap bitmap = BitmapFactory.decodeFile(ALBUM_PATH+filename);
			if(bitmap!=null){
				holder.image.setImageBitmap(bitmap);
			}
		}
		// A fresh listener is attached on each bind so the captured position matches the row now
		// shown; mListener is read at click time, so a listener registered later still applies.
		holder.item_right.setOnClickListener(new View.OnClickListener() 
		{
			@Override
			public void onClick(View v) 
			{
				if (null != mListener) 
				{
					mListener.onRightItemClick(v, position);
				}					
			}
		});
		return convertView;
	}
	
	public void setOnRightItemClickListener(onRightItemClickListener listener)
	{
		mListener = listener;
	}

	static class ViewHolder 
	{
		RelativeLayout item_left;
		RelativeLayout item_right;
		TextView text;
		ImageView image;
		
	}
	
	/**
	 * Returns the adapter's own list, not a copy.
	 */
	public ArrayList<HashMap<String, Object>> getInfoList()
	{
		return list1;
	}
	
	public interface onRightItemClickListener 
	{
		void onRightItemClick(View v, int position);
	}

}
