/*
 * Defines eight int codes from 1 to 8, an inverse and a clockwise one for each of four keys: odd
 * values are inverse and even values are clockwise.
 */
package com.renrobex.HomeGuard.utils;

//全局常量
public class Constants {
	
	//第一更改第一次按键作出相应的改变
	public static final int KEY_FIRST_INVERSE = 1;
	//顺时针
	public static final int KEY_FIRST_CLOCKWISE = 2;
	
	public static final int KEY_SECOND_INVERSE = 3;
	
	public static final int KEY_SECOND_CLOCKWISE = 4;
	
	public static final int KEY_THREE_INVERSE = 5;
	
	public static final int KEY_THREE_CLOCKWISE = 6;
	
	public static final int KEY_FOUR_INVERSE = 7;
	
	public static final int KEY_FOUR_CLOCKWISE = 8;

}
