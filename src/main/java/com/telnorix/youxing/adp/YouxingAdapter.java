/*
 * Base class for per-network ad adapters. Each instance adds itself to a static list when
 * constructed, carries a Ration config, and reports results through core listeners. Two
 * java.util.Timer fields bound its lifetime: timeoutTimer schedules a RequestTimeOutTask at the
 * request deadline, and staleDatedTimer schedules a StaleDatedTimeOutTask STALE_DATED minutes
 * after an interstitial loads. The interstitial callbacks (request result, show, close, end)
 * cancel both timers, reset requestSucceed, and null the one-shot listener after notifying it, so
 * a later callback does not notify it again. Cores are held by WeakReference, so each use checks
 * get() for null.
 */
package com.telnorix.youxing.adp;

import android.text.TextUtils;

import com.telnorix.youxing.controller.YouxingCore;
import com.telnorix.youxing.controller.count.AdsCount;
import com.telnorix.youxing.controller.listener.YouxingCoreListener;
import com.telnorix.youxing.itl.YouxingConfigInterface;
import com.telnorix.youxing.itl.YouxingInterstitialCloseedListener;
import com.telnorix.youxing.itl.YouxingInterstitialCore;
import com.telnorix.youxing.itl.YouxingInterstitialCount;
import com.telnorix.youxing.itl.YouxingInterstitialShowListener;
import com.telnorix.youxing.model.obj.Ration;
import com.telnorix.youxing.splash.YouxingSplashCore;
import com.telnorix.youxing.splash.YouxingSplashListener;
import com.telnorix.youxing.util.L;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;

/**
 * 各广告平台处理类基类
 */
public abstract class YouxingAdapter {
	
	/**
	 * Network type codes. They are fixed numbers, not a contiguous range, and every NETWORK_TYPE
	 * value in this class is distinct.
	 */
	public static final int NETWORK_TYPE_S2S = 20000;
	
	public static final int NETWORK_TYPE_LIVERAIL = 5;
	
	public static final int NETWORK_TYPE_CUSTOM = 9;
	public static final int NETWORK_TYPE_GREYSTRIP = 7;
	public static final int NETWORK_TYPE_ADMOB = 1;
	public static final int NETWORK_TYPE_JUMPTAP = 2;
	public static final int NETWORK_TYPE_VIDEOEGG = 3;
	public static final int NETWORK_TYPE_MEDIALETS = 4;
    public static final int NETWORK_TYPE_MILLENNIAL = 6;
    public static final int NETWORK_TYPE_QUATTRO = 8;
    public static final int NETWORK_TYPE_ADMOGO = 10;
    public static final int NETWORK_TYPE_ADSENSE = 14;
    public static final int NETWORK_TYPE_DOUBLECLICK = 15;
    public static final int NETWORK_TYPE_GENERIC = 16;
    public static final int NETWORK_TYPE_EVENT = 17;
    public static final int NETWORK_TYPE_INMOBI = 18;
    public static final int NETWORK_TYPE_ZESTADZ = 20;
    public static final int NETWORK_TYPE_ADCHINA = 21;
    public static final int NETWORK_TYPE_WIYUN = 22;
    public static final int NETWORK_TYPE_SMART = 26;
    public static final int NETWORK_TYPE_ADWO = 33;
    public static final int NETWORK_TYPE_IZP = 40;
    public static final int NETWORK_TYPE_ZHIDIAN = 47;
    public static final int NETWORK_TYPE_DOMOB = 29;
	public static final int NETWORK_TYPE_APPMEDIA = 36;
	public static final int NETWORK_TYPE_ALLYES = 59;
	public static final int NETWORK_TYPE_BEIJINGMOBILE = 115;
	public static final int NETWORK_TYPE_LEADBOLT = 89;
	public static final int NETWORK_TYPE_ADWALKER = 114;
	public static final int NETWORK_TYPE_WEIQIAN = 56;
	public static final int NETWORK_TYPE_ADUU = 60;
	public static final int NETWORK_TYPE_IISENSE = 106;
    public static final int NETWORK_TYPE_AIRAD = 32;
	public static final int NETWORK_TYPE_VPON = 30;
	public static final int NETWORK_TYPE_MOGO = 27;
	public static final int NETWORK_TYPE_MOBISAGE = 31;
	public static final int NETWORK_TYPE_LSENSE = 34;
    public static final int NETWORK_TYPE_SMAATO = 35;
    public static final int NETWORK_TYPE_ADMORE = 39;
    public static final int NETWORK_TYPE_MOBWIN = 53;
    public static final int NETWORK_TYPE_WINSMEDIA = 52;
    public static final int NETWORK_TYPE_PREMIUMAD = 48;
    public static final int NETWORK_TYPE_4399YUANCHUANG = 135;
    public static final int NETWORK_TYPE_LMMOB = 46;
    public static final int NETWORK_TYPE_EXCHANGE = 45;
    public static final int NETWORK_TYPE_BAIDU = 44;
    public static final int NETWORK_TYPE_YJF = 77;
    public static final int NETWORK_TYPE_OTOMOD = 104;
    public static final int NETWORK_TYPE_GUOMENG = 75;
    public static final int NETWORK_TYPE_CHARBOOST = 74;
    public static final int NETWORK_TYPE_ADFONIC = 70;
    public static final int NETWORK_TYPE_WWWUMENG = 62;
    public static final int NETWORK_TYPE_MOMARK = 69;
    public static final int NETWORK_TYPE_JUDIAN = 67;
    public static final int NETWORK_TYPE_API = 66;
    public static final int NETWORK_TYPE_MIX = 88;
    public static final int NETWORK_TYPE_Midi = 63;
    public static final int NETWORK_TYPE_MOBFOX = 90;
    public static final int NETWORK_TYPE_HAOBAI = 95;
    public static final int NETWORK_TYPE_MOJIVA = 91;
    public static final int NETWORK_TYPE_VUNGLE = 92;
    public static final int NETWORK_TYPE_ADER = 57;
    public static final int NETWORK_TYPE_MDOTM = 12;
    public static final int NETWORK_TYPE_MOBCLIX = 11;
    public static final int NETWORK_TYPE_OWBO = 23;
    public static final int NETWORK_TYPE_YOUMI = 24;
    public static final int NETWORK_TYPE_GUANGDIANTONG = 107;
    public static final int NETWORK_TYPE_PINGCOO = 80;
    public static final int NETWORK_TYPE_PUNCHBOX = 79;
    public static final int NETWORK_TYPE_LOMARK = 85;
    public static final int NETWORK_TYPE_ADSAME = 108;
    
