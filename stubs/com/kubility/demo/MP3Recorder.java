/*
 * Stand-in for the MP3 recorder (microphone and native MP3 encoder, not served): records with
 * android.media.AudioRecord and writes what it gives, unencoded, into the file, so a recording
 * is a non-empty file at the given path.
 */
package com.kubility.demo;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;

public class MP3Recorder {
	private final String path;
	private final int sampleRate;
	private volatile boolean recording;
	private Thread thread;

	public MP3Recorder(String path, int sampleRate) {
		this.path = path;
		this.sampleRate = sampleRate;
	}

	public void start() {
		if (recording) {
			return;
		}
		final int size = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		final AudioRecord audio = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
				AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
		recording = true;
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				byte[] buffer = new byte[size];
				try {
					FileOutputStream out = new FileOutputStream(path);
					try {
						audio.startRecording();
						do {
							int n = audio.read(buffer, 0, buffer.length);
							if (n > 0) {
								out.write(buffer, 0, n);
							}
						} while (recording);
					} finally {
						audio.stop();
						audio.release();
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		});
		thread.start();
	}

	/**
	 * Stops recording, waits until the file is written and returns its path.
	 */
	public String stop() {
		recording = false;
		if (thread != null) {
			try {
				thread.join();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		return path;
	}
}
