package com.renrobex.HomeGuard.duixiang;

import java.io.Serializable;

/**
 * 家长（宝贝）信息：附近的人、比一比列表和关注列表的一行
 */
public class UserInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String nickname;
	private String sex;
	private String age;
	private String typeId;
	private int isBiyibi;
	private int isFollow;
	private String latitude;
	private String longitude;
	private String zijilatitude;
	private String zijilongitude;

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getTypeId() {
		return typeId;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public int getIsBiyibi() {
		return isBiyibi;
	}

	public void setIsBiyibi(int isBiyibi) {
		this.isBiyibi = isBiyibi;
	}

	public int getIsFollow() {
		return isFollow;
	}

	public void setIsFollow(int isFollow) {
		this.isFollow = isFollow;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getZijilatitude() {
		return zijilatitude;
	}

	public void setZijilatitude(String zijilatitude) {
		this.zijilatitude = zijilatitude;
	}

	public String getZijilongitude() {
		return zijilongitude;
	}

	public void setZijilongitude(String zijilongitude) {
		this.zijilongitude = zijilongitude;
	}
}
