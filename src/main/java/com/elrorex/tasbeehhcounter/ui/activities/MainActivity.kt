package com.elrorex.tasbeehhcounter.ui.activities

import android.app.ActivityManager
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ads.banner.BannerAdUtils
import ads.interstitial.AdManager
import ads.interstitial.ShowInterstitialAd
import app.ads.banner.BannerAdLoader
import app.lansalor.support.AddressLookupHandler
import app.lansalor.support.AppPrefs
import app.lansalor.support.GeocodeTask
import app.lansalor.support.LocationTracker
import app.lansalor.ui2.BooleanCallback
import app.lansalor.ui2.LocationArgs
import app.lansalor.ui2.MainLayoutProvider
import app.lansalor.ui2.MainNavClickListener
import app.prayer.PrayerTimes
import app.ui.binding.MainActivityBinding
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TimeZone

/**
 * The app's main screen: the bottom menu (counter, home, settings) swaps fragments in
 * containerFram; the location found here gives the prayer times the tabs show.
 */
class MainActivity : AppCompatActivity() {

    companion object {
        const val INIT_VALUE = 0
    }

    val lazyBinding: Lazy<Any> = lazy(MainLayoutProvider(this, 0))
    val binding: MainActivityBinding get() = lazyBinding.value as MainActivityBinding
    val isLowram: Boolean get() = (getSystemService(ACTIVITY_SERVICE) as ActivityManager).isLowRamDevice
    val geocoder: Geocoder by lazy { Geocoder(this) }

    /** Told when the location and prayer times have been updated (the home or prayer screen). */
    var locationListener: BooleanCallback? = null
    /** The name the location step's reply (MainLayoutProvider kind 1) reads [locationListener] by. */
    val resultListener get() = locationListener
    var currentLocation: Location? = null
    var prayerTimes: PrayerTimes? = null
    var timeZone: String = TimeZone.getDefault().id
    /** Set by replaceFragment for the next showFragment only. */
    private var keepOnBack = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        findViewById<View>(R.id.menuLansalor).setOnClickListener(MainNavClickListener(this, 0))
        findViewById<View>(R.id.menuHome).setOnClickListener(MainNavClickListener(this, 1))
        findViewById<View>(R.id.menuSettings).setOnClickListener(MainNavClickListener(this, 2))
        if (savedInstanceState == null) findViewById<View>(R.id.menuHome).performClick()
        // The banner under the screens and the first interstitial between actions; premium users
        // get neither.
        BannerAdLoader.showIn(this, this, binding.includeLayout.flBanner)
        if (AppPrefs(this).isUserPremium() != true) lifecycleScope.launch { ShowInterstitialAd(this@MainActivity).run() }
    }

    fun showFragment(fragment: Fragment, tag: String) {
        val transaction = supportFragmentManager.beginTransaction().replace(R.id.containerFram, fragment, tag)
        if (keepOnBack) transaction.addToBackStack(tag)
        keepOnBack = false
        transaction.commit()
    }

    /** Shows the bottom-menu screen of [code] as a tap on its item does; [addToBackStack] keeps the current one for Back. */
    fun replaceFragment(code: Int, addToBackStack: Boolean) {
        keepOnBack = addToBackStack
        MainNavClickListener(this, code).onClick(null)
    }

    fun resetMenuItems() {
        for (id in intArrayOf(R.id.menuLansalor, R.id.iconLansalor, R.id.textLansalor, R.id.menuHome, R.id.iconHome,
            R.id.textHome, R.id.menuSettings, R.id.iconSettings, R.id.textSettings)) findViewById<View>(id).isSelected = false
    }

    fun selectMenuItem(menu: Int, icon: Int, text: Int) {
        for (id in intArrayOf(menu, icon, text)) findViewById<View>(id).isSelected = true
    }

    /** After a user action: the interstitial, if one is due, then [intent]'s screen, if any. */
    fun navigate(intent: Intent?) {
        AdManager.showAd(this) { intent?.let { startActivity(it) } }
    }

    /** The statistics screen's name for [navigate]; the counters' are n, redirectToCounterWithText and refresh. */
    fun openScreen(intent: Intent) = navigate(intent)

    fun n(intent: Intent?) = navigate(intent)

    fun redirectToCounterWithText(intent: Intent?) = navigate(intent)

    fun refresh(intent: Intent?) = navigate(intent)

    /** Back with no back-stack entry goes home from every screen but Home; on Home it leaves as usual. */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val tag = supportFragmentManager.findFragmentById(R.id.containerFram)?.tag
        if (supportFragmentManager.backStackEntryCount == 0 && tag != "home") replaceFragment(1, false)
        else super.onBackPressed()
    }

    /** The screen that asked hears the answer; a location permission granted looks the location up again. */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        supportFragmentManager.findFragmentById(R.id.containerFram)?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.indices.any { permissions[it].endsWith("_LOCATION") && grantResults[it] == PackageManager.PERMISSION_GRANTED }) requestLocation()
    }

    /** Finds the device's location; the result comes back to [locationListener]. */
    fun requestLocation() {
        onLocationResult(LocationTracker(this).lastLocation)
    }

    /**
     * A null result falls back to the coordinates saved by the last successful result.
     */
    fun onLocationResult(p1: Location?) {
        if (p1 != null) {
            val activity = this
            activity.currentLocation = p1
            // Saved here so that a later null location can restore them.
            BannerAdUtils.putDoublePref(activity, "LOCATION_LAT", p1.latitude)
            BannerAdUtils.putDoublePref(activity, "LOCATION_LONG", p1.longitude)
            activity.handleLocation(p1, MainLayoutProvider(activity, 1))
        } else {
            val activity = this
            val loc = Location("provider")
            activity.currentLocation = loc
            loc.latitude = BannerAdUtils.getDouble(activity.applicationContext, "LOCATION_LAT")
            // currentLocation is the same object as loc, so both coordinates land on one Location.
            activity.currentLocation!!.longitude = BannerAdUtils.getDouble(activity.applicationContext, "LOCATION_LONG")
            activity.handleLocation(activity.currentLocation!!, MainLayoutProvider(activity, 2))
        }
    }

    /** Looks up city and country of [location] off the main thread; AddressLookupHandler stores them and the prayer times, then runs [done]. */
    fun handleLocation(location: Location, done: MainLayoutProvider) {
        lifecycleScope.launch {
            val addresses = withContext(Dispatchers.IO) { GeocodeTask(this@MainActivity, location.latitude, location.longitude).call() }
            AddressLookupHandler(LocationArgs(this@MainActivity, location, done), 0).invoke(addresses)
        }
    }
}
