package com.telnorix.youxing.tools;

/**
 * Called on each detected shake, at most once per 2000 ms.
 */
public interface ShakeManager$OnShakeListener
{
	void onShake();
}