    public static final int NETWORK_TYPE_4THSCREEN = 13;
    public static final int NETWORK_TYPE_ADARRIVE = 99;
    public static final int NETWORK_TYPE_ADTOUCH = 28;
    public static final int NETWORK_TYPE_FRACTAL = 50;
    public static final int NETWORK_TYPE_RECOMMENDAD = 54;
	
    /**
     * Format sub-type codes; the CUSTOM_TYPE values skip 4 and 5.
     */
    public static final int MOGO_TYPE_BANNER = 1;
    public static final int MOGO_TYPE_ICON = 2;
    
    public static final int CUSTOM_TYPE_BANNER = 1;
    public static final int CUSTOM_TYPE_ICON = 2;
    public static final int CUSTOM_TYPE_FULL = 3;
    public static final int CUSTOM_TYPE_HTML = 6;
    public static final int CUSTOM_TYPE_GIF = 7;
    
    public static final int NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_1 = 81;
    public static final int NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_2 = 82;
    public static final int NETWORK_TYPE_CUSTOM_EVENT_PLATFORM_3 = 83;
    
    /**
     * Static and shared by all adapters: the constructor overwrites it whenever a ration has a
     * non-zero timeOut, so the most recently constructed such adapter decides the value for
     * everyone.
     */
    public static int TIMEOUT_TIME = 15000;
    
    /**
     * Stale-data limit in minutes. Any value of 0 or below disables the stale timer, because
     * startStaleDatedTimer only schedules when it is above 0. The constructor sets it from
     * ration.ate when positive, and the setting is shared across adapters.
     */
    protected static int STALE_DATED = -1;
    
    /**
     * Default deadlines in milliseconds. fullTimeout and bannerTimeout are static and get replaced
     * by a ration's non-zero timeOut in startFullTimer and startTimer. Example: adapter A with
     * timeOut 5000 calls startTimer, and bannerTimeout becomes 5000; adapter B with timeOut 0 then
     * also waits 5000 ms, not 8000. splashTimeout is never changed in this class.
     */
    private static int fullTimeout = 15000;
    private static int bannerTimeout = 8000;
    private static int splashTimeout = 3000;
    
