/*
 * Click handler for the Weibo share button. It shows the pressed background, starts the share,
 * then closes the choice dialog.
 */
package com.telnorix.youxing.util;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

import com.telnorix.youxing.R;

class SinaShareClickListener
  implements View.OnClickListener
{
  SinaShareClickListener(Button paramButton, Executable paramExecutable, Dialog paramDialog)
  {
    this.button = paramButton;
    this.sharer = paramExecutable;
    this.dialog = paramDialog;
  }

  private final Button button;
  private final Dialog dialog;
  private final Executable sharer;

  public void onClick(View paramView)
  {
	  this.button.setBackgroundResource(R.drawable.right_fragment_share_weibo_pre_bg);
    // The share starts before dismiss(), so the dialog stays open until executeSina returns.
    this.sharer.executeSina();
    this.dialog.dismiss();
  }
}
