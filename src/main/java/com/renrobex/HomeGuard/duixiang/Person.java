package com.renrobex.HomeGuard.duixiang;

/**
 * 一条本地记录：发送的消息、名单、限制的游戏或消息中心的消息
 */
public class Person {
	private int id;
	private String msg;
	private String gameName;
	private String time;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getGameName() {
		return gameName;
	}

	public void setGameName(String gameName) {
		this.gameName = gameName;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
