/*
 * Builds a loading dialog from the dialog_loading layout, but does not show it. The image starts
 * the loading_dialog_progressbar animation, the text view shows msg, and the dialog_view layout
 * becomes the content of a dialog in the loading_dialog style.
 */
package com.renrobex.HomeGuard.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrobex.HomeGuard.R;

/**
 * 加载中对话框：转动的图片和提示文字，由调用者show和dismiss
 */
public class LoadingDialog {

	public static Dialog createLoadingDialog(Context context, String msg) {
		// Inflated with no parent, so the layout's own root params are not applied; the
		// match-parent params handed to setContentView below size the content instead.
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
		LinearLayout layout = (LinearLayout) v.findViewById(R.id.dialog_view);
		ImageView img = (ImageView) v.findViewById(R.id.img);
		TextView tipTextView = (TextView) v.findViewById(R.id.tipTextView);
		Animation animation = AnimationUtils.loadAnimation(context, R.anim.loading_dialog_progressbar);
		// The animation starts before the dialog exists, so it is already running when the caller
		// shows the dialog.
		img.startAnimation(animation);
		tipTextView.setText(msg);
		Dialog loadingDialog = new Dialog(context, R.style.loading_dialog);
		loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));
		return loadingDialog;
	}
}
