// Parked from src/main/java/app/core/Coordinator.java: every kind but 6 (ad error) and 7 (MAX
// interstitial listener), library internals nothing of the app calls.
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import ads.AdListenerSink;

import adstate.AdState;

import app.identity.MappingTable;
import app.tasks.BaseTask;

import backend.BackendRegistry;

import billing.BillingManager;
import billing.ProductCatalog;
import billing.PurchaseListener;
import billing.SkuDetailsRecord;

import checks.Assertions;

import collection.ArrayMap;
import collection.CompactMap;
import collection.LongSparseMap;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.firebase.messaging.s_2;

import definitions.InstanceFactory;

import dialogs.LoadingDialog;

import dispatch.Task2;

import geo.GeocoderHost;

import inject.Factory;

import items.ExtendedMenuItem;

import iterables.CollectionUtils;
import iterables.EmptySets;
import iterables.ListUtils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import loading.SerialTask;

import logging.Logger2;

import menu.MenuBuilderKey;
import menu.MenuItemWrapper;
import menu.MenuWrapper;

import modes.ActionModeWrapper;
import modes.CompatActionMode;
import modes.CompatActionModeCallback;

import org.json.JSONException;
import org.json.JSONObject;

import pool.ObjectPool;

import providers.Provider;

import registry.InstanceRegistry;

import app.util.MemoryMapping;
import app.util.RolloutAssignment;
import app.util.RolloutVariant;

import scheduling.TaskScheduler;

import scopes.ScopeRegistry;

import store.EventStore;

import transport.ComponentBundle;
import transport.WorkScheduler;

import work.QueuedTask;

/**
 */
