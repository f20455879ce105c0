/*
 * Shows a one-column list of flagged languages, marks the row chosen last time, and leaves for the
 * next screen through saveLanguageAndContinue. The adapter callback only writes two locals that
 * the continue and back listeners read later, so nothing is stored unless a row was tapped.
 * saveLanguageAndContinue sets a first-time flag, starts MainActivity or MainOnboardingActivity
 * depending on the "isS" extra, finishes, then asks adManager to show an ad. A bottom banner is
 * requested only when a network is reported and the "USER_PREMIUM" flag in "lansalor_prefs" is
 * false.
 */
package com.elrorex.tasbeehhcounter.ui.activities

import app.lansalor.ui.LanguageAdapter
import app.ads3.BannerSize
import app.ads3.NormalStyle
import ads.interstitial.AdManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.banner.BannerAdRequest
import app.ads.banner.BannerAdLoader
import base.BaseActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import databinding.LanguageBinding
import model.LanguageItem
import app.lansalor.support.AppPrefs

class LanguageActivity : BaseActivity() {

    /**
     * Built on first use, which is the showAd call at the end of saveLanguageAndContinue.
     */
    val adManager: AdManager by lazy { AdManager() }
    /**
     * First accessed by setContentView in onCreate, so every later binding use sees the same
     * inflated views.
     */
    val binding: LanguageBinding by lazy {
        LanguageBinding.inflate(layoutInflater)
    }

    companion object {
        private const val DEFAULT_VALUE = 1 // Match your English position
    }

    fun saveLanguageAndContinue() {
        // appPrefs is asserted non-null, so it must already be set when this runs; the flag is
        // written in both navigation branches.
        appPrefs!!.prefs.edit().putBoolean("showLangFirstTime", true).apply()
        // With no "isS" extra (default false), MainActivity opens on a cleared task so back cannot
        // return here; with it, onboarding is pushed on top.
        if (!intent.getBooleanExtra("isS", false)) {
            startActivity(
                Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
            // Zero resources turn off the enter and exit animations.
            overridePendingTransition(0, 0)
        } else {
            startActivity(Intent(this, MainOnboardingActivity::class.java))
            overridePendingTransition(0, 0)
        }
        // finish only schedules destruction, so showAd below still gets this activity as its
        // context.
        finish()
        adManager.showAd(this)
    }

    /**
     * In the onboarding flow, back acts as continue and still moves forward; elsewhere it closes
     * the screen normally.
     */
    override fun onBackPressed() {
        // Check if this is MainOnboardingActivity flow
        if (intent.getBooleanExtra("isS", false)) {
            saveLanguageAndContinue()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(s: Bundle?) {
        super.onCreate(s)
        setContentView(binding.root)

        val prefs = AppPrefs(this)
        binding.recyclerView.layoutManager = GridLayoutManager(this, 1)

        // Both locals are captured by the adapter, continue and back lambdas; selectedPosition is
        // stored only after a tap has also set the code.
        var selectedLanguageCode: String? = null
        var selectedPosition = 1
        // With no saved key this is 1, the "English" row with flag_en.
        val savedPosition = prefs.prefs.getInt("lang_pos", DEFAULT_VALUE)

        val languages = arrayListOf(
            LanguageItem("fr", "French (Français)", R.drawable.flag_fr),
            LanguageItem("en", "English", R.drawable.flag_en),
            LanguageItem("hi", "Hindi (हिन्दी)", R.drawable.flag_hi),
            LanguageItem("es", "Spanish (Española)", R.drawable.flag_es),
            LanguageItem("zh", "Chinese (中国人)", R.drawable.ic_china),
            LanguageItem("pt", "Português (Portugal)", R.drawable.ic_portugal),
            LanguageItem("ru", "Russian (Русский)", R.drawable.flag_ru),
            LanguageItem("in", "Indonesian", R.drawable.flag_in),
            LanguageItem("fil", "Philippines (Filipino)", R.drawable.ic_philippines),
            LanguageItem("bn", "Bangali (বাঙালি)", R.drawable.ic_bangladesh),
            LanguageItem("pt", "Português (Brazil)", R.drawable.ic_brazil),
            LanguageItem("af", "Afrikaans", R.drawable.ic_african),
            LanguageItem("de", "German (Deutsch)", R.drawable.ic_german),
            LanguageItem("en", "Canada", R.drawable.ic_canada),
            LanguageItem("en", "English", R.drawable.flag_uk),
            LanguageItem("ko", "Korean (한국인)", R.drawable.ic_korean),
            LanguageItem("nl", "Dutch (Nederlands)", R.drawable.ic_netherland),
            LanguageItem("ar", "Arabic (عربي)", R.drawable.flag_ar),
            LanguageItem("fa", "Persian (فارسي)", R.drawable.flag_fa),
            LanguageItem("ms", "Malay (Melayu)", R.drawable.flag_ms),
            LanguageItem("tr", "Turkish (Türkçe)", R.drawable.flag_tr),
            LanguageItem("vi", "Vietnamese (Tiếng Việt)", R.drawable.flag_vi),
            LanguageItem("uz", "uzbek (o'zbek)", R.drawable.flag_uz),
        ).also {
            // The list has 23 rows; a saved 14 selects the second plain "English" row, while -1 or
            // 23 and above fall back to row 1.
            if(savedPosition != -1 && it.isNotEmpty() && savedPosition<it.size){
                it[savedPosition].isSelected=true
            }else{
                it[DEFAULT_VALUE].isSelected=true
            }
        }

        // Codes repeat ("pt" twice, "en" three times), so the position is kept alongside the code
        // to tell rows apart.
        binding.recyclerView.adapter = LanguageAdapter(this, languages.toList()) { language: LanguageItem, position: Int ->
            selectedLanguageCode = language.languageCode
            selectedPosition = position
        }

        binding.continueButton.setOnClickListener {
            // With no tap since opening, neither preference changes and the screen still
            // continues.
            selectedLanguageCode?.let { code ->
                prefs.languageCode = code
                prefs.prefs.edit().putInt("lang_pos", selectedPosition).apply()
            }
            saveLanguageAndContinue()
        }

        val adContainer: FrameLayout? = binding.adContainer
        // The premium flag is read from the separate "lansalor_prefs" file, not from AppPrefs.
        val sharedPreferences = getSharedPreferences("lansalor_prefs", Context.MODE_PRIVATE)
        // A failing connectivity check is treated as online
        val isOnline = try {
            val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            true
        }
        // The banner is shown only when online and the user is not premium
        if (isOnline && !sharedPreferences.getBoolean("USER_PREMIUM", false)) {
            // The container is made visible before the loader is attached to it.
            adContainer?.visibility = View.VISIBLE
            val adUnitId = getString(R.string.banner_ad_id_lang)
            // Adaptive sizing lets the banner match the container width.
            val config = BannerAdRequest(adUnitId, true, NormalStyle.INSTANCE, BannerSize.ADAPTIVE)
            val bannerAdLoader = BannerAdLoader(this, this, config)
            bannerAdLoader.attachTo(adContainer!!)
            Log.d("AdmobBanner", "Requesting banner ad: " + config.adUnitId)
            // The load callback is empty, so success or failure leaves the container visible
            // either way.
            bannerAdLoader.loadAd { }
        } else {
            // GONE removes the container from layout so it takes no space.
            adContainer?.visibility = View.GONE
        }

        binding.backButton.setOnClickListener {
            // Unlike the continue button, this stores only the code and leaves "lang_pos"
            // unchanged.
            selectedLanguageCode?.let { prefs.languageCode = it }
            saveLanguageAndContinue()
        }
    }

}
