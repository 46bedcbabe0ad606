/*
 * Supplies an AdapterView with one row per UserInfo in the given list. Each row inflates
 * item_list_biyibi and shows a nickname, a sex icon, an age and a fixed head image. Rows are
 * recycled through a ViewHolder kept as the view's tag, so every field is set again on each bind
 * to keep a reused row from showing stale data.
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

//比一比宝贝列表
public class BiyibiAdapter extends BaseAdapter{
	
	
	private Context mContext = null;
	
	/**
	 * The caller's list is kept by reference, so changes to it appear after the adapter is
	 * refreshed; a null list makes getCount throw NullPointerException.
	 */
	private List<UserInfo> userInfoList = null;

	public BiyibiAdapter(Context mContext,List<UserInfo> list) {
		this.mContext = mContext;
		this.userInfoList=list;
	}
	@Override
	public int getCount() {
		return userInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem always returns null, so code that needs a row's UserInfo must index the list
		// itself.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A null convertView means no row is free for reuse; otherwise the holder stored with
		// setTag is reused and the findViewById lookups are skipped.
		if(convertView==null){
			convertView =
					LayoutInflater.from(mContext).inflate(R.layout.item_list_biyibi,parent, false);
			holder = new ViewHolder();
			
			holder.biyibi_image_head=(ImageView)convertView.findViewById(R.id.biyibi_image_head);
			
			holder.biyibi_text_nickname=(TextView)convertView.findViewById(R.id.biyibi_text_nickname);
			
			holder.biyibi_image_sex=(ImageView)convertView.findViewById(R.id.biyibi_image_sex);
			
			holder.biyibi_text_age=(TextView)convertView.findViewById(R.id.biyibi_text_age);
			
			
			convertView.setTag(holder);
		}
		else{
			holder = (ViewHolder)convertView.getTag();
		}
		//显示数据
		UserInfo userInfo=userInfoList.get(position);
		//昵称
		if(userInfo.getNickname()!=null&&!userInfo.getNickname().equals("")){
			holder.biyibi_text_nickname.setText(userInfo.getNickname());
		}else{
			holder.biyibi_text_nickname.setText("");
		}
		//性别
		holder.biyibi_image_sex.setBackgroundResource(0);
		// The clear on the line above matters for recycled rows: without it, an empty or unmatched
		// sex would keep the icon of the row the view last showed.
		if(userInfo.getSex()!=null&&!userInfo.getSex().equals("")){
			// Only the exact strings "男" and "女" set a sex icon; any other value leaves none.
			if (userInfo.getSex().equals("男")) {
				holder.biyibi_image_sex.setBackgroundResource(R.drawable.sex_man);
			} else if (userInfo.getSex().equals("女")) {
				holder.biyibi_image_sex.setBackgroundResource(R.drawable.sex_woman);
			}
		}
		//年龄
		if(userInfo.getAge()!=null&&!userInfo.getAge().equals("")){
			// An age of "8" shows as "8周岁", while "未知" is shown unchanged without the suffix.
			if(!userInfo.getAge().equals("未知")){
				holder.biyibi_text_age.setText(userInfo.getAge()+"周岁");
			}
			else{
				holder.biyibi_text_age.setText(userInfo.getAge());
			}
		}else{
			holder.biyibi_text_age.setText("");
		}
		//头像统一使用默认图片
		holder.biyibi_image_head.setBackgroundResource(R.drawable.head);
		return convertView;
	}

	static class ViewHolder {
		/** 昵称 */
		TextView biyibi_text_nickname;
		/** 性别 */
		ImageView biyibi_image_sex;
		/** 年龄 */
		TextView biyibi_text_age;
		/** 头像 */
		ImageView biyibi_image_head;
	}
	
	
	

}
