/*
 * Static helpers for ads and app setup: a single-thread executor with a shutdown hook, dp-to-pixel
 * conversion, a cycle check over Component dependencies, hashing of the app's signing
 * certificates, RSA public-key decoding and SHA256withRSA verification, a key fetch that blocks
 * for up to five seconds, and ad-ID checks that return an AdError. No method here reads or writes
 * the uiModeManager field or any other shared state, so the methods can be called in any order.
 */
package app.ads.util

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import com.applovin.impl.gu
import com.facebook.u_2
import com.google.android.gms.ads.AdError
import components.Component
import components.ComponentNode
import components.Dependency
import components.DependencyCycleException
import components.ProvidedKey
import hooks.ExecutorShutdownHook
import java.net.URL
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Ref
import threads.NamedThreadFactory
import util.ViewFinder

object AdsUtils {
    @JvmStatic
    fun newCrashlyticsExecutor(name: String): ExecutorService {

        // One core and one maximum thread with an unbounded queue run tasks one at a time in
        // submission order. DiscardPolicy drops rejected tasks without an error, and with an
        // unbounded queue rejection happens only after shutdown. The unconfigurable wrapper stops
        // callers from casting back to ThreadPoolExecutor to resize the pool.
        val executorService = Executors.unconfigurableExecutorService(
            ThreadPoolExecutor(
                1,
                1,
                0L,
                TimeUnit.MILLISECONDS,
                LinkedBlockingQueue(),
                NamedThreadFactory(name, AtomicLong(1)),
                ThreadPoolExecutor.DiscardPolicy()
            )
        )

        // Every call registers its own JVM shutdown hook, which runs ExecutorShutdownHook for this
        // executor.
        Runtime.getRuntime().addShutdownHook(
            Thread(
                ExecutorShutdownHook(name, executorService, TimeUnit.SECONDS),
                "Crashlytics Shutdown Hook for $name"
            )
        )

        return executorService
    }

