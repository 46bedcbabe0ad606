package com.renrobex.HomeGuard.utils;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 绕(centerX, centerY)的3D翻转：默认绕Y轴，vertical时绕X轴；
 * reverse时Z方向由0退到depthZ，否则由depthZ回到0。
 */
public class Rotate3dAnimation extends Animation {
	private final float mFromDegrees;
	private final float mToDegrees;
	private final float mCenterX;
	private final float mCenterY;
	private final float mDepthZ;
	private final boolean mReverse;
	private final boolean mVertical;
	private Camera mCamera;

	public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX,
			float centerY, float depthZ, boolean reverse, boolean vertical) {
		mFromDegrees = fromDegrees;
		mToDegrees = toDegrees;
		mCenterX = centerX;
		mCenterY = centerY;
		mDepthZ = depthZ;
		mReverse = reverse;
		mVertical = vertical;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		mCamera = new Camera();
	}

	@Override
	protected void applyTransformation(float t, Transformation trans) {
		float degrees = mFromDegrees + (mToDegrees - mFromDegrees) * t;
		Matrix matrix = trans.getMatrix();
		mCamera.save();
		mCamera.translate(0.0f, 0.0f, mReverse ? mDepthZ * t : mDepthZ * (1.0f - t));
		if (mVertical) {
			mCamera.rotateX(degrees);
		} else {
			mCamera.rotateY(degrees);
		}
		mCamera.getMatrix(matrix);
		mCamera.restore();
		matrix.preTranslate(-mCenterX, -mCenterY);
		matrix.postTranslate(mCenterX, mCenterY);
	}
}
