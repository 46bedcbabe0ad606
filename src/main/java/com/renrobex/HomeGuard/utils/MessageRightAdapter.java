/*
 * Binds a list of Person messages to rows that each have a left part with the message body and
 * time and a right part of fixed width. getView reuses recycled rows through a ViewHolder tag,
 * resets the layout params of both parts on every bind and attaches a click handler to the right
 * part. That handler passes the clicked view and the row position to the listener set through
 * setOnRightItemClickListener. The listener is read at click time, so one set after the rows are
 * drawn still receives clicks. getInfoList returns the same list the adapter reads from.
 */
package com.renrobex.HomeGuard.utils;

import android.content.Context;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.duixiang.Person;

import java.util.List;

/**
 * 处理右侧ListView作为菜单的Adapter
 * 
 * 
 */
public class MessageRightAdapter extends BaseAdapter {

	private Context mContext = null;
	private List<Person> list1 = null;
	protected ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Width in pixels given to the right part of every row; it comes from the constructor and is
	 * not changed afterwards.
	 */
	private int mRightWidth = 0;
	final String ALBUM_PATH = Environment.getExternalStorageDirectory()
			+ "/download_homebig/";

	public MessageRightAdapter(Context ctx, List<Person> list1, int rightWidth) {
		mContext = ctx;
		this.list1 = list1;
		mRightWidth = rightWidth;
	}

	@Override
	public int getCount() {
		return list1.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	private onRightItemClickListener mListener = null;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_list_message, parent, false);
			holder = new ViewHolder();
			holder.message_item_left = (RelativeLayout) convertView.findViewById(R.id.message_item_left);
			holder.message_item_right = (RelativeLayout) convertView.findViewById(R.id.message_item_right);
			holder.message_body = (TextView) convertView.findViewById(R.id.message_body);
			holder.message_time = (TextView) convertView.findViewById(R.id.message_time);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		/**
		 * 重点，要记得对内容的宽度也要对齐
		 */
		LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		// The left part takes the full width of the row's LinearLayout and the right part exactly
		// mRightWidth; both are set on every bind, so recycled rows keep the same split.
		holder.message_item_left.setLayoutParams(lp1);
		LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
				mRightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
		holder.message_item_right.setLayoutParams(lp2);
		
		holder.message_body.setText(list1.get(position).getMsg());
		holder.message_time.setText(list1.get(position).getTime());
		
		// A new listener is attached on each bind, so the captured position matches the entry the
		// row now shows, not the one it showed before recycling.
		holder.message_item_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onRightItemClick(v, position);
				}
			}
		});
		
		

		return convertView;
	}
	
	/**
	 * 需要外部调用的方法或者需要定义的东西一定要是public
	 * 
	 * @param listener
	 */
	public void setOnRightItemClickListener(onRightItemClickListener listener) {
		mListener = listener;
	}

	static class ViewHolder {
		RelativeLayout message_item_left;
		RelativeLayout message_item_right;
		TextView message_body;
		TextView message_time;
	}
	
	/**
	 * Returns the adapter's own list rather than a copy, so edits made through it change what
	 * getCount and getView see.
	 */
	public List<Person> getInfoList(){
		return list1;
	}
	
	public interface onRightItemClickListener {
		void onRightItemClick(View v, int position);
	}

}
