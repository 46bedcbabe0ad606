/*
 * Declares static native methods for video playback and GL rendering, whose code lives in two
 * native libraries loaded when the class initializes.
 */
package com.renrobex.HomeGuard.utils;

public class VideoPlayerDecode {
	public native static int VideoPlayer(String videopath);
	public native static int GlInit(int Width, int Height);
	public native static int GlCreate();
	public native static void GlRender();
	public native static int VideoPlayerPauseOrPlay(boolean isPlay);
	public native static int VideoPlayerStop();
	public native static int VideoPlayerChangeVideo(String videopath);
	public native static int Getcpu();

	static {
		// If either library is absent, loading throws UnsatisfiedLinkError.
		System.loadLibrary("ffmpeg-neon");
		System.loadLibrary("ffmpeg-test-neon");
	}

}