    /**
     * Strong references: every constructed adapter stays reachable from here until clearCache
     * removes it.
     */
    public static ArrayList<YouxingAdapter> mogoAdapterList = new ArrayList<YouxingAdapter>();
    
    /**
     * Weak, so the config object can be collected; callers must handle get() returning null.
     */
    public final WeakReference<YouxingConfigInterface> adsMogoConfigInterfaceReference;
    /**
     * 请求广告成功或失败监听者
     */
    public YouxingCoreListener adsMogoCoreListener;
    
    protected YouxingSplashListener adsMogoSplashListener;
    
    protected YouxingCoreListener adsMogoCorePlayEndListener;

    protected YouxingInterstitialCloseedListener adsMogoInterstitialCloseedListener;

    protected YouxingInterstitialShowListener adsMogoInterstitialShowListener;
    
    /**
     * 插屏是否已结束，避免重复通知core展示成功
     */
    private boolean interstitialEnded = false;
    
    /**
     * 当前广告配置
     */
    private Ration ration = null;

    /**
     * Set only through the setters, which ignore null arguments; until a setter runs with a real
     * core, these fields are null themselves, not just empty references.
     */
    public WeakReference<YouxingCore> adsMogoCoreReference;
    protected WeakReference<YouxingInterstitialCore> adsMogoInterstitialCoreReference;
    public WeakReference<YouxingSplashCore> adsmogosplashCoreReference;
    
    /** 计时器 用来处理广告超时 */
    private Timer timeoutTimer;
    
    /**
     * Counters stored for subclasses; this class only assigns them.
     */
    protected AdsCount RIBAdcount;
    
    protected YouxingInterstitialCount RIBInterstitialCount;
    
    /**
     * 本次广告请求是否成功
     */
    private boolean requestSucceed = false;
    
    /**
     * Set true by onStaleDatedTimeOut; together with requestSucceed it decides whether
     * startStaleDatedTimer may restart.
     */
    private boolean staleDated = false;
    
	private Timer staleDatedTimer;

	/**
	 * Flag with getter and setter only; nothing in this class branches on it.
	 */
	private boolean s2s = false;
	
	/**
	 * When false, startStaleDatedTimer never schedules, so loaded ads never expire.
	 */
	private boolean supportLoad = true;
	
    /**
     * The ration must be non-null, since its fields are read right away. Registration in
     * mogoAdapterList happens here, so every subclass instance is listed without further calls.
     */
    public YouxingAdapter(YouxingConfigInterface yci, Ration ration) {
    	adsMogoConfigInterfaceReference = new WeakReference(yci);
        this.ration = ration;
        
        /******** 添加到适配器列表 *****/
        if(mogoAdapterList != null) {
        	mogoAdapterList.add(this);
        }
        // A timeOut of 0 keeps the current shared TIMEOUT_TIME instead of resetting it.
        if(ration.timeOut != 0) {
        	TIMEOUT_TIME = ration.timeOut;
        }
        
        if(ration.ate > 0) {
        	STALE_DATED = ration.ate;
        }
    }    

    /**
     * 点击广告时调用
     */
    public abstract Ration click();
    
    public abstract void finish();
    
    /**
     * No-op hooks that subclasses override when their network needs them.
     */
    public void PauseVideo() {
    	
    }
    
    public void ResumeVideo() {
    	
    }
    
    public void changeCurrentActivity() {
    	
    }
    
    /**
     * 从适配器列表中移除
     */
    public void clearCache() {
        if(mogoAdapterList != null) {
        	mogoAdapterList.remove(this);
        }
    }

    public void closeInterstitialAD() {
        
    }
    
    /**
     * 插屏结束，通知关闭监听
     */
    public void coreSendInterstitialEnd() {
    	// Marking the interstitial ended stops a later sendInterstitialShowSucceed from notifying
    	// the core.
    	interstitialEnded = true;
    	setRequestSucceed(false);
    	shoutdownTimer();
    	shoutdownStaleDatedTimer();

        if (adsMogoInterstitialCloseedListener != null) {
            adsMogoInterstitialCloseedListener.onInterstitialEnd();
        }
        // Cleared so a later close or end callback for the same ad cannot notify this listener a
        // second time.
        adsMogoInterstitialCloseedListener = null;
    }
    
