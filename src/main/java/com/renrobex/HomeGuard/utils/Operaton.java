package com.renrobex.HomeGuard.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 与服务器网站的交互
 */
public class Operaton {

	/**
	 * 激活：url 是网站地址（以斜杠结尾），手机号与设备已绑定时返回 "true"
	 */
	public String login(String url, String deviceId, String phone) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(url + "login?typeId="
				+ URLEncoder.encode(deviceId, "UTF-8") + "&phone="
				+ URLEncoder.encode(phone, "UTF-8")).openConnection();
		try {
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			for (int n; (n = in.read(buffer)) != -1;) {
				body.write(buffer, 0, n);
			}
			return body.toString("UTF-8").trim();
		} finally {
			conn.disconnect();
		}
	}
}
