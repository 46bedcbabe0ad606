/*
 * Serializable holder for two char arrays, a telephone and a typeID, with a fixed
 * serialVersionUID.
 */
package com.renrobex.HomeGuard.contants;

import java.io.Serializable;

// 账号类
public class LoginBase implements Serializable {
    private static final long serialVersionUID = -6625842441805131555L;
    /**
	 * 分别保存手机号和指纹ID
	 */
	public char[] telephone;
	public char[] typeID;
}
