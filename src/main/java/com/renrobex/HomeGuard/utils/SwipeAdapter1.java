/*
 * Binds a list of one-entry maps to rows that show a video file name and a 70x70 thumbnail taken
 * from that file in a video folder on external storage. Rows use the same two-pane layout as the
 * image list: a full-width left pane and a right pane of the constructor's width. Taps on the
 * right pane reach the registered listener with the row position.
 */
package com.renrobex.HomeGuard.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Environment;
import android.provider.MediaStore.Video.Thumbnails;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrobex.HomeGuard.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SwipeAdapter1 extends BaseAdapter{
	private Context mContext = null;
	private ArrayList<HashMap<String, Object>> list1 = null;
	private int mRightWidth = 0;	
	/**
	 * The title is appended to this path to locate the video for its thumbnail.
	 */
	final String ALBUM_PATH =Environment.getExternalStorageDirectory()+"/download_video/";
	/**
	 * Right-pane taps are ignored while this is null.
	 */
	private onRightItemClickListener mListener = null;
	
	public SwipeAdapter1(Context ctx,ArrayList<HashMap<String, Object>> list1, int rightWidth) 
	{
		mContext = ctx;
		this.list1 = list1;
		mRightWidth = rightWidth;
	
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) 
	{
		ViewHolder holder = null;
		if (convertView == null) 
		{
			// A new row inflates the layout and caches its views in a ViewHolder tag; a recycled
			// row reads them back.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.video_list_view, parent, false);
			holder = new ViewHolder();
			holder.item_left = (RelativeLayout) convertView.findViewById(R.id.item_left1);
			holder.item_right = (RelativeLayout) convertView.findViewById(R.id.item_right1);
			holder.text = (TextView) convertView.findViewById(R.id.video_title);
			holder.thumbnailView=(ImageView)convertView.findViewById(R.id.thumbnail);
			convertView.setTag(holder);
		} 
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// Widths are reset on each bind so recycled rows keep the left pane full and the right
		// pane at mRightWidth.
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.item_left.setLayoutParams(lp1);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.item_right.setLayoutParams(lp2);
		// The title comes from the map's printed form: {k=clip.mp4} splits on '=' into {k and
		// clip.mp4}, and dropping the brace gives clip.mp4.
		String title=list1.get(position).toString().split("=")[1].replace("}", "");
		holder.text.setText(title);

		// The thumbnail is decoded on the UI thread during every bind. A micro frame is scaled to
		// 70x70 and the intermediate bitmap is recycled. An unreadable file yields null, and the
		// row shows the stub image.
		final Bitmap bitmap = ThumbnailUtils.extractThumbnail(ThumbnailUtils.createVideoThumbnail(ALBUM_PATH + title,
				Thumbnails.MICRO_KIND), 70, 70, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
		// Setting the stub before the null check keeps a recycled row from showing the previous
		// video's thumbnail.
		holder.thumbnailView.setImageResource(R.drawable.ic_stub);
		if (bitmap != null) {
			holder.thumbnailView.setImageBitmap(bitmap);
		}
		// Reattached on each bind to capture the current position; mListener is read only when the
		// tap happens.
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
		ImageView thumbnailView;
		
	}
	
	public ArrayList<HashMap<String, Object>> getInfoList()
	{
		// Returns the list the adapter reads, not a copy.
		return list1;
	}
	

	public interface onRightItemClickListener 
	{
		void onRightItemClick(View v, int position);
	}

}
