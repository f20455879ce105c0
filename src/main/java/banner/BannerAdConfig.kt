package banner

/** The names the app language screen gives the banner place and its request. */
typealias BannerAdConfig = app.ads.banner.BannerAdRequest
typealias BannerAdLoader = app.ads.banner.BannerAdLoader
