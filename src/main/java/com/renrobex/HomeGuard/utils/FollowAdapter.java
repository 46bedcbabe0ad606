/*
 * Binds a list of UserInfo records to the rows of the follow list, one row per entry. getCount
 * reads the size of the list passed in, which the adapter keeps by reference, so changes to that
 * list show once the owning view is told the data changed. getView inflates a row only when no
 * recycled view is given and keeps the looked-up child views in a ViewHolder tag. It then fills
 * the nickname, sex icon, age and comparison label from the entry at that position.
 */
package com.renrobex.HomeGuard.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.duixiang.UserInfo;

import java.util.List;

/**
 * 关注界面adapter
 * 
 */
public class FollowAdapter extends BaseAdapter {

	private Context mContext = null;
	private List<UserInfo> userInfoList = null;

	public FollowAdapter(Context mContext, List<UserInfo> userInfoList) {
		this.mContext = mContext;
		this.userInfoList = userInfoList;
		
	}

	@Override
	public int getCount() {
		return userInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The row id is just the position, so it follows the list order rather than the user shown
		// in that row.
		return position;
	}

	/**
	 * Every field is written on each bind, so a recycled row shows nothing of its earlier user:
	 * an empty value clears the field.
	 */
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_list_follow, parent, false);
			holder = new ViewHolder();

			holder.follow_image_head = (ImageView) convertView
					.findViewById(R.id.follow_image_head);
			holder.follow_text_nickname = (TextView) convertView
					.findViewById(R.id.follow_text_nickname);
			holder.follow_image_sex = (ImageView) convertView
					.findViewById(R.id.follow_image_sex);
			holder.follow_text_age = (TextView) convertView
					.findViewById(R.id.follow_text_age);
			holder.follow_iscomparison_text = (TextView) convertView
					.findViewById(R.id.follow_iscomparison_text);

			// Storing the holder as the tag lets a recycled row skip the findViewById lookups
			// above.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		UserInfo userInfo = userInfoList.get(position);
		if(userInfo.getNickname()!=null&&!userInfo.getNickname().equals("")){
			holder.follow_text_nickname.setText(userInfo.getNickname());
		}else{
			holder.follow_text_nickname.setText("");
		}
		// The icon is cleared first, so a recycled row keeps no icon when this user's sex is empty
		// or unmatched.
		holder.follow_image_sex.setBackgroundResource(0);
		if(userInfo.getSex()!=null&&!userInfo.getSex().equals("")){
			// Only the exact strings "男" and "女" pick an icon; any other value leaves none.
			if(userInfo.getSex().equals("男")){
				holder.follow_image_sex.setBackgroundResource(R.drawable.sex_man);
			}else if(userInfo.getSex().equals("女")){
				holder.follow_image_sex.setBackgroundResource(R.drawable.sex_woman);
			}
		}
		if(userInfo.getAge()!=null&&!userInfo.getAge().equals("")){
			holder.follow_text_age.setText(userInfo.getAge());
		}else{
			holder.follow_text_age.setText("");
		}
		// Only the value 1 shows the comparison label; any other value hides it with GONE, so it
		// takes no space in the row.
		if(userInfo.getIsBiyibi()==1){
			holder.follow_iscomparison_text.setVisibility(View.VISIBLE);
		}else{
			holder.follow_iscomparison_text.setVisibility(View.GONE);
		}
		// The head image is always the default drawable; no per-user picture is set here.
		holder.follow_image_head.setBackgroundResource(R.drawable.head);
		return convertView;
	}

	static class ViewHolder {
		ImageView follow_image_head;
		TextView follow_text_nickname;
		ImageView follow_image_sex;
		TextView follow_text_age;
		TextView follow_iscomparison_text;
	}

}