    /**
     * 通知插屏请求失败
     */
    public void coreSendInterstitialFailure() {
		sendInterstitialRequestResult(false);
	}
    
    /**
     * Returns false when the core has been collected. The interstitial core reference must have
     * been set by setYouxingInterstitialCore beforehand.
     */
    public boolean onClickCloseButton() {
    	boolean flag = false;
    	YouxingInterstitialCore core = (YouxingInterstitialCore)adsMogoInterstitialCoreReference.get();
    	if(core != null) {
    		flag = core.handleCloseButtonClick();
    	}
    	return flag;
    }
    
    @Override
	protected void finalize() {
    	L.v("AdsMOGO SDK", "YouxingAdapter finalize,type:" + getRation().type);
	}
	
	/**
	 * 插屏广告的点击回调有方法时，通知到Core统计点击
	 */
	protected void sendInterstitialClickCount() {
		L.d("AdsMOGO SDK", "sendInterstitialClickCount");
		// Same precondition as onClickCloseButton: the interstitial core reference must have been
		// set first.
		YouxingInterstitialCore core = (YouxingInterstitialCore)adsMogoInterstitialCoreReference.get();
		if(core != null) {
			core.countClick(getRation());
		}
	}
	
	/**
	 * 插屏关闭，按是否自动关闭通知监听
	 */
	public void sendInterstitialCloseed(boolean automatic) {
		// Close follows the same teardown as coreSendInterstitialEnd, but it notifies a different
		// listener method depending on who closed the ad.
		interstitialEnded = true;
    	setRequestSucceed(false);
    	shoutdownStaleDatedTimer();
		shoutdownTimer();
		
		// 判断广告的关闭属性
		if(automatic) {
			// 进行自动关闭的动作
			if (adsMogoInterstitialCloseedListener != null) {
				adsMogoInterstitialCloseedListener.onInterstitialAutomaticClosingCloseed();
	        }
			
			adsMogoInterstitialCloseedListener = null;
			
		} else {
			// 进行手动关闭的动作
			if (adsMogoInterstitialCloseedListener != null) {
				adsMogoInterstitialCloseedListener.onInterstitialCloseed();
	        }
				
			adsMogoInterstitialCloseedListener = null;
		}
	}
	
	/**
	 * 回传插屏请求结果
	 */
	public void sendInterstitialRequestResult(boolean success) {
		// Trace: with a core listener, failure calls requestAdFail(null) and drops the close
		// listener, and success calls requestAdSuccess(null, type) and arms the stale timer. The
		// listener is then nulled, so a second result arrives with no listener. In that case a
		// failure is handled as the interstitial's end and a success is ignored.
		setRequestSucceed(success);
		shoutdownTimer();
		shoutdownStaleDatedTimer();
		if(adsMogoCoreListener != null) {
			if (!success) {
				interstitialEnded = true;
				adsMogoCoreListener.requestAdFail(null);
				adsMogoInterstitialCloseedListener = null;
			} else{
				adsMogoCoreListener.requestAdSuccess(null, getRation().type);
				// requestSucceed was just set true, so the staleDated && !requestSucceed guard
				// inside passes even for an ad previously marked stale.
				startStaleDatedTimer();
			}
	        
	        adsMogoCoreListener = null;
		} else {
			if(!success) {
				coreSendInterstitialEnd();
			}
		}
	}
	
	/**
	 * 插屏展示成功，通知core
	 */
	protected void sendInterstitialShowSucceed() {
		// Showing consumes the loaded ad, so request success is reset and neither the timeout nor
		// the stale timer should fire afterwards.
		shoutdownTimer();
		shoutdownStaleDatedTimer();
		setRequestSucceed(false);
		// Only the first show after a load reaches the core; an earlier end, close or failure
		// already set the flag and suppresses it.
		if (!interstitialEnded) {
			interstitialEnded = true;
			YouxingInterstitialCore core  = (YouxingInterstitialCore)adsMogoInterstitialCoreReference.get();
			if(core != null) {
				core.notifyShowSucceed(getRation());
			}
		}
		interstitialEnded = true;
	}

    /**
     * 是否请求成功
     */
    public boolean isRequestSucceed() {
        return requestSucceed;
    }

	public Ration getRation() {
		return ration;
	}

