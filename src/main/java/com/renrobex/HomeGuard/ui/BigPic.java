package com.renrobex.HomeGuard.ui;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.qd.SysApplication;

/**
 * 大图：显示 "images" 指定的图片文件
 */
public class BigPic extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.big);
		SysApplication.getInstance().addActivity(this);
		ImageView image = (ImageView) findViewById(R.id.myImageView1);
		image.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("images")));
		findViewById(R.id.big_image_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
