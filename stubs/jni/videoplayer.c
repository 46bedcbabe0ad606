/*
 * Stand-in for the native video player (ffmpeg-neon, not served): the eight JNI functions of
 * com.renrobex.HomeGuard.utils.VideoPlayerDecode. It opens the file it is given and keeps the
 * player's state; it decodes and draws nothing. The build compiles it into libffmpeg-neon and
 * makes an empty libffmpeg-test-neon.
 */
#include <jni.h>
#include <stdio.h>
#include <unistd.h>

static FILE *video;
static int playing;

static jint open_video(JNIEnv *env, jstring path) {
	if (path == NULL) {
		return -1;
	}
	const char *name = (*env)->GetStringUTFChars(env, path, NULL);
	if (video != NULL) {
		fclose(video);
	}
	video = fopen(name, "rb");
	(*env)->ReleaseStringUTFChars(env, path, name);
	playing = video != NULL;
	return video != NULL ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_com_renrobex_HomeGuard_utils_VideoPlayerDecode_VideoPlayer(JNIEnv *env, jclass cls, jstring path) {
	return open_video(env, path);
}

JNIEXPORT jint JNICALL Java_com_renrobex_HomeGuard_utils_VideoPlayerDecode_VideoPlayerChangeVideo(JNIEnv *env, jclass cls, jstring path) {
	return open_video(env, path);
}

JNIEXPORT jint JNICALL Java_com_renrobex_HomeGuard_utils_VideoPlayerDecode_GlInit(JNIEnv *env, jclass cls, jint w, jint h) {
	return 0;
}

JNIEXPORT jint JNICALL Java_com_renrobex_HomeGuard_utils_VideoPlayerDecode_GlCreate(JNIEnv *env, jclass cls) {
	return 0;
}

JNIEXPORT void JNICALL Java_com_renrobex_HomeGuard_utils_VideoPlayerDecode_GlRender(JNIEnv *env, jclass cls) {
}

JNIEXPORT jint JNICALL Java_com_renrobex_HomeGuard_utils_VideoPlayerDecode_VideoPlayerPauseOrPlay(JNIEnv *env, jclass cls, jboolean isPlay) {
	if (video == NULL) {
		return -1;
	}
	playing = isPlay;
	return playing;
}

JNIEXPORT jint JNICALL Java_com_renrobex_HomeGuard_utils_VideoPlayerDecode_VideoPlayerStop(JNIEnv *env, jclass cls) {
	if (video != NULL) {
		fclose(video);
		video = NULL;
	}
	playing = 0;
	return 0;
}

JNIEXPORT jint JNICALL Java_com_renrobex_HomeGuard_utils_VideoPlayerDecode_Getcpu(JNIEnv *env, jclass cls) {
	return (jint) sysconf(_SC_NPROCESSORS_ONLN);
}
