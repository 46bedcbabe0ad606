package com.renrobex.HomeGuard.utils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtil {

	/**
	 * 读取文件的全部字节，读不到时返回空数组
	 */
	public static byte[] readFile(String path) {
		File file = new File(path);
		byte[] data = new byte[(int) file.length()];
		try {
			DataInputStream in = new DataInputStream(new FileInputStream(file));
			try {
				in.readFully(data);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return new byte[0];
		}
		return data;
	}
}
