/*
 * Sets the Weibo label to the given name when run, reaching the activity through two parent links;
 * SinaNameRequestListener posts it to UIHander.
 */
package com.telnorix.youxing.activity;

class SinaNameUpdateRunnable implements Runnable {
    final SinaNameRequestListener parent;
    private final String name;

    SinaNameUpdateRunnable(SinaNameRequestListener parent, String name) {
        this.parent = parent;
        this.name = name;
    }

    @Override
    public void run() {
        parent.parent.activity.txtSinaWeibo.setText(name);
    }
}
