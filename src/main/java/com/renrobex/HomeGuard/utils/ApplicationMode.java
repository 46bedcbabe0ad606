/*
 * Gathers int message codes and fixed texts as public static final constants, with no methods or
 * state. Most codes lie between 2014 and 2089, with a few small positive and negative values
 * beside them. Three values are each shared by two names (2034, 2039 and 2057), so a comparison
 * against one of those names also matches the other. The strings are advice texts addressed to
 * parents about a child's game and internet use.
 */
package com.renrobex.HomeGuard.utils;

//app交互标志位
public class ApplicationMode {
		
	/**
	 * LOGIN and EXIT are 101 and 102, outside the 2000 range used by most codes here, so they
	 * match none of those.
	 */
	public static final int LOGIN = 101;

	public static final int EXIT = 102;
	
	/** 退出全部*/
	public static final int EXITALL = -99;
	
	//登陆上
	public static final int LOGINEXIT = 2044;
	//PC在线
	public static final int PCOPEN = 2042;
	//PC不在线
	public static final int PCCLOSE = 2043;
	//正在登陆别的地方
	public static final int LOGININUSE = 2046;
	
	/** 激活成功*/
	public static final int ACTIVITIONSUCC = 10;
	/** 激活失败*/
	public static final int ACTIVITIONFAILD = -10;
	
	/**
	 * 日志
	 */
	public static final int SETTIME = 5;
	
	/**
	 * ALREADYOPEN (4) sits just below SETTIME (5), and several small codes come in sign pairs,
	 * such as BANDISPORT 6 and BANDISPORTSUCC -6.
	 */
	public static final int ALREADYOPEN = 4 ;
	
	/** 屏蔽端口*/
	public static final int BANDISPORT = 6;
	
	/**
	 * PC开关机，程序控制
	 */
	
	public static final int OPENPC = 12;
	
	/**
	 * CLOSEPC is the negative of OPENPC (12), so the sign alone separates the two.
	 */
	public static final int CLOSEPC = -12;
	
	/** 连接Socket成功*/
	public static final int CONNECTSUCC = -1;
	/** 关闭PC失败*/
	public static final int CLOSEPCFAILD = -2;
	/** 关闭PC成功*/
	public static final int CLOSEPCSUCC = -3;
	/** 未开启服务*/
	public static final int NOOPEN = -4;
	/** 设置日志状态成功*/
	public static final int SETTIMESUCC = -5;
	/** 屏蔽端口状态成功*/
	public static final int BANDISPORTSUCC = -6;
	/** 屏蔽端口状态失败*/
	public static final int BANDISPORTFAILD = -7;
	/** 设置时间段失败*/
	public static final int SETTIMEFAILD = -8;
	/** 登陆失败，未绑定*/
	public static final int LOGINFAILDNOTBIND = 2041;
	
	/**已经关闭的状态*/
	public static final int ALREADYCLOSE = 2014;
	
	/**该宝贝已经在范围名单中*/
	public static final int AGAINBIYIBI = 2053;
	
	/**该宝贝已经存在提醒名单中*/
	public static final int ALERRFOLLOW = 2067;
	
	/** 获取开启PC时间成功*/
	public static final int GETOPENPCTIMESUCC = 2016;
	
	/**
	 * RETURNVIDEOMSG, SAVEVIDEOSUCC and SENDVIDEO take 2025 to 2027, next to VIDEO (2024) declared
	 * further down.
	 */
	public static final int RETURNVIDEOMSG = 2026;
	
