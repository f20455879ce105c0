/*
 * Serves three startup callbacks and one builder from a single stored Context. create hands out
 * SQLite open helpers whose database lives in the no-backup directory. load runs emoji metadata
 * loading on a one-thread background pool. The install-referrer callbacks log tracking events.
 * buildComponents wires clocks, an event store, a scheduler and an uploader into a
 * RuntimeComponent. create, buildComponents and onInstallReferrerRead all read the context field,
 * so it must be set first, through a constructor or the public field.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.core.Coordinator;

import checks.Assertions;

import com.adjust.sdk.GooglePlayInstallReferrerDetails;
import com.adjust.sdk.OnGooglePlayInstallReferrerReadListener;
import com.facebook.login.b_2;

import creation.ContextBoundFactory;

import emoji.LoadRunnable;
import emoji.MetadataLoader;
import emoji.NamedThreadFactory;

import factory.IndexedFactory;

import framework.FrameworkOpenHelper;

import inject.CachedProvider;
import inject.InstanceProvider;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import loading.LoaderCallback;

import naming.ContextValueFactory;

import registry.RegistryFactory;

import runtime.CompositeFactory;
import runtime.ExecutorFactory;
import runtime.RuntimeComponent;

import scheduling.ClockConfigFactory;

import screen.ViewFinder;

import sqlite.OpenHelper;
import sqlite.OpenHelperCallback;
import sqlite.OpenHelperConfiguration;
import sqlite.OpenHelperFactory;

import store.StoreDefaults;

import supply.ValueSupplier;

import timing.TimeSources;

import upload.UploaderFactory;

public final class StartupInitializer implements OnGooglePlayInstallReferrerReadListener, MetadataLoader, OpenHelperFactory {
    public Context context;

    /**
     * Mode 1 stores the application context, which lives as long as the process, rather than the
     * context passed in; any other mode keeps the given context.
     */
    public StartupInitializer(Context context, int mode) {
        if (mode != 1) {
            this.context = context;
            return;
        }
        this.context = context.getApplicationContext();
    }

    /**
     * Leaves context null; assign it through the public field before create, buildComponents or
     * onInstallReferrerRead runs.
     */
    public StartupInitializer() {
    }

    public StartupInitializer(Context context) {
        this.context = context;
    }

    @Override
    public final OpenHelper create(OpenHelperConfiguration configuration) {
        Context context = this.context;
        Assertions.checkParameterNotNull(context, "context");
        OpenHelperCallback callback = configuration.callback;
        Assertions.checkParameterNotNull(callback, "callback");
        String name = configuration.name;
        // The no-backup directory needs a file name, so a null or empty name throws
        // IllegalArgumentException.
        if (name == null || name.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.".toString());
        }
        // The configuration is rebuilt from the stored context, the given name and callback, and
        // true for the no-backup flag, so the database goes there whatever the caller set.
        OpenHelperConfiguration noBackupConfiguration = new OpenHelperConfiguration(context, name, callback, true);
        return new FrameworkOpenHelper(noBackupConfiguration.context, noBackupConfiguration.name, noBackupConfiguration.callback, noBackupConfiguration.useNoBackupDirectory, noBackupConfiguration.allowDataLossOnRecovery);
    }

    public final RuntimeComponent buildComponents() {
        Context context = this.context;
        // Fails before building anything; the message reads, for example, "android.content.Context
        // must be set".
        if (context == null) {
            throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
        }
        RuntimeComponent component = new RuntimeComponent();
        component.executorProvider = CachedProvider.of(ExecutorFactory.INSTANCE);
        InstanceProvider contextProvider = new InstanceProvider(context);
        component.contextProvider = contextProvider;
        b_2 eventClock = TimeSources.eventClock;
        IndexedFactory uptimeClock = TimeSources.uptimeClock;
        ContextBoundFactory creationContextFactory = new ContextBoundFactory(contextProvider, eventClock, uptimeClock, 0);
        component.backendRegistryProvider = CachedProvider.of(new RegistryFactory(28, contextProvider, creationContextFactory));
        // This is the same object as contextProvider, so the store and scheduler parts share one
        // context source.
        InstanceProvider storeContextProvider = component.contextProvider;
        IndexedFactory databaseName = StoreDefaults.databaseName;
        b_2 schemaVersion = StoreDefaults.schemaVersion;
        component.schemaManagerProvider = new ContextBoundFactory(storeContextProvider, databaseName, schemaVersion, 1);
        ValueSupplier packageNameProvider = CachedProvider.of(new ContextValueFactory(storeContextProvider, 23));
        IndexedFactory storeConfig = StoreDefaults.storeConfig;
        ContextBoundFactory schemaManager = component.schemaManagerProvider;
        // The event store takes the schema manager and package-name provider built just above, so
        // this order must stay. The same eventStoreProvider object then goes to the work
        // scheduler, scheduler, uploader and coordinator below.
        ValueSupplier eventStoreProvider = CachedProvider.of(new CompositeFactory(eventClock, uptimeClock, storeConfig, schemaManager, packageNameProvider, 2));
        component.eventStoreProvider = eventStoreProvider;
        ClockConfigFactory schedulerConfig = new ClockConfigFactory(eventClock, 25);
        InstanceProvider schedulerContextProvider = component.contextProvider;
        com.google.firebase.messaging.t_2 workScheduler = new com.google.firebase.messaging.t_2(schedulerContextProvider, eventStoreProvider, schedulerConfig, uptimeClock, 9);
        ValueSupplier executorProvider = component.executorProvider;
        ValueSupplier backendRegistryProvider = component.backendRegistryProvider;
        CompositeFactory scheduler = new CompositeFactory(executorProvider, backendRegistryProvider, workScheduler, eventStoreProvider, eventStoreProvider, 1);
        UploaderFactory uploader = new UploaderFactory();
        uploader.contextProvider = schedulerContextProvider;
        uploader.backendRegistryProvider = backendRegistryProvider;
        uploader.eventStoreProvider = eventStoreProvider;
        uploader.workScheduler = workScheduler;
        uploader.executorProvider = executorProvider;
        // The event store supplier also fills the guard and client-health slots, so all three read
        // the same object.
        uploader.guardProvider = eventStoreProvider;
        uploader.eventClock = eventClock;
        uploader.uptimeClock = uptimeClock;
        uploader.clientHealthProvider = eventStoreProvider;
        Coordinator workInitializer = new Coordinator(executorProvider, eventStoreProvider, workScheduler, eventStoreProvider, 10);
        // Built last because it takes the scheduler, uploader and workInitializer, which need most
        // of the providers made earlier.
        component.runtimeProvider = CachedProvider.of(new CompositeFactory(eventClock, uptimeClock, scheduler, uploader, workInitializer, 0));
        return component;
    }

    @Override
    public final void load(LoaderCallback callback) {
        NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
        // Core size 0, maximum 1 and an unbounded queue give at most one worker thread, and
        // further tasks wait in the queue. With the 15-second keep-alive, the thread ends after 15
        // idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The pool itself is handed to the runnable together with this loader and the callback.
        threadPoolExecutor.execute(new LoadRunnable(this, callback, threadPoolExecutor, 0));
    }

    @Override // com.adjust.sdk.OnGooglePlayInstallReferrerReadListener
    public final void onFail(String str) {
        // The failure message is not recorded and the done flag stays unset; only a successful
        // read writes it.
        ViewFinder.events.log(null, "tracking_install_fail");
    }

    @Override // com.adjust.sdk.OnGooglePlayInstallReferrerReadListener
    public final void onInstallReferrerRead(GooglePlayInstallReferrerDetails googlePlayInstallReferrerDetails) {
        Assertions.checkParameterNotNull(googlePlayInstallReferrerDetails, "referrerDetails");
        Log.i("AcmeReferrer", "onInstallReferrerRead: " + googlePlayInstallReferrerDetails.installReferrer);
        Log.i("AcmeReferrer", "onInstallReferrerRead: " + googlePlayInstallReferrerDetails.installVersion);
        Bundle bundle = com.facebook.applinks.b_2.b();
        // The referrer string and install version go into the event bundle under "referrer" and
        // "version".
        bundle.putString("referrer", googlePlayInstallReferrerDetails.installReferrer);
        bundle.putString("version", googlePlayInstallReferrerDetails.installVersion);
        ViewFinder.events.log(bundle, "tracking_install");
        // Written after the event is logged. apply() updates the in-memory preferences at once and
        // writes to disk in the background.
        this.context.getSharedPreferences("elrino_ad_pref", 0).edit().putBoolean("TRACKING_INSTALL_REFERRER_DONE", true).apply();
    }
}
