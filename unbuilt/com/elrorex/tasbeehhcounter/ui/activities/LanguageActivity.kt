// Lines of src/main/java/com/elrorex/tasbeehhcounter/ui/activities/LanguageActivity.kt that need classes not built yet; each block goes back where its comment says.

// imports the block uses:
import app.ads3.BannerSize
import app.ads3.NormalStyle
import android.util.Log
import banner.BannerAdConfig
import banner.BannerAdLoader

// onCreate, the online non-premium branch, after adContainer is made visible (needs the banner classes and R.string.banner_ad_id_lang):
            val adUnitId = getString(R.string.banner_ad_id_lang)
            val config = BannerAdConfig(adUnitId, true, NormalStyle, BannerSize.ADAPTIVE)
            val bannerAdLoader = BannerAdLoader(this, this, config)
            bannerAdLoader.attachTo(adContainer!!)
            Log.d("AdmobBanner", "Requesting banner ad: " + config.adUnitId)
            bannerAdLoader.loadAd { }
