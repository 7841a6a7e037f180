/*
 * Posted by DrawableLoadTask to the loader's handler, so the drawable reaches the task's callback
 * on that handler's thread instead of the worker.
 */
package com.telnorix.youxing.util;

import android.graphics.drawable.Drawable;

final class DrawableDeliverRunnable
    implements Runnable
{

    private DrawableLoadTask task;
    private Drawable drawable;
    
    DrawableDeliverRunnable(DrawableLoadTask drawableloadtask, Drawable drawable1)
    {
    	task = drawableloadtask;
    	drawable = drawable1;
    }
    //回调函数重写
    public final void run()
    {
    	task.callback.onDrawableLoaded(drawable);
    }
}
