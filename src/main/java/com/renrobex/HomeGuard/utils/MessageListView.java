package com.renrobex.HomeGuard.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 消息列表：同SwipeListView，左滑显示删除
 */
public class MessageListView extends SwipeListView {

	public MessageListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
