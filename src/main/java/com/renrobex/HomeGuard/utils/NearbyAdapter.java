/*
 * Fills the rows of the nearby list from UserInfo entries: nickname, sex icon, age, distance,
 * comparison label and follow marker. getView reuses recycled rows through a ViewHolder tag and
 * writes each field on every bind, clearing or hiding it when the entry has no value. When all
 * four coordinates are present, getDistance turns the two points into metres and distanceMatrixing
 * maps those metres to a text label. Neither helper uses any adapter state.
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
 * 距离列表Adapter
 * 
 */
public class NearbyAdapter extends BaseAdapter {

	private Context mContext = null;
	private List<UserInfo> userInfoList = null;

	public NearbyAdapter(Context mContext, List<UserInfo> userInfoList) {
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_list_nearby, parent, false);
			holder = new ViewHolder();

			holder.image_head = (ImageView) convertView
					.findViewById(R.id.image_head);// 头像
			holder.text_nickname = (TextView) convertView
					.findViewById(R.id.text_nickname);// 昵称
			holder.image_sex = (ImageView) convertView
					.findViewById(R.id.image_sex);// 性别
			holder.follow_image = (ImageView) convertView
					.findViewById(R.id.follow_image);// 是否收藏
			holder.text_age = (TextView) convertView
					.findViewById(R.id.text_age);// 年龄
			holder.text_distance = (TextView) convertView
					.findViewById(R.id.text_distance);// 距离
			holder.iscomparison_text = (TextView) convertView
					.findViewById(R.id.iscomparison_text);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		UserInfo userInfo = userInfoList.get(position);
		if (userInfo.getNickname() != null && !userInfo.getNickname().equals("")) {
			holder.text_nickname.setText(userInfo.getNickname());
		} else {
			holder.text_nickname.setText("");
		}
		// Clearing first keeps a recycled row from showing the previous user's icon when this sex
		// is empty or is neither "男" nor "女".
		holder.image_sex.setBackgroundResource(0);
		if (userInfo.getSex() != null && !userInfo.getSex().equals("")) {
			if (userInfo.getSex().equals("男")) {
				holder.image_sex
						.setBackgroundResource(R.drawable.sex_man);
			} else if (userInfo.getSex().equals("女")) {
				holder.image_sex
						.setBackgroundResource(R.drawable.sex_woman);
			}
		}
		if (userInfo.getAge() != null && !userInfo.getAge().equals("")) {
			// The "周岁" suffix is added to every non-empty age except the literal "未知", which is
			// shown as it is; for example, "25" shows as "25周岁".
			if(!userInfo.getAge().equals("未知")){
				holder.text_age.setText(userInfo.getAge()+"周岁");
			}else{
				holder.text_age.setText(userInfo.getAge());
			}
		} else {
			holder.text_age.setText("");
		}
		// The Zijilongitude/Zijilatitude pair is the first point and the Longitude/Latitude pair
		// the second; if any of the four is null, the distance text is cleared.
		if (userInfo.getZijilatitude() != null
				&& userInfo.getZijilongitude() != null
				&& userInfo.getLatitude() != null
				&& userInfo.getLongitude() != null) {
			Double distance = getDistance(
					Double.valueOf(userInfo.getZijilongitude()),
					Double.valueOf(userInfo.getZijilatitude()),
					Double.valueOf(userInfo.getLongitude()),
					Double.valueOf(userInfo.getLatitude()));
			String distanceStr = distanceMatrixing(distance);
			holder.text_distance.setText(distanceStr);
		} else {
			holder.text_distance.setText("");
		}
		if (userInfo.getIsBiyibi() == 1) {
			holder.iscomparison_text.setVisibility(View.VISIBLE);
		} else {
			holder.iscomparison_text.setVisibility(View.GONE);
		}
		// Only 1 shows the follow marker; any other value hides it with GONE.
		if (userInfo.getIsFollow() == 1) {
			holder.follow_image.setVisibility(View.VISIBLE);
		} else {
			holder.follow_image.setVisibility(View.GONE);
		}
		holder.image_head.setBackgroundResource(R.drawable.head);
		return convertView;
	}

	// 两点距离
	private static final double EARTH_RADIUS = 6378137.0;

	/**
	 * Arguments are in degrees, with longitude before latitude for each point. The haversine
	 * formula gives the central angle in radians, and multiplying it by EARTH_RADIUS gives metres;
	 * for example, two points 0.001 degrees of latitude apart are about 111 metres apart.
	 */
	public static double getDistance(double longitude1, double latitude1,
			double longitude2, double latitude2) {
		double Lat1 = rad(latitude1);
		double Lat2 = rad(latitude2);
		double a = Lat1 - Lat2;
		double b = rad(longitude1) - rad(longitude2);
		double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2)
				+ Math.cos(Lat1) * Math.cos(Lat2) * Math.pow(Math.sin(b / 2), 2)));
		s = s * EARTH_RADIUS;
		s = Math.round(s * 10000) / 10000;
		return s;
	}

	/**
	 * Converts degrees to radians, so 180 becomes π.
	 */
	private static double rad(double d) {
		return d * Math.PI / 180.0;
	}

	// 求取距离
	public String distanceMatrixing(Double distance) {
		// Up to 1000 metres the distance falls into 100-metre steps, each labelled with its upper
		// bound: 100 or less gives "100米以内", 150 gives "200米以内" and exactly 1000 gives "1000米以内".
		// Beyond 1000 the text is the distance divided by 1000 followed by "公里", so 1500 gives
		// "1.5公里". A null argument throws when it is unboxed at the first comparison.
		String distanceText = null;
		if (distance <= 100) {
			distanceText = "100米以内";
		} else if (100 < distance && distance <= 200) {
			distanceText = "200米以内";
		} else if (200 < distance && distance <= 300) {
			distanceText = "300米以内";
		} else if (300 < distance && distance <= 400) {
			distanceText = "400米以内";
		} else if (400 < distance && distance <= 500) {
			distanceText = "500米以内";
		} else if (500 < distance && distance <= 600) {
			distanceText = "600米以内";
		} else if (600 < distance && distance <= 700) {
			distanceText = "700米以内";
		} else if (700 < distance && distance <= 800) {
			distanceText = "800米以内";
		} else if (800 < distance && distance <= 900) {
			distanceText = "900米以内";
		} else if (900 < distance && distance <= 1000) {
			distanceText = "1000米以内";
		} else if (1000 < distance) {
			Double ddistance = distance / 1000;
			distanceText = ddistance * 1E09 / 1E09 + "公里";
		}
		return distanceText;
	}

	static class ViewHolder {
		ImageView image_head;
		TextView text_nickname;
		ImageView image_sex;
		ImageView follow_image;
		TextView text_age;
		TextView text_distance;
		TextView iscomparison_text;
	}

}
