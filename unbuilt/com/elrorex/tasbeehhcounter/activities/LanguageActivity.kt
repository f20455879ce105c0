/*
 * Shows a two-column grid of language choices and marks the stored language. On Done it stores the
 * language the user tapped, then leaves for MainActivity. Leaving goes through AdManager.showAd,
 * whose completion block records that the language screen has been shown and starts MainActivity
 * with task flags chosen by the "isS" intent extra. While the screen is alive, it installs an ad
 * listener on MyApp that re-runs the native ad setup; onDestroy swaps that listener out only if it
 * is still the one installed here.
 */
package com.elrorex.tasbeehhcounter.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.internal.play_billing.j0_2
import com.elrorex.tasbeehhcounter.adapters.LanguageAdapter
import com.elrorex.tasbeehhcounter.ads.AdManager
import com.elrorex.tasbeehhcounter.base.BaseActivity
import com.elrorex.tasbeehhcounter.databinding.ActivityLanguageBinding
import com.elrorex.tasbeehhcounter.listeners.AdLoadListener
import com.elrorex.tasbeehhcounter.models.LanguageItem
import com.elrorex.tasbeehhcounter.prefs.AppPrefs
import com.elrorex.tasbeehhcounter.utils.MyApp
import com.elrorex.tasbih.counter.tasbeehhcounter.R

class LanguageActivity : BaseActivity() {
    private val binding: ActivityLanguageBinding
            by lazy { ActivityLanguageBinding.inflate(layoutInflater) }

    /**
     * Remembers the listener this instance put on MyApp, so onDestroy can tell whether a later
     * instance has since replaced it.
     */
    private var ownAdLoadListener: AdLoadListener? = null

    private fun launchMainAct() {
        // The trailing block is handed to showAd, so saving the flag, starting MainActivity and
        // finishing happen only when showAd invokes it.
        AdManager.getInstance(this)?.showAd(
            this,
            binding.root.findViewById<View>(R.id.viewBlack),
            binding.root.findViewById<View>(R.id.viewLoading)
        ) {
            val appPrefs = sharedPrefs!!
            appPrefs.context.getSharedPreferences(appPrefs.prefsName, 0).edit()
                .putBoolean("showLangFirstTime", true).apply()
            // Without "isS" the new MainActivity replaces the whole task, so Back cannot return
            // here; with it, MainActivity is started on top of the existing stack.
            if (!intent.getBooleanExtra("isS", false)) {
                startActivity(Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            } else {
                startActivity(Intent(this, MainActivity::class.java))
            }
            finish()
        }
    }

    override fun onBackPressed() {
        // With "isS" set, Back takes the same ad-then-MainActivity path as Done instead of just
        // closing this screen.
        if (intent.getBooleanExtra("isS", false)){
        launchMainAct()}
        else{
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val prefs = AppPrefs(this)

        binding.rvLanguage.layoutManager =
            GridLayoutManager(this, 2)

        // Stays null until the adapter reports a tap, so pressing Done without a tap writes
        // nothing and keeps the stored code.
        var selectedLang: LanguageItem? = null
        val savedCode = prefs.languageCode()

        val languages = mutableListOf<LanguageItem>().apply {
            add(LanguageItem("en", R.drawable.flag_en, "English\n" ))
            add(LanguageItem("ar", R.drawable.flag_ar, "Arabic\n(عربي)"))
            add(LanguageItem("es", R.drawable.flag_es, "Spanish\n(Española)"))
            add(LanguageItem("fa", R.drawable.flag_fa, "Persian\n(فارسي)"))
            add(LanguageItem("fr", R.drawable.flag_fr, "French\n(Français)"))
            add(LanguageItem("hi", R.drawable.flag_hi, "Hindi\n(हिन्दी)"))
            add(LanguageItem("ms", R.drawable.flag_ms, "Malay\n(Melayu)"))
            add(LanguageItem("ru", R.drawable.flag_ru, "Russian\n(Русский)"))
            add(LanguageItem("tr", R.drawable.flag_tr, "Turkish\n(Türkçe)"))
            add(LanguageItem("vi", R.drawable.flag_vi, "Vietnamese\n(Tiếng Việt)"))
            add(LanguageItem("uz", R.drawable.flag_uz, "uzbek\n(o'zbek)"))
            add(LanguageItem("in", R.drawable.flag_in, "Indonesian\n(Indonesia)"))
        }

        // For example, a stored "fa" gives index 3; an unknown or unset code gives -1, and the
        // else branch marks English.
        val savedIndex = languages.indexOfFirst { it.code == savedCode }

        // Mark the saved language, falling back to the first entry
        if (savedIndex != -1 && languages.isNotEmpty() && savedIndex < languages.size) {
            languages[savedIndex].selected = true
        } else {
            languages[0].selected = true
        }

        val immutableLanguages = languages.toList()

        val adapter = LanguageAdapter(this, immutableLanguages) {
            selectedLang = it
        }
        binding.rvLanguage.adapter = adapter

        binding.txtDone.setOnClickListener {
            selectedLang?.let {
                prefs.context.getSharedPreferences(prefs.prefsName, 0).edit()
                    .putString("lang_code", it.code).apply()
            }
            launchMainAct()
        }

        j0_2.a(binding.flNative, this)
        binding.imgBack.setOnClickListener { onBackPressed() }
        (applicationContext as MyApp).adLoadListener = object : AdLoadListener {
            override fun onAdLoaded() {
                Log.d("TAG_ad-", "onAdLoaded: ....1")
                // Posting through runOnUiThread keeps the view work on the main thread whatever
                // thread calls onAdLoaded.
                runOnUiThread {
                    j0_2.a(binding.flNative, this@LanguageActivity)
                }
            }
        }
        ownAdLoadListener = (applicationContext as MyApp).adLoadListener
    }

    override fun onDestroy() {
        val app = applicationContext as MyApp
        // The identity check leaves a newer LanguageActivity's listener in place; the no-op
        // replacement drops the app's reference to this activity and its binding.
        if (ownAdLoadListener != null && app.adLoadListener === ownAdLoadListener) {
            app.adLoadListener = object : AdLoadListener {
                override fun onAdLoaded() {}
            }
        }
        ownAdLoadListener = null
        super.onDestroy()
    }
}
