/*
 * Redraws the sticky view's area of the scroll view about every 16 ms.
 */
package org.selsalio.easyandroid.ui.widget;

class ScrollInvalidator implements Runnable {
  final EAScrollView scrollView;

  ScrollInvalidator(EAScrollView scrollView) {
    this.scrollView = scrollView;
  }

  @Override
  public void run() {
    if (scrollView.stickyView != null) {
      int l = scrollView.stickyView.getLeft();
      int t = scrollView.stickyView.getTop();
      int r = scrollView.stickyView.getRight();
      // The bottom is the sticky height plus offset plus the current scroll.
      int b = scrollView.stickyView.getHeight() + scrollView.stickyOffset
          + scrollView.getScrollY();
      scrollView.invalidate(l, t, r, b);
    }
    // Reposts even without a sticky view.
    scrollView.postDelayed(this, 16);
  }
}
