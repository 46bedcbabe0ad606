/*
 * Loading dialog with a rotating image and one line of text, built from R.layout.progress_dialog
 * in the progress_dialog style. The constructor inflates the view, attaches the loading animation
 * to the image and calls show(), so creating the dialog displays it at once and the context must
 * be able to host a window. setMsg changes the text later, from a string or from a string resource
 * id.
 */
package com.renrobex.HomeGuard.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrobex.HomeGuard.R;

/**
 * 带旋转动画的加载对话框
 * 
 */
public class ProgersssDialog extends Dialog {
    private TextView txt;

    private Context context;
    private ImageView img;

    public ProgersssDialog(Context context) {
        super(context, R.style.progress_dialog);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.progress_dialog, null);
        img = (ImageView) view.findViewById(R.id.progress_dialog_img);
        txt = (TextView) view.findViewById(R.id.progress_dialog_txt);
        Animation anim = AnimationUtils.loadAnimation(context,
                R.anim.loading_dialog_progressbar);
        img.setAnimation(anim);
        setContentView(view);
        show();
    }

    public void setMsg(String msg) {
        txt.setText(msg);
    }

    public void setMsg(int msgId) {
        txt.setText(msgId);
    }

    

}
