package app.ads2

import adload.AdLoadOutcome
import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import app.ads.model.LoadedNativeAd
import app.ads.nativead.AdConfig
import app.ads.nativead.NativeAdConfig
import ads.loader.BaseAdLoader
import ads.loader.HighFloorAdLoader
import ads.loader.SingleAdLoader
import app.ads.multifloor.AdConfigLimited
import placement.AdKeyResolver
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import app.lansalor.async.DispatchingFunction1

class NativeAdPreloader {

    companion object {
        @Volatile
        private var instance: NativeAdPreloader? = null

        /**
         * Every call locks the companion object, so concurrent first calls still create only one
         * instance.
         */
        @JvmStatic
        fun getInstance(): NativeAdPreloader =
            synchronized(this) {
                instance ?: NativeAdPreloader().also { instance = it }
            }

        // Генерация ключа для кэша Native на основе конфигурации
        @JvmStatic
        fun getAdKey(adConfig: AdConfig): String = adConfig.adId

        /** True when a preload was started for the key. */
        @JvmStatic
        fun isPreloaded(adKey: String) = getInstance().preloads.containsKey(adKey)

        /** True when any key was preloaded. */
        @JvmStatic
        fun hasPreloaded() = getInstance().preloads.isNotEmpty()

        /** Preloads the native place of a first-open preload key. */
        @JvmStatic
        fun preload(context: Context, key: String) = preload(context, AdKeyResolver.resolve(key))

        @JvmStatic
        fun preload(context: Context, config: NativeAdConfig) =
            getInstance().preload(config.preloadKey, context, loaderFor(config.toAdConfig()), config.count)

        /** A high-floor config loads its two units in turn; any other loads its one id. */
        @JvmStatic
        fun loaderFor(config: AdConfig): BaseAdLoader =
            if (config is AdConfigLimited) {
                HighFloorAdLoader(config.adUnitIdHighFloor, config.adUnitIdAllPrice, config.getLimit())
            } else {
                SingleAdLoader(config.adId, config.getLimit())
            }
    }

    // Кэш очередей загрузки по ключу
    val preloads = HashMap<String, AdLoadQueue>()

    // Получение списка загруженных реклам
    fun getAds(adKey: String) = preloads[adKey]?.queue?.toList() ?: emptyList<Any>()

    // Ожидание получения рекламы при её запросе
    suspend fun awaitAd(adKey: String): LoadedNativeAd? = preloads[adKey]?.peek()?.ad

    fun hasAds(adKey: String): Boolean {
        // A key that was never preloaded returns false. A key that is loading counts as having ads
        // even while its queue is empty.
        val isLoading = preloads[adKey]?.isLoading?.get() ?:
                        return false
        return isLoading || preloads[adKey]?.queue?.isNotEmpty() ?: false
    }

    fun isLoading(adKey: String) =
        preloads[adKey]?.isLoading?.get() ?:
        false

    /**
     * Предзагрузка Native рекламы
     * @param preloadKey уникальный ключ для кэширования (например, для конкретной конфигурации экрана)
     * @param context контекст приложения
     * @param nativeLoadStrategy стратегия загрузки рекламы
     * @param buffer количество загрузок
     */
    fun preload(
        preloadKey: String,
        context: Context,
        nativeLoadStrategy: BaseAdLoader,
        buffer: Int
    ) {
        // Проверяем доступ к интернету
        val canRequest = runCatching {
            val connManager = context
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connManager
                .activeNetworkInfo
        }.getOrNull()?.isConnected == true
        if (canRequest) {

            // The entry is created on the first call for a key and reused afterwards, so its
            // counters accumulate across calls. It is created even when buffer is then rejected.
            val adState = preloads
                // получаем текущее состояние для данного ключа
                .getOrPut(preloadKey) {
                    AdLoadQueue(preloadKey)
                }

            // A buffer of zero or less throws IllegalArgumentException on the caller's thread,
            // before any coroutine starts.
            require(buffer > 0) { "Buffer must be greater than 0" }

            // Отмечаем запрос на загрузку
            adState.isRequesting.compareAndSet(false, true)

            // Запускаем корутину для выполнения загрузки
            adState.scope.launch {

                // проверка на текущую работу очереди загрузки
                if(adState.isLoading.get()){
                    adState.log("Waiting preload...")
                }

                // ждем завершения загрузки очереди
                withTimeoutOrNull(10_000) {
                    var i = 0
                    while (adState.isLoading.get()) {
                        delay(500)
                        i += 500
                        if(adState.isLoading.get() == false)
                            break
                        if(i > 10_000)
                            break
                    }
                }

                // фиксируем запуск работы
                adState.log("Starting preload...")

                // Если все предыдущие загрузки завершены, переходим в состояние предзагрузки
                if (adState.requestCount.get() == adState.queueSize.get()) {
                    adState.updateState(LoadState.PRELOADING)
                }

                // фиксируем количество загрузок
                adState.requestCount.addAndGet(buffer)

                // Отмечаем, что процесс загрузки начался
                adState.isLoading.set(true)

                // Запускаем цикл предзагрузки
                for (it in 0 until buffer) {

                    // Ставим флаг запуска загрузки
                    adState.isRequesting.set(true)

                    // Загрузка рекламы через стратегию загрузки
                    val loadResult = nativeLoadStrategy.loadAd(context)

                    // регистрируем результат
                    when(loadResult){
                        is AdLoadOutcome.Success -> {

                            // уведомляем о загрузке
                            adState.listeners.getAllListeners().forEach { it.onAdLoaded() }

                            // A success is queued only while completions have not overtaken
                            // requests.
                            if (adState.queueSize.get() <= adState.requestCount.get()) {

                                // добавляем объект в очереди
                                adState.queue.addLast(loadResult)
                                adState.logQueueSize()

                                // сохраняем результат отдельно
                                adState.updateState(AdState.Ready(loadResult.ad))

                                // уведомляем об успешной загрузке
                                loadResult.adHandle.addCallback(adState.listeners)
                                adState.log("Native loaded with result: $loadResult")
                            }
                        }
                        is AdLoadOutcome.Failure -> {
                            // уведомляем об ошибке загрузки
                            adState.listeners.onAdFailedToLoad(loadResult.error)
                            adState.log("Native (${loadResult.tag}) fail to load with message: ${loadResult.error?.getErrorMessage()}")
                        }
                    }

                    // Сброс флага запуска загрузки
                    adState.isRequesting.set(false)

                    // Проверка состояния очереди
                    if (adState.queueSize.get() <= adState.requestCount.get() &&
                        adState.queueSize.incrementAndGet() == adState.requestCount.get()) {
                        adState.updateState(LoadState.FINISHED)
                        adState.isLoading.set(false)
                    }
                }
            }
        }else{
            Log.d("NativeAdPreload", "Do not preload because canRequestLoad = $canRequest")
        }
    }
}
