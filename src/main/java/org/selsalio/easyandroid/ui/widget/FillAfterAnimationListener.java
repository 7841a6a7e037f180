/*
 * Listens to a rotation and, only when it ends, flags that same animation to keep its final
 * transform; start and repeat do nothing.
 */
package org.selsalio.easyandroid.ui.widget;

import android.view.animation.Animation;

class FillAfterAnimationListener implements Animation.AnimationListener {
  final DropDownPopup owner;
  private final Animation animation;

  FillAfterAnimationListener(DropDownPopup dropDownPopup, Animation animation) {
    owner = dropDownPopup;
    this.animation = animation;
  }

  public void onAnimationStart(Animation animation) {
  }

  public void onAnimationRepeat(Animation animation) {
  }

  public void onAnimationEnd(Animation animation) {
    this.animation.setFillAfter(true);
  }
}
