/*
 * Forwards banner, interstitial and rewarded-video requests to their singletons, running the three
 * show calls only when DemoApplication.initSucess is true.
 */
package Privolio;

public class privolioMng {
    public static privolioMng instance;

    public static privolioMng getInstance() {
        if (instance == null) {
            instance = new privolioMng();
        }
        return instance;
    }

    /**
     * Unlike the show methods, this call does not check initSucess.
     */
    public void init(){
        NativeBannerActivity.getInstance().initContent();//初始化并且拉去banner，添加到父类上
    }



    public void showBanner(){//加载并且显示banner
        if(DemoApplication.initSucess){
            NativeBannerActivity.getInstance().loadBannerAd();
        }

    }
    public void showChaPing(){//加载并且显示插屏
        if(DemoApplication.initSucess){
            InterstitialFullAdActivity.getInstance().loadAd();

        }

    }
    /**
     * Loading is handled inside showAd, which starts a load when no ad is held.
     */
    public void showVideo(){//显示视屏
        if(DemoApplication.initSucess){
            RewardVideoActivity.getInstance().showAd();

        }
    }
}