	public static final int SAVEVIDEOSUCC = 2027;
	public static final int SENDVIDEO = 2025;
	/** 截屏PC*/
	public static final int JIEPING = 2015;
	/** 正在截屏*/
	public static final int JIEPINGING = 2019;
	/** 没有PC开启*/
	public static final int NOPCOPEN = 2017;
	/** 未绑定PC*/
	public static final int NOBINDPC = 2018;
	/** 发送心跳服务*/
	public static final int CONNECT = 2080;
	/** 心跳服务成功*/
	public static final int SENDCONNECT = 6080;
	/** 连接服务错误*/
	public static final int ERROR_CONNECT = 115;
	/** 更新图片*/
	public static final int NOTIFYLOADIMAGE = 2034;
	/** 更新服务器端被删除的图片*/
	public static final int NOTIFYSERVERDELEPIC = 2035;
	/** 已经与服务器断开连接*/
	public static final int ISCONNECTCLOSED = 2045;
	/** 获取用户信息*/
	public static final int GETUSERINFO = 2036;
	/** 获取用户信息成功*/
	public static final int GETUSERINFOSUCC = 2037;
	/** 查询网站屏蔽列表词库*/
	public static final int RETURNGAMESNAMESUCC = 2039;
	/** 提交意见*/
	public static final int SUBMITADVICE = 2039;
	/** 发送意见成功*/
	public static final int SENDADVICESUCC = 2040;
	/** 登录服务器Socket断开*/
	public static final int CLOSESOCKET = 2038;
	/**
	 * The sixteen strings come in pairs: each base text states a level of game or internet use
	 * (light, moderate, severe or healthy), and the name ending in TS holds the matching
	 * suggestion.
	 */
	public static final String GAMEQD = "您的宝贝属于轻度沉迷游戏，适当转移宝贝注意力，让宝贝减少玩游戏时间!";
	public static final String GAMEQDTS= "您可以与宝贝进行交流，让宝贝多些其他爱好!";
	public static final String GAMEMODERATE = "您的宝贝属于中度沉迷游戏，要注意喽！多关注宝贝减少玩游戏时间!";
	public static final String GAMEMODERATETS= "您可以与宝贝进行沟通，说出沉迷游戏的害处，减少宝贝玩游戏时间!";
	public static final String GAMESEVERE  = "您的宝贝属于重度沉迷游戏，家长应时刻关注宝贝上网时间，合理安排时间减少玩游戏时间!";
	public static final String GAMESEVERETS  = "沉迷游戏容易使宝贝迷失心智，与宝贝交流多些互动，帮助宝贝走出沉迷游戏带来的亚健康!";
	public static final String GAMEZC  = "哇塞！您的宝贝超级棒！";
	public static final String GAMEZCTS  = "劳逸结合玩游戏，有助于宝贝智力增长！";
	/**
	 * The internet-use texts repeat the four levels of the game texts above, in the same order.
	 */
	public static final String NETQD = "您的宝贝属于轻度网瘾，不过没关系，请时常与宝贝沟通减少上网时间！";
	public static final String NETQDTS = "您可以与宝贝进行家庭互动，减少宝贝上网时间！";
	public static final String NETMODERATE = "您的宝贝已经属于中度网瘾，家长要注意了，时常与宝贝沟通减少上网时间！";
	public static final String NETMODERATETS = "您可以与宝贝进行户外活动，减少宝贝在家上网时间。以免沉迷网络!";
	public static final String NETSEVERE = "您的宝贝属于重度网瘾，家长应时刻关注宝贝上网时间，合理安排时间与宝贝进行心理疏导与沟通！";
	public static final String NETSEVERETS  = "您可以按照宝贝的兴趣进行思维转移，例如学唱歌，舞蹈，美术等，让宝贝拥有广泛的兴趣爱好，减少上网时间！";
	public static final String NETZC  = "哇塞！您的宝贝上网时长很健康哦。请继续保持哦！";
	public static final String NETZCTS  = "您的宝贝在家长助手使用人群中为最健康的宝宝！";
	
	/**
	 * SERVERERROR and SERVERTIMOUT are the negatives of JIEPING (2015) and GETOPENPCTIMESUCC
	 * (2016).
	 */
	public static final int SERVERERROR = -2015;
	public static final int SERVERTIMOUT = -2016;
	/**
	 * TIMEOUT (2500) lies outside the 2014 to 2089 range of the message codes, so it equals none
	 * of them.
	 */
	public static final int TIMEOUT = 2500;
	

