// Parked from src/main/java/app/lansalor/async/ComponentFactory.kt: the kinds whose owners are not
// built (library internals, bindings of later screens, statistics navigation). Their missingView
// stands in the built file.

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.g1_2
import androidx.lifecycle.u1_2
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.AchievementsActivty
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.LevelRequirementsActivity
import com.elrorex.tasbeehhcounter.analysis.ui.activitess.ProfileActivity
import com.elrorex.tasbeehhcounter.ui.activities.LanguageActivity
import com.elrorex.tasbih.counter.tasbeehhcounter.R
import app.ui.binding.LevelRequirementsBinding
import app.ui.binding.ProfileBinding
import app.ui.binding.LanguageBinding
import app.onboarding.OnboardingFragment
import app.firstopen.onboarding.FirstOpenOnboardingFragment
import app.stats.DataAnalysisFragment
import app.ads.config.HighFloorAdConfig
import ads.loader.HighFloorAdLoader
import ads.loader.SingleAdLoader
import app.base.ViewFinder
import app.work.MigrationContainer
import app.sqlite.DatabaseHelper
import app.sqlite.DatabaseBuilder
import app.init.SupportQuery
import app.database.DatabaseHolder
import app.message.PagerDotsLinker
import app.message.PagerDotsCallback
import java.io.File
import java.security.cert.X509Certificate
import app.screen.ScreenType
import app.ads.DefaultScreenFragment
import app.ads.serial.PolymorphicKind
import app.ads.serial.PolymorphicSerializer
import app.ads.serial.SerialDescriptorImpl
import app.ads.serial.builder.SerialDescriptors
import app.ads.serial.module.PolymorphicModule
import app.net.tls.HandshakeState
import app.collections.CollectionUtils
import app.runtime.Assertions

