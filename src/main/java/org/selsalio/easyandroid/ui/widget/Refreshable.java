/*
 * Declares one no-argument callback for objects asked to refresh.
 */
package org.selsalio.easyandroid.ui.widget;

public interface Refreshable {
    /**
     * Refresh callback.
     */
    public void refresh();
}