	/**
	 * These getters return raw WeakReference values; callers cast get() and must check it for
	 * null.
	 */
	public WeakReference getYouxingCore() {
		return adsMogoCoreReference;
	}
	
	public YouxingCoreListener getYouxingCoreListener() {
		return adsMogoCoreListener;
	}

	public YouxingCoreListener getYouxingCorePlayEndListener() {
		return adsMogoCorePlayEndListener;
	}

	public YouxingInterstitialCloseedListener getYouxingInterstitialCloseedListener() {
		return adsMogoInterstitialCloseedListener;
	}

	public WeakReference getYouxingInterstitialCore() {
		return adsMogoInterstitialCoreReference;
	}
	
	public YouxingInterstitialShowListener getYouxingInterstitialShowListener() {
		return adsMogoInterstitialShowListener;
	}
	
	public WeakReference getYouxingSplashCore() {
		return adsmogosplashCoreReference;
	}
	
	public YouxingSplashListener getYouxingSplashListener() {
		return adsMogoSplashListener;
	}

	public abstract void handle();
	
	public void onInterstitialVideoEndSendResult() {};
	
	/**
	 * 是否为s2s标识
	 */
	public boolean isS2s() {
		return this.s2s;
	}
	
	public boolean onInterstitialVideoSendClick() {
		return false;
	}
	
	public void onInterstitialVideoSendCloseed() {};
	
	public void onInterstitialVideoSendResult(boolean isInterstitialAD) {};
	
	public void onPageComplete() {};

	public boolean isStaleDated() {
		return staleDated;
	}

	/**
	 * Marks the loaded ad as expired and tells the interstitial core, using a fixed fallback label
	 * when the ration name is empty. The interstitial core reference must already be set.
	 */
	protected void onStaleDatedTimeOut() {
		L.d("AdsMOGO SDK", "onStaleDatedTimeOut");
		setStaleDated(true);
		
		YouxingInterstitialCore core = (YouxingInterstitialCore) adsMogoInterstitialCoreReference.get();
        if (core != null) {
        	// TextUtils.isEmpty treats both null and "" as empty.
        	String name = TextUtils.isEmpty(getRation().name) ? "补余" : getRation().name;
        	core.notifyStaleDated(name);
        }
	}

	public void requestTimeOut() {
	}
 
    public void setAdCount(AdsCount adCount) {
        RIBAdcount = adCount;
    }
    
    public void setRIBInterstitialCount(YouxingInterstitialCount adCount) {
    	RIBInterstitialCount = adCount;
    }

    public void setRation(Ration ration) {
        this.ration = ration;
    }

    public void setRequestSucceed(boolean requestSucceed) {
        this.requestSucceed = requestSucceed;
    }

	public void setS2s(boolean isS2s) {
		this.s2s = isS2s;
	}

	public void setStaleDated(boolean staleDated) {
		this.staleDated = staleDated;
	}

	public boolean isSupportLoad() {
		return supportLoad;
	}

	public void setSupportLoad(boolean supportLoad) {
		this.supportLoad = supportLoad;
	}

    public void setYouxingCore(YouxingCore youxingCore) {
    	// A null argument leaves any earlier reference in place instead of clearing it.
    	if(youxingCore != null) {
    		adsMogoCoreReference = new WeakReference(youxingCore);
    	}
    }

	public void setYouxingCoreListener(YouxingCoreListener adsMogoCoreListener) {
		this.adsMogoCoreListener = adsMogoCoreListener;
	}

	public void setYouxingCorePlayEndListener(YouxingCoreListener adsMogoCorePlayEndListener) {
		this.adsMogoCorePlayEndListener = adsMogoCorePlayEndListener;
	}

	public void setYouxingInterstitialCloseedListener(YouxingInterstitialCloseedListener adsMogoInterstitialCloseedListener) {
		this.adsMogoInterstitialCloseedListener = adsMogoInterstitialCloseedListener;
	}

    public void setYouxingInterstitialCore(YouxingInterstitialCore youxingInterstitialCore) {
    	if(youxingInterstitialCore != null) {
    		adsMogoInterstitialCoreReference = new WeakReference(youxingInterstitialCore);
    	}
    }
    
    public void setYouxingInterstitialShowListener(YouxingInterstitialShowListener adsMogoInterstitialShowListener) {
		this.adsMogoInterstitialShowListener = adsMogoInterstitialShowListener;
	}
	