/**
 * Shared lazy initializer: [kind] selects which value is produced for [target].
 */
    fun getScreenType(): ScreenType {
        val extras: Bundle? = when (kind) {
            8 -> (target as FirstOpenOnboardingFragment).getArguments()
            11 -> (target as OnboardingFragment).arguments
            12 -> (target as app.onboarding3.ScreenFragment).arguments
            else -> (target as DefaultScreenFragment).arguments
        }
        // Throws in both cases, when the fragment has no arguments Bundle and when the Bundle
        // lacks the key, so callers never receive null.
        return extras?.getParcelable<ScreenType>("ARG_SCREEN_TYPE") ?: throw IllegalArgumentException("No arguments for ARG_SCREEN_TYPE")
    }

    /**
     */
            }
            }
        }
    }

    /**
     */
            0 -> {
                val holder = target as DataStoreHolder
                val file = holder.fileProvider.invoke()
                // The registry key is this absolute path string, so the duplicate check compares
                // paths exactly as File.absolutePath spells them.
                val canonicalPath = file.absolutePath
                // The contains check and the add happen under one lock, so two callers on the same
                // file cannot both pass the check before either registers the path. A second
                // registration throws and leaves the existing entry as it is.
                synchronized(DataStoreHolder.lock) {
                    if (DataStoreHolder.activeFiles.contains(canonicalPath)) {
                        throw IllegalStateException(
                            "There are multiple DataStores active for the same file: " +
                                "$file. You should either maintain your DataStore as a singleton or confirm " +
                                "that there is no two DataStore's active on the same file (by confirming " +
                                "that the scope is cancelled)."
                        )
                    }
                    DataStoreHolder.activeFiles.add(canonicalPath)
                }
                file
            }
            1 -> g1_2.d(target as u1_2)
            2 -> {
                val query = target as SupportQuery
                val sql = query.sql()
                val holder = query.database as DatabaseHolder
                // Both checks run before writableDatabase is fetched, so if either throws, this
                // call opens no database and compiles nothing.
                holder.assertNotMainThread()
                holder.assertNotSuspendingTransaction()
                holder.openHelper().writableDatabase.compileStatement(sql)
            }
            3 -> {
                val builder = target as DatabaseBuilder
                // The no-backup directory is used only when a name exists and the flag is set.
                // Otherwise the name, including null, goes to the helper unchanged. For example,
                // name "app.db" with the flag on becomes the absolute path of
                // noBackupFilesDir/app.db.
                val helper = if (builder.name != null && builder.useNoBackupFilesDir) {
                    val ctx = builder.context
                    val file = File(ctx.getNoBackupFilesDir(), builder.name)
                    DatabaseHelper(builder.context, file.absolutePath, MigrationContainer(null, 15), builder.callback, builder.allowDataLoss)
                } else {
                    DatabaseHelper(builder.context, builder.name, MigrationContainer(null, 15), builder.callback, builder.allowDataLoss)
                }
                // Applied to the helper before it is returned, so the setting is already in place
                // when a caller first opens the database.
                helper.setWriteAheadLoggingEnabled(builder.writeAheadLogging)
                helper
            }
            4 -> {
                val config = (target as NativeAdLoader).config
                // A high-floor config supplies two ad unit ids to one loader, while any other
                // config uses its single adId. Both take the same limit from the config.
                if (config is HighFloorAdConfig) {
                    HighFloorAdLoader(config.adUnitIdHighFloor, config.adUnitIdAllPrice, config.getLimit())
                } else {
                    SingleAdLoader(config.adId, config.getLimit())
                }
            }
            // Kinds 6 and 7 differ only inside getOnboardingPage: the expected fragment type and
            // the null fallback.
            // Kinds 8 to 12 each read from their own fragment type. Kind 13 lands in the else
            // branch of getScreenType and expects a DefaultScreenFragment.
            8, 11, 12, 13 -> getScreenType()
            // performNavigation returns nothing, so Unit is returned to fit the Any? result of
            // invoke.
            14 -> {
                performNavigation()
                Unit
            }
            20 -> {
                val inflater = (target as LanguageActivity).getLayoutInflater()
                val view = inflater.inflate(R.layout.activity_language, null as ViewGroup?, false)
                val flNative = ViewFinder.findChildViewById(R.id.flNative, view) as FrameLayout? ?: missingView(R.id.flNative, view)
                val imgBack = ViewFinder.findChildViewById(R.id.imgBack, view) as ImageView? ?: missingView(R.id.imgBack, view)
                val llToolbar = ViewFinder.findChildViewById(R.id.llToolbar, view) as LinearLayout? ?: missingView(R.id.llToolbar, view)
                val rvLanguage = ViewFinder.findChildViewById(R.id.rvLanguage, view) as RecyclerView? ?: missingView(R.id.rvLanguage, view)
                val shimmerContainerNative = ViewFinder.findChildViewById(R.id.shimmer_container_native, view) as ShimmerFrameLayout? ?: missingView(R.id.shimmer_container_native, view)
                val txtDone = ViewFinder.findChildViewById(R.id.txtDone, view) as TextView? ?: missingView(R.id.txtDone, view)
                // Same rule as above for the language layout root.
                val constraintLayout = view as ConstraintLayout
                LanguageBinding(constraintLayout, flNative, imgBack, rvLanguage, txtDone)
            }
            22 -> {
                Assertions.fromArray(target as Array<Any?>)
            }
            23 -> {
                val module = target as PolymorphicModule
                // The descriptor uses the fixed serial name "kotlinx.serialization.Polymorphic"
                // with PolymorphicKind and no type parameters. The module's context travels with
                // the serializer.
                PolymorphicSerializer(
                    SerialDescriptors.build("kotlinx.serialization.Polymorphic", PolymorphicKind, arrayOf(), DispatchingFunction1(module, 27)),
                    module.context
                )
            }
            24 -> {
                val pair = target as SerialDescriptorImpl
                SerialDescriptors.compute(pair, pair.parameters)
            }
                // Throws NullPointerException when no handshake is recorded, instead of returning
                // an empty list.
                val handshake = (target as HandshakeState).handshake!!
                val items = handshake.certificates() as Iterable<*>
                // This value is only an initial capacity for the list. The ArrayList grows if more
                // items follow.
                val mapped = CollectionUtils.sizeOrDefault(items, 10)
                val out = ArrayList<X509Certificate>(mapped)
                for (certificate in items) {
                    // Every element must be an X509Certificate, or the cast throws
                    // ClassCastException partway through the copy.
                    out.add(certificate as X509Certificate)
                }
                // The result is a new list filled here, not the iterable returned by
                // certificates().
                out
            }
        }
    }

    /**
     * Kind 14 posts a callback, kind 15 opens the level screen with its figures, and any other
     * kind (18) opens the achievements screen.
     */
    fun performNavigation() {
        when (kind) {
            14 -> {
                val linker = target as PagerDotsLinker
                linker.post(PagerDotsCallback(linker, 3))
            }
        }
    }

}