	//比一比
	/** 宝贝列表*/
	public static final int BIYIBI = 2051;
	/**
	 * The codes from here down interleave with those declared above, within 2020 to 2089, so check
	 * the whole class before choosing a new value.
	 */
	public static final int CANCLESLIDE = 2062;
	public static final int USERINFO = 2050;
	public static final int SENDBIGPIGMES = 2021;
	public static final int SENDBIGPIGOK = 2022;
	public static final int SENDSPIGISOK = 2020;
	public static final int SENDIMAGESUCCESS = 2023;
	public static final int VIDEO = 2024;
	/**
	 * SENDVIDEOSUCCESS equals NOTIFYLOADIMAGE (2034), so a comparison against either one matches
	 * both, and a switch cannot list both as cases.
	 */
	public static final int SENDVIDEOSUCCESS = 2034;
	public static final int SENDSAVEVIDEOSUCC = 2033;
	public static final int SENDSOUNDFILE = 2032;
	public static final int SENDSOUNDMSGSUCC = 2031;
	public static final int SENDSOUNDMSG = 2030;
	public static final int SENDTEXTSUCC = 2029;
	public static final int SENDTEXTMSG = 2028;
	public static final int VIDEOFAILED = 2047;
	public static final int PICFAILED = 2048;
	public static final int SENDLOCATION = 2049;
	public static final int NOTIFYCOMPARISONSUCC = 2059;
	public static final int NOTIFYCOUNT = 2060;
	public static final int SLIDESHOW = 2061;
	/**
	 * CANCLEFOLLOW and RETURNCANCLEFOLLOW pair a request with the code one higher, as SENDTEXTMSG
	 * 2028 and SENDTEXTSUCC 2029 do.
	 */
	public static final int CANCLEFOLLOW= 2081;
	public static final int RETURNCANCLEFOLLOW = 2082;
	/** 关注列表*/
	public static final int GETFOLLOWLIST = 2063;
	/** 没有关注列表*/
	public static final int NOFOLLOWLIST = 2064;
	/** 发送关注提醒*/
	public static final int SENDFOLLOW = 2065;
	/** 关注提醒成功*/
	public static final int FOLLOWSUCC = 2066;
	/** 获取关注列表成功*/
	public static final int GETFOLLOWLISTSUCC = 2068;
	/** 获取供应的上网信息*/
	public static final int GETINTERNETADDICTION = 2069;
	/** 获取上网信息成功*/
	public static final int RETURNGETINTERSUCC= 2070;
	/** 提示要关注留意宝贝*/
	public static final int PLEASEATTEND= 2071;
	/** 通过宝贝注册的年龄获取肖像画*/
	public static final int GETBOBYAGE = 2072;
	 /** 获取照片资料成功*/
	public static final int RETURNGETIMAGEMESSAGE = 2076;
	 /** 获取照片资料失败*/
	public static final int RETURNGETIMAGEMESSAGEFAILD = 2078;
	 /** 获取视频肖像画和活动轨迹*/
	public static final int GETVIDEOMESSAGE = 2073;
	 /** 获取照片肖像画和活动轨迹*/
	public static final int GETIMAGEMESSAGE = 2074;
	 /** 获取影像资料成功*/
	public static final int RETURNGETVIDEOMESSAGE = 2075;
	 /** 获取影像资料失败*/
	public static final int RETURNGETVIDEOMESSAGEFAILD = 2077;
	 /** 发送提醒名单*/
	public static final int RETURNBIYIBI = 2054;
	 /** 发送比一比消息*/
	public static final int SENDBIYIBIINFO= 2056;
	 /** 获取比一比消息成功*/
	public static final int RETURNSENDBIYIBIINFO= 2057;
	 /** 获取比一比消息*/
	public static final int GETBIYIBIINFO= 2057;
	 /** 获取比一比消息成功*/
	public static final int RETURNBIYIBIINFO= 2058;
	 /** 没有宝贝同时参与比一比*/
	public static final int NOCANJIA= 2055;
	 /** 刷新参与比一比信息*/
	public static final int YICANJIA= 2052;
	 /** 没有比一比数据*/
	public static final int NODATABIYIBI= 2085;
	 /** 通讯连接错误*/
	public static final int REFRNCETEXT = 2079;
	 /** 没有附近人数据*/
	public static final int NONEARBYDATA = 2086;
	/**
	 * UNBINDLOGIN is 2087 while its success code below is 2089, two apart rather than one.
	 */
	public static final int UNBINDLOGIN = 2087;
		/** 解绑定成功*/
	public static final int UNBINDLOGINSUCC = 2089;
}
