// Parked from src/main/java/app/splash/SplashActivity2.java (onCreate): SplashCallback is missing
// and nothing reads SplashManager.splashCallback.
        SplashManager.INSTANCE.splashCallback = new SplashCallback(this, 0);
