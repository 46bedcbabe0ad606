/*
 * Holds server endpoints. The web root and the connect host both come from the homeguard.server
 * system property, with the same default, while the socket port is fixed at 8900 and the web port
 * at 8088. GetInetAddress resolves a fixed host name and returns its address as text, or an empty
 * string if resolution fails.
 */
package com.renrobex.HomeGuard.contants;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class  UrlConstants {

    public static final String[] IMAGES = { "http://images.example/photos/sample_1.jpg",
    		"http://images.example/photos/sample_2.jpg" };
	
    public static final String WEB_DOMAIN = "http://" + System.getProperty("homeguard.server", "203.0.113.19") + ":8088/";    //网站域名
    public static final String CONNECT_IP = System.getProperty("homeguard.server", "203.0.113.19");		// 服务器地址
    public static final int CONNECT_PORT = 8900;					// 服务器端口
    
    public static class Extra{
    	 public static final String IMAGES = "com.renrobex.HomeGuardguard.contants.IMAGES";
    }
    
    public String GetInetAddress(){
    	String host="www.server.example";
    	String IPAddress="";
    	 try {     
	            // An UnknownHostException skips this assignment, so IPAddress keeps its initial
	            // empty string.
	            IPAddress=InetAddress.getByName(host).getHostAddress();
	            System.out.println(IPAddress);
	        } catch (UnknownHostException e) {     
	            e.printStackTrace();      
	        } 
    	 return IPAddress;
    }
}
