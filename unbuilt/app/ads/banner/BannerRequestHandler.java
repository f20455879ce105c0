// Parked from src/main/java/app/ads/banner/BannerRequestHandler.java (invokeSuspend, in both the
// Interstitial and the Rewarded branch, after wantsAd is set): the look-up of the place's entry in
// the library's banner preload cache (CacheHolder, keyPreload); nothing in the app preloads banners.

            String bannerAdID = owner.keyPreload;

            CacheHolder cacheHolder = owner.cacheHolder;

            cacheHolder.getClass();
            Assertions.checkNotNullParameter(bannerAdID, "keyPreload");
            com.mbridge.msdk.activity.a_2.t(cacheHolder.entries.get(bannerAdID));