    public void setYouxingSplashCore(YouxingSplashCore youxingSplashCore) {
    	if(youxingSplashCore != null) {
    		adsmogosplashCoreReference = new WeakReference(youxingSplashCore);
    	}
    }
    
	public void setYouxingSplashListener(YouxingSplashListener adsMogoSplashListener) {
		this.adsMogoSplashListener = adsMogoSplashListener;
	}
	
	/**
	 * 关闭广告过期计时器
	 */
	protected void shoutdownStaleDatedTimer() {
		// A cancelled java.util.Timer cannot schedule again, so the field is nulled and
		// startStaleDatedTimer creates a new Timer each time.
		if(staleDatedTimer != null) {
			L.i("AdsMOGO SDK", "shoutdownStaleDatedTimer");
			staleDatedTimer.cancel();
			staleDatedTimer = null;
		}
	}
	
	/**
	 * 关闭广告请求计时器
	 */
	public void shoutdownTimer() {
		L.i("AdsMOGO SDK", "shoutdownTimer");
		// Same rule as the stale timer: cancel and null, so startTimer always builds a fresh
		// Timer.
		if(timeoutTimer != null) {
			timeoutTimer.cancel();
			timeoutTimer = null;
		}
	}
    
	/**
	 * 插屏广告展示
	 */
    public void showInterstitialAd() {
    	// A shown ad is used up, so the next show needs a new successful request.
    	setRequestSucceed(false);
    }
	public void startFullTimer() {
		// This writes the shared static fullTimeout, so a later ration with timeOut 0 reuses this
		// value instead of 15000.
		if(getRation().timeOut != 0) {
			fullTimeout = getRation().timeOut;
		}
		startTimer(fullTimeout);
	}
	
	public void startSplashTimer() {
		// Splash always uses the fixed 3000 ms, whatever the ration's timeOut.
		startTimer(splashTimeout);
	}

	protected void startStaleDatedTimer() {
		// Skips when the ad is already stale and no new load succeeded, or when expiry is turned
		// off through supportLoad.
		if((staleDated && !requestSucceed) || !supportLoad) {
			return;
		}
		
		if(STALE_DATED > 0) {
			L.d("AdsMOGO SDK", "startStaleDatedTimer");
			shoutdownStaleDatedTimer();
			staleDatedTimer = new Timer();
			// Minutes to milliseconds in int arithmetic: 30 gives 1,800,000 ms. Values from 35,792
			// minutes up overflow to a negative delay, which Timer.schedule rejects with
			// IllegalArgumentException.
			staleDatedTimer.schedule(new StaleDatedTimeOutTask(this), STALE_DATED * 1000 * 60);
		}
	}

	/**
	 * 启动定时器
	 */
	public void startTimer() {
		if(getRation().timeOut != 0) {
			// Writes the shared static bannerTimeout; the same carry-over as fullTimeout applies.
			bannerTimeout = getRation().timeOut;
		}
		startTimer(bannerTimeout);
	}
	
	/**
	 * 启动定时器
	 */
    public void startTimer(int time) {
    	L.i("AdsMOGO SDK", "startTimer time:" + time);
    	// 判断时间数据的正确性
    	if (time < 0) {
    		L.e("AdsMOGO SDK", "startTimer time < 0");
			return;
		}
    	
    	// 验证当前计时器是否已启动
        if (timeoutTimer != null) {
        	// 说明这次是重新开启
            timeoutTimer.cancel();
            timeoutTimer = null;
        }
        
        // 开启计时器
        timeoutTimer = new Timer();
        // The task runs on this Timer's own background thread, not on the Android main thread.
        timeoutTimer.schedule(new RequestTimeOutTask(this), time);
    }
    /**
     * 播放视频广告调用
     */
	public void startVideo() {
		// Playing a video consumes the loaded result, the same as showInterstitialAd.
		setRequestSucceed(false);
	}

	/**
	 * 克隆adapter 由子类支持 默认不支持
	 */
	@Override
	public Object clone() {
		Object o = null;
		try {
			// YouxingAdapter does not implement Cloneable, so this throws and null is returned
			// unless a subclass implements it. Even then, Object.clone is shallow: the copy shares
			// timers, listeners and ration, and it is not added to mogoAdapterList because no
			// constructor runs.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return o;
	}
}