public final class Coordinator implements CompatActionModeCallback, MaxAdListener, SkuDetailsResponseListener, Factory {
    public static Coordinator instance;


    }

    /**
     * Process-wide instance built from the first caller's context and scheduler; the arguments of
     * later calls are ignored.
     */
    public static synchronized Coordinator getInstance(Context context, TaskScheduler billingProvider) {
        if (instance == null) {
            instance = new Coordinator(context, billingProvider);
        }
        return instance;
    }

    }

        }
    }

    }


        }



    }

    }

    }

    public void onSkuDetailsResponse(BillingResult billingResult, ArrayList skuDetailsList) {
        // Zero is the billing library's OK code; any other value takes the failure branch.
        int responseCode = billingResult.a;
        if (responseCode == 0) {
            // A null or empty list still reaches the listener below, with whatever primary already
            // held.
            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                Iterator it = skuDetailsList.iterator();
                while (it.hasNext()) {
                    SkuDetails skuDetails = (SkuDetails) it.next();
                    // An entry whose JSON fails to parse is skipped, and the rest are still added.
                        JSONObject jsonObject = new JSONObject(skuDetails.a);
                        SkuDetailsRecord skuDetailsRecord = new SkuDetailsRecord(jsonObject);
                        ((ArrayList) primary).add(skuDetailsRecord);
                    } catch (JSONException e) {
                    }
                }
            }
            BillingManager billingManager = (BillingManager) quaternary;
            ArrayList arrayList = (ArrayList) primary;
            PurchaseListener purchaseListener = (PurchaseListener) secondary;
            // The listener is called on the manager's handler. With no handler, or no listener,
            // the records stay only in primary.
            if (purchaseListener != null) {
                Handler handler = billingManager.handler;
                if (handler != null) {
                    handler.post(new Task2(13, purchaseListener, arrayList));
                }
            } else {
                Date date = BillingManager.referenceDate;
                billingManager.getClass();
            }
        } else {
            BillingManager billingManager = (BillingManager) quaternary;
            Date date2 = BillingManager.referenceDate;
            billingManager.reportError(responseCode, null);
            // The size of tertiary is reported as the product count. Locale.US keeps the digits
            // ASCII on any device locale, e.g. 3 products with code 6 gives "Failed to retrieve
            // info for 3 products, 6".
            String str = String.format(Locale.US, "Failed to retrieve info for %d products, %d", new Object[]{Integer.valueOf(((ArrayList) tertiary).size()), Integer.valueOf(responseCode)});
            Log.e("iabv3", str);
            ((BillingManager) quaternary).reportFailure((PurchaseListener) secondary, str);
        }
    }

    public void destroyActionMode(CompatActionMode mode) {
        ((ActionMode.Callback) primary).onDestroyActionMode(wrapActionMode(mode));
    }

    public boolean actionItemClicked(CompatActionMode mode, MenuItem item) {
        // Menu items get a fresh wrapper on each click, while the mode wrapper is reused.
        return ((ActionMode.Callback) primary).onActionItemClicked(wrapActionMode(mode), new MenuItemWrapper((Context) secondary, (ExtendedMenuItem) item));
    }

    public boolean createActionMode(CompatActionMode mode, MenuBuilderKey menu) {
        return ((ActionMode.Callback) primary).onCreateActionMode(wrapActionMode(mode), getMenuWrapper(menu));
    }

    public boolean prepareActionMode(CompatActionMode mode, MenuBuilderKey menu) {
        return ((ActionMode.Callback) primary).onPrepareActionMode(wrapActionMode(mode), getMenuWrapper(menu));
    }

    /**
     * Starts the next queued task on the single-thread executor and records it as current. On an
     * empty queue current becomes null, so the next enqueue starts its task at once. Kinds 15 and
     * 16 use their own task types; every other kind, 17 included, treats tertiary as a deque of
     * QueuedTask.
     */
    public void runNextTask() {
        switch (kind) {
            case 15: {
                SerialTask task = ((ArrayDeque<SerialTask>) tertiary).poll();
                quaternary = task;
                if (task != null) {
                    task.executeOnExecutor((ThreadPoolExecutor) secondary);
                }
            }
            break;
            case 16: {
                BaseTask task = ((ArrayDeque<BaseTask>) tertiary).poll();
                quaternary = task;
                if (task != null) {
                    task.executeOnExecutor((ThreadPoolExecutor) secondary);
                }
            }
            break;
            default: {
                QueuedTask task = ((ArrayDeque<QueuedTask>) tertiary).poll();
                quaternary = task;
                if (task != null) {
                    task.executeOnExecutor((ThreadPoolExecutor) secondary);
                }
            }

        }

    }

    /**
     * The task gets a back-reference to this queue and is started only if nothing is current;
     * otherwise it waits its turn in the deque.
     */
    public void enqueueDefaultTask(QueuedTask task) {
        task.queue = this;
        ((ArrayDeque<QueuedTask>) tertiary).add(task);
        QueuedTask current = (QueuedTask) quaternary;
        if (current == null) {
            runNextTask();
        }
    }

    public Object get() {
        // All four providers are resolved on every call, in this order, and each call builds a new
        // bundle.
        Executor executor = (Executor) ((Provider) primary).get();
        BackendRegistry backendRegistry = (BackendRegistry) ((Provider) secondary).get();
        WorkScheduler workScheduler = (WorkScheduler) ((Provider) tertiary).get();
        EventStore eventStore = (EventStore) ((Provider) quaternary).get();
        return new ComponentBundle(executor, backendRegistry, workScheduler, eventStore);
    }

    public void enqueueSecondaryTask(BaseTask baseTask) {
        baseTask.dialog = this;
        ((ArrayDeque<BaseTask>) tertiary).add(baseTask);
        BaseTask current = (BaseTask) quaternary;
        if (current == null) {
            runNextTask();
        }
    }

    public void enqueueTertiaryTask(SerialTask task) {
        task.queue = this;
        ((ArrayDeque<SerialTask>) tertiary).add(task);
        SerialTask current = (SerialTask) quaternary;
        if (current == null) {
            runNextTask();
        }
    }

    /**
     * baseAddress, size and name are required; quaternary may stay null. Missing names are listed
     * in the message, e.g. "Missing required properties: baseAddress size" when only the name is
     * set.
     */
    public MemoryMapping buildSegment() {
        String errorMessage = "";
        if ((Long) this.primary == null) {
            errorMessage = " baseAddress";
        }
        if ((Long) this.secondary == null) {
            errorMessage += " size";
        }
        if ((String) this.tertiary == null) {
            errorMessage = com.mbridge.msdk.activity.a_2.k(errorMessage, " name");
        }
        if (!errorMessage.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(errorMessage));
        } else {
            return new MemoryMapping((Long) this.primary, (Long) this.secondary, (String) this.tertiary, (String) this.quaternary);
        }
    }

    public RolloutAssignment buildRolloutAssignment() {
        // All four properties are required; nothing is built until every one is set.
        String errorMessage = "";
        if ((RolloutVariant) this.primary == null) {
            errorMessage = " rolloutVariant";
        }
        if ((String) this.secondary == null) {
            errorMessage += " parameterKey";
        }
        if ((String) this.tertiary == null) {
            errorMessage = com.mbridge.msdk.activity.a_2.k(errorMessage, " parameterValue");
        }
        if ((Long) this.quaternary == null) {
            errorMessage = com.mbridge.msdk.activity.a_2.k(errorMessage, " templateVersion");
        }
        if (!errorMessage.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(errorMessage));
        } else {
            return new RolloutAssignment((RolloutVariant) this.primary, (String) this.secondary, (String) this.tertiary, (Long) this.quaternary);
        }
    }

    /**
     * Depth-first post-order walk over the edges in secondary. Each node is appended to arr only
     * after everything it lists, so for A -> [B, C] arr ends as B, C, A. hashSet holds the nodes
     * on the current path, and meeting one of them again means a cycle. Nodes already in arr are
     * skipped, so shared dependencies appear once.
     */
    public void visitTopologically(Object obj, ArrayList arr, HashSet hashSet) {
        if (arr.contains(obj)) {
            return;
        }
        if (hashSet.contains(obj)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        hashSet.add(obj);
        ArrayList list = (ArrayList) ((ArrayMap) this.secondary).getOrDefault(obj, null);
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                visitTopologically(list.get(i), arr, hashSet);
            }
        }
        hashSet.remove(obj);
        arr.add(obj);
    }

    /**
     * Keeps one wrapper per mode, matched by identity, so the callback sees the same ActionMode
     * object across create, prepare, click and destroy. The list grows with each distinct mode.
     */
    public ActionModeWrapper wrapActionMode(CompatActionMode mode) {
        int size = ((ArrayList) tertiary).size();
        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) tertiary).get(i);
            if (wrapper != null && wrapper.mode == mode) {
                return wrapper;
            }
        }
        ActionModeWrapper wrapper = new ActionModeWrapper((Context) secondary, mode);
        ((ArrayList) tertiary).add(wrapper);
        return wrapper;
    }

    /**
     * Menus are cached by key in the same way, so each menu gets one wrapper.
     */
    public Menu getMenuWrapper(MenuBuilderKey key) {
        Menu menu = (Menu) ((ArrayMap) this.quaternary).getOrDefault(key, null);
        if (menu == null) {
            menu = new MenuWrapper((Context) secondary, key);
            ((ArrayMap) quaternary).put(key, menu);
        }
        return menu;
    }

    /**
     */
        }

        }

        }
        }
    }

    /**
     * Kinds 12 and 13 leave every field null. Kinds 15 to 17 build a task queue. The default kind
     * holds the graph that visitTopologically walks.
     */
    public Coordinator(int variant) {
        kind = variant;
        switch (kind) {
            case 5: {
                primary = new CompactMap();
                secondary = new SparseArray();
                tertiary = new LongSparseMap();
                quaternary = new CompactMap();
            }
            break;
            case 9: {
                primary = null;
                secondary = new ArrayList();
                tertiary = null;
            }
            break;
            case 12:
                break;
            case 13:
                break;
            case 15: {
                tertiary = new ArrayDeque();
                quaternary = null;
                // One core and one maximum thread with an unbounded queue: queued work runs one at
                // a time in submission order and is never rejected for capacity. The same queue is
                // kept in primary.
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                primary = queue;
                secondary = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
            }
            break;
            case 16: {
                tertiary = new ArrayDeque();
                quaternary = null;
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                primary = queue;
                secondary = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
            }
            break;
            case 17: {
                tertiary = new ArrayDeque();
                quaternary = null;
                LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                primary = queue;
                secondary = new ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue);
            }
            break;
            case 18: {
                // The registries receive this before secondary, tertiary and quaternary are
                // assigned. registerModules later reads the logger from quaternary through the
                // registry owner.
                primary = new ScopeRegistry(this);
                InstanceRegistry holder = new InstanceRegistry();
                holder.owner = this;
                holder.index = new ConcurrentHashMap();
                holder.eagerKeys = new HashSet();
                secondary = holder;
                tertiary = new GeocoderHost((Coordinator) this);
                Logger2 logger2 = new Logger2();
                logger2.level = 5;
                quaternary = logger2;
            }
            break;
            default: {
                primary = new ObjectPool(10, 1);
                secondary = new ArrayMap();
                tertiary = new ArrayList();
                quaternary = new HashSet();
            }
        }
    }

    /**
     */
    }

    }

    }

    }

    public Coordinator(Context context, TaskScheduler billingProvider) {
        kind = 0;
        // The application context keeps the trackers from holding on to an Activity.
        Context applicationContext = context.getApplicationContext();
        primary = new ChargingTracker(applicationContext, billingProvider);
        secondary = new BatteryTracker(applicationContext, billingProvider);
        tertiary = new NetworkTracker(applicationContext, billingProvider);
        quaternary = new StorageTracker(applicationContext, billingProvider);
    }

    public Coordinator(Context context, ActionMode.Callback callback) {
        kind = 1;
        secondary = context;
        primary = callback;
        tertiary = new ArrayList();
        quaternary = new ArrayMap();
    }

    public Coordinator(BillingManager billingManager, ArrayList productDetailsList, ProductCatalog productResponseListener, ArrayList bridge) {
        kind = 8;
        quaternary = billingManager;
        primary = productDetailsList;
        secondary = productResponseListener;
        tertiary = bridge;
    }

    /**
     * Flattens modules breadth-first. Each module taken from the head adds its events to the end
     * of the worklist, and every module reached is added to set. Each mapping is then indexed and
     * the scope keys are registered. Any throwable is rethrown as is.
     */
    public void registerModules(List modules, boolean override) {
            Set<MappingTable> set = EmptySets.EMPTY;
            while (!modules.isEmpty()) {
                MappingTable head = (MappingTable) ListUtils.firstOrNull(modules);
                if (head == null) {
                    throw new IllegalStateException("Flatten - No head element in list");
                }
                modules = modules.subList(1, modules.size());
                if (head.events.isEmpty()) {
                    set = CollectionUtils.plus(set, head);
                } else {
                    modules = ListUtils.plus((Iterable) modules, head.events);
                    set = CollectionUtils.plus(set, head);
                }
            }
            InstanceRegistry registry = (InstanceRegistry) secondary;
            registry.getClass();
            for (MappingTable module : set) {
                for (Map.Entry entry : (Set<Map.Entry>) module.mappings.entrySet()) {
                    String key = (String) entry.getKey();
                    InstanceFactory factoryDefinition = (InstanceFactory) entry.getValue();
                    Assertions.checkParameter(key, "mapping");
                    Assertions.checkParameter(factoryDefinition, "factory");
                    // A duplicate key throws unless override is set, and entries put before it
                    // stay in the index. With override, the old factory is replaced and the change
                    // is logged at level 3.
                    if (((Map) registry.index).containsKey(key)) {
                        if (!override) {
                            throw new s_2("Already existing definition for " + factoryDefinition.definition + " at " + key, 0);
                        }
                        Logger2 logger = (Logger2) ((Coordinator) registry.owner).quaternary;
                        String overrideMessage = "(+) override index '" + key + "' -> '" + factoryDefinition.definition + '\'';
                        if (logger.isLoggable(3)) {
                            Logger2.log(3, overrideMessage);
                        }
                    }
                    Logger2 logger2 = (Logger2) ((Coordinator) registry.owner).quaternary;
                    String indexMessage = "(+) index '" + key + "' -> '" + factoryDefinition.definition + '\'';
                    if (logger2.isLoggable(1)) {
                        Logger2.log(1, indexMessage);
                    }
                    ((Map) registry.index).put(key, factoryDefinition);
                }
                ((HashSet) registry.eagerKeys).addAll(module.pendingKeys);
            }

            ScopeRegistry scopeRegistry = (ScopeRegistry) primary;
            scopeRegistry.getClass();
            // Scopes are registered only after every module's mappings are in the index.
            for (MappingTable module : set) {
                scopeRegistry.scopeDefinitions.addAll(module.scopeKeys);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only colours that are set are written; a null field leaves its key out of the bundle.
     */
    public final Bundle toCustomTabsBundle() {
        Bundle bundle = new Bundle();
        if ((Integer) primary != null) {
            bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", (Integer) primary);
        }
        if ((Integer) secondary != null) {
            bundle.putInt("android.support.customtabs.extra.SECONDARY_TOOLBAR_COLOR", (Integer) secondary);
        }
        if ((Integer) tertiary != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_COLOR", (Integer) tertiary);
        }
        if ((Integer) quaternary != null) {
            bundle.putInt("androidx.browser.customtabs.extra.NAVIGATION_BAR_DIVIDER_COLOR", (Integer) quaternary);
        }
        return bundle;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