    @JvmStatic
    fun dpToPx(context: Context, dpValue: Float): Int {
        val r: Resources? = context.resources ?: return 0
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
        // density 1.5 gives 15.0, so 15; 3 dp gives 4.5 + 0.5, so 5. A missing Resources returns
        // 0.
        val px =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, r!!.displayMetrics)
        return (px + 0.5f).toInt()
    }

    @JvmStatic
    fun resolveDependencyOrder(list: ArrayList<Component>) {
        // Maps each ProvidedKey to the nodes that provide it; the key's flag is true for
        // components whose type is not 0.
        val componentsNeeding: MutableMap<ProvidedKey, MutableSet<ComponentNode>> = HashMap(list.size)

        val allDependencies: MutableSet<ComponentNode> = HashSet()
        for (component in list) {
            val node = ComponentNode(component)
            for (anInterface in component.providedInterfaces) {
                val needed = ProvidedKey(
                    anInterface, component.type != 0
                )
                if (!componentsNeeding.containsKey(needed)) {
                    componentsNeeding[needed] = HashSet()
                }
                val componentsProvides = componentsNeeding[needed]
                // A second provider is rejected only for the type-0 key form, because type-0
                // components all build keys with the flag false; other keys gather any number of
                // providers.
                if (!componentsProvides!!.isEmpty() && component.type == 0) {
                    throw IllegalArgumentException(String.format("Multiple components provide %s.", anInterface))
                }
                componentsProvides.add(node)
            }
        }

        for (componentsProvides: MutableSet<ComponentNode>? in componentsNeeding.values) {
            for (node: ComponentNode in componentsProvides!!) {
                for (dependency: Dependency in node.component.dependencies) {
                    // Only dependencies with injection 0 become edges, and a dependency with no
                    // registered provider is skipped rather than reported.
                    if (dependency.injection == 0) {
                        val requiredDependencies =
                            componentsNeeding[ProvidedKey(
                                dependency.anInterface, dependency.type == 2
                            )]
                                ?: continue
                        for (requiredNode: ComponentNode in requiredDependencies) {
                            // Edges go both ways: the consumer lists the provider in dependencies,
                            // and the provider lists the consumer in dependents.
                            node.dependencies.add(requiredNode)
                            requiredNode.dependents.add(node)
                        }
                    }
                }
            }
            allDependencies.addAll(componentsProvides)
        }

        // Kahn's algorithm starts from nodes that nothing depends on. For example, if A depends on
        // B, A is ready first; removing A leaves B with no dependents, so B follows and counter
        // reaches 2.
        val ready: MutableSet<ComponentNode> = HashSet()
        for (node: ComponentNode in allDependencies) {
            if (node.dependents.isEmpty()) {
                ready.add(node)
            }
        }

        var counter = 0
        while (!ready.isEmpty()) {
            val releaseable = ready.iterator().next()
            ready.remove(releaseable)
            counter++
            for (dependant: ComponentNode in releaseable.dependencies) {
                dependant.dependents.remove(releaseable)
                if (dependant.dependents.isEmpty()) {
                    ready.add(dependant)
                }
            }
        }

        // The method only validates and returns no order. If every component was released, the
        // graph has no cycle.
        if (counter == list.size) {
            return
        }
        val circularDependencies: MutableList<Component> = ArrayList()
        for (node: ComponentNode in allDependencies) {
            // Nodes still holding both dependents and dependencies are stuck in or between cycles.
            // For example, if A and B depend on each other, neither is ever ready, counter stays 0
            // and both are reported.
            if (node.dependents.isNotEmpty() && node.dependencies.isNotEmpty()) {
                circularDependencies.add(node.component)
            }
        }
        throw DependencyCycleException(circularDependencies)
    }

    @JvmStatic
    fun getAppSignatureHash(context: Context): String {
        try {
            val info = context.packageManager.getPackageInfo(
                context.packageName, PackageManager.GET_SIGNATURES
            )
            val signatures = info.signatures
            val sb = StringBuilder()
            val md = MessageDigest.getInstance("SHA1")
            // digest() resets the MessageDigest, so each certificate is hashed on its own.
            // Base64.DEFAULT adds a line break to each encoded hash, and a colon separates the
            // entries.
            for (signature in signatures) {
                md.update(signature.toByteArray())
                sb.append(Base64.encodeToString(md.digest(), Base64.DEFAULT)).append(":")
            }
            if (sb.isNotEmpty()) {
                // Removes the colon after the last entry; with no signatures the result stays
                // empty.
                sb.setLength(sb.length - 1)
            }
            return sb.toString()
        } catch (e: PackageManager.NameNotFoundException) {
            return ""
        } catch (e: NoSuchAlgorithmException) {
            return ""
        }
    }

    @JvmStatic
    fun decodePublicKey(encodedKey: String): PublicKey {
        // Removes PEM header, footer and newlines so that only Base64 of an X.509
        // SubjectPublicKeyInfo remains. Bad Base64 or a non-RSA key throws to the caller.
        val sanitizedKey = encodedKey
            .replace("\n", "").replace("-----BEGIN PUBLIC KEY-----", "")
            .replace("-----END PUBLIC KEY-----", "")
        val keyBytes =
            Base64.decode(sanitizedKey, Base64.DEFAULT)
        val spec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        return keyFactory.generatePublic(spec)
    }

    @JvmStatic
    fun fetchOpenIdKey(kid: String): String? {
        var url = URL("https", "www." + u_2.q, "/.well-known/oauth/openid/keys/")
        val sem = ReentrantLock()
        val sem_cond: Condition = sem.newCondition()
        val result = Ref.ObjectRef<Any>()
        // Hands the URL, the shared result holder, kid, lock and condition to a task on another
        // executor.
        u_2.d().execute(gu(url, result, kid, sem, sem_cond))
        sem.lock()
        try {
            // Blocks the calling thread for up to 5000 ms waiting on the condition. The result is
            // read afterwards whether or not a signal came, so it is null if nothing was stored in
            // time.
            sem_cond.await(5000, TimeUnit.MILLISECONDS)
        } finally {
            sem.unlock()
        }
        return result.element as String?
    }

    const val DEFAULT_FLAGS = 0
    @JvmField
    var uiModeManager: UiModeManager? = null


    @JvmStatic
    fun isMutatingMethod(method: String): Boolean {
        // The match is case-sensitive, so "get", OPTIONS, POST and any other string count as
        // mutating.
        return method != "GET" && method != "HEAD"
    }

    @JvmStatic
    fun checkAdIds(unitId: String?, adId: String?): AdError? {
        // TextUtils.isEmpty treats null and "" alike. The unit ID is checked before the placement
        // ID, so only the first failure (code 101) is returned and logged.
        if (TextUtils.isEmpty(unitId)) {
            val error: AdError = ViewFinder.createAdError(
                101,
                "Missing or invalid ad Unit ID configured for this ad source instance in the AdMob or Ad Manager UI."
            )
            Log.e("a", error.toString())
            return error
        }
        if (TextUtils.isEmpty(adId)) {
            val error: AdError = ViewFinder.createAdError(
                101,
                "Missing or invalid Placement ID configured for this ad source instance in the AdMob or Ad Manager UI."
            )
            Log.e("a", error.toString())
            return error
        }
        return null
    }

    @JvmStatic
    fun checkBiddingIds(unitId: String?, adId: String?, token: String?): AdError? {
        val error = checkAdIds(unitId, adId)
        if (error != null) {
            return error
        }
        // Checked only after both IDs pass; a missing token returns code 103 and is logged as a
        // warning, not an error.
        if (TextUtils.isEmpty(token)) {
            val error = ViewFinder.createAdError(103, "Missing or invalid Mintegral bidding signal in this ad request.")
            Log.w("a", error.toString())
            return error
        }
        return null
    }

    @JvmStatic
    fun verifySignature(publicKey: PublicKey?, signedData: String, signature: String): Boolean {
        return try {
            val sig = java.security.Signature.getInstance("SHA256withRSA")
            sig.initVerify(publicKey)
            sig.update(signedData.toByteArray(Charsets.UTF_8))
            // The signature is expected in the URL-safe Base64 alphabet, using - and _. Any
            // exception, including a null key, a malformed signature or a missing algorithm,
            // yields false instead of propagating.
            val signatureBytes = Base64.decode(signature, Base64.URL_SAFE)
            sig.verify(signatureBytes)
        } catch (e: Exception) {
            false
        }
    }
}
