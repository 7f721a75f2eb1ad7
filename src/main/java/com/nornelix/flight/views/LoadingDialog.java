/*
 * Full-screen loading dialog whose content is an image with a frame animation, which runs only
 * while the dialog is showing. The create factory applies the loading theme, and show and dismiss
 * start and stop the animation.
 */
package com.nornelix.flight.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.nornelix.flight.R;

public class LoadingDialog extends Dialog {
  AnimationDrawable animation;
  public LoadingDialog(Context context, int theme) {
    super(context, theme);
  }

  public static LoadingDialog create(Context context, boolean cancelable) {
    LoadingDialog dialog = new LoadingDialog(context, R.style.LoadingProgressDialog);
    dialog.setCancelable(cancelable);
    return dialog;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.uc_loading);
    ImageView loadingImage = (ImageView) findViewById(R.id.uc_loading_img);
    // The animation is the image's background drawable, so the layout must give that image an
    // AnimationDrawable background or this cast fails.
    animation = (AnimationDrawable) loadingImage.getBackground();
  }

  @Override
  public void show() {
    // super.show() must come first: the first show runs onCreate, which assigns the animation
    // field.
    super.show();
    animation.start();
  }

  @Override
  public void dismiss() {
    super.dismiss();
    animation.stop();
  }
}
