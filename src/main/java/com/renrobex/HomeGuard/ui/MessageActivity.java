/*
 * Loads every stored message from the local database into a swipe-style list and lets the user
 * delete one message through the adapter's right-side action, or delete all of them at once. The
 * loading dialog is shown and dismissed within onCreate, around a query that runs synchronously on
 * the main thread. Both kinds of deletion update the database and the in-memory list together, so
 * the view matches the stored data.
 */
package com.renrobex.HomeGuard.ui;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.db.DatabaseUtil;
import com.renrobex.HomeGuard.duixiang.Person;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.MessageListView;
import com.renrobex.HomeGuard.utils.MessageRightAdapter;
import com.renrobex.HomeGuard.view.LoadingDialog;

import java.util.List;

/**
 * 消息列表
 */
public class MessageActivity extends Activity implements OnClickListener {

	private ImageView message_list_back;
	private MessageListView messageListView;
	private DatabaseUtil mDBUtil;
	MessageRightAdapter mra;
	private TextView message_clear;
	List<Person> personlist;
	Dialog messageDialog;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.message);
		messageDialog = LoadingDialog.createLoadingDialog(MessageActivity.this, "正在加载中......");
		messageDialog.show();
		SysApplication.getInstance().addActivity(this);
		mDBUtil = new DatabaseUtil(MessageActivity.this);
		getMessageList();
		messageListView = (MessageListView) findViewById(R.id.listview2);
		
		message_clear = (TextView) findViewById(R.id.message_clear);
		message_clear.setOnClickListener(this);
		message_list_back = (ImageView)findViewById(R.id.message_list_back);
		message_list_back.setOnClickListener(this);
		
		// The adapter is only built when the query returned messages, so mra stays null on an
		// empty list, and onClick checks for that before refreshing.
		if(personlist != null && personlist.size() != 0) {
		mra = new MessageRightAdapter(this, personlist, messageListView.getRightViewWidth());
		mra.setOnRightItemClickListener(new MessageRightAdapter.onRightItemClickListener() {
			
			@Override
			public void onRightItemClick(View v, final int position) {
				// The id is read from personlist before it is replaced by the adapter's list and
				// the row is removed, so the id belongs to the tapped row; the database deletes it
				// by its string form.
				int itemId = personlist.get(position).getId();
				personlist = mra.getInfoList();
				personlist.remove(position);
				mra.notifyDataSetChanged();
				mDBUtil.DeleteMessage(itemId + "");
			}
		});
		
		messageListView.setAdapter(mra);
		}
		messageDialog.dismiss();
	}
	public void getMessageList(){
		
		personlist = mDBUtil.queryAllMessage();
	}

	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_list_back:	
			finish();		
			break;
		case R.id.message_clear:
			// The database is cleared first, then the in-memory list; the view is only refreshed
			// if an adapter was ever created.
			mDBUtil.DeleteALLMessage();
			personlist.clear();
			if(mra != null){
			mra.notifyDataSetChanged();
			messageListView.setAdapter(mra);}
			break;
		default:
			break;
		}
	}
}
