package com.renrobex.HomeGuard.ui;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.renrobex.HomeGuard.R;
import com.renrobex.HomeGuard.qd.SysApplication;
import com.renrobex.HomeGuard.utils.VideoPlayerDecode;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * 播放 "video" 指定的录像
 */
public class JieVideoPlayer extends Activity implements GLSurfaceView.Renderer, View.OnClickListener {
	private boolean isPlay = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_jie_video_player);
		SysApplication.getInstance().addActivity(this);
		VideoPlayerDecode.VideoPlayer(getIntent().getStringExtra("video"));
		((GLSurfaceView) findViewById(R.id.mSurfaceView)).setRenderer(this);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.play).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.play:
			isPlay = !isPlay;
			VideoPlayerDecode.VideoPlayerPauseOrPlay(isPlay);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		VideoPlayerDecode.VideoPlayerStop();
		super.onDestroy();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		VideoPlayerDecode.GlCreate();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		VideoPlayerDecode.GlInit(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		VideoPlayerDecode.GlRender();
	}
}
