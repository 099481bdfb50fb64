/*
 * Gathers static start-up helpers around process-wide state. Every view-model method ends in
 * viewModelProviderForStore, taking the store of a fragment, an activity or the activity found
 * behind a context. initDeviceId publishes a new id to SecureStorage.cachedId, releases the
 * callbacks waiting in pendingTasks and then saves the id. initCore runs whatever Runnable sits in
 * coreInit and does nothing until one is set.
 */
package app.launch;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.util2.KeyValueStore;
import app.util2.SecureStorage;
import device.identity.DeviceIdCallback;
import f.d.a.context.LifecycleContext;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Process-wide start helpers: view-model providers scoped to a screen, the device id, the process
 * name, and the core set-up that runs again after a language change. The view-model helpers that
 * the code imports under other names (ViewModelHelper, ViewModelUtils, BaseViewModelProviders)
 * extend it, so every provider comes from here.
 */
public class AppBootstrap {

    /**
     * A device id is 32 hex digits (a UUID without dashes), the form that initDeviceId writes.
     */
    public static final Pattern DEVICE_ID = Pattern.compile("[0-9a-fA-F]{32}");

    /**
     * Work that waits for the device id; run once the id is known (see flushPendingTasks).
     */
    public static final List<DeviceIdCallback> pendingTasks = new ArrayList<>();

    // Every view model here has a no-argument constructor.
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.NewInstanceFactory();

    /**
     * Protected so subclasses can exist; every member is static, so callers never need an
     * instance.
     */
    protected AppBootstrap() {
    }

    // ---------------------------------------------------------------- view models

    /**
     * A provider on the given store. Every provider on one store hands out the same instance per
     * class, so screens and presenters sharing a store share their view models.
     */
    public static ViewModelProvider viewModelProviderForStore(ViewModelStore store) {
        // FACTORY builds each view model through its public no-argument constructor by reflection,
        // so a class without one makes get throw at run time.
        return new ViewModelProvider(store, FACTORY);
    }

    public static ViewModelProvider viewModelProviderForFragment(Fragment fragment) {
        return viewModelProviderForStore(fragment.getViewModelStore());
    }

    public static ViewModelProvider viewModelProviderForActivity(FragmentActivity activity) {
        return viewModelProviderForStore(activity.getViewModelStore());
    }

    /**
     * Scoped to the activity behind the context (dialogs and views hand out wrapped contexts).
     */
    public static ViewModelProvider viewModelProviderForContext(Context context) {
        // Throws IllegalArgumentException from findActivity when no FragmentActivity stands behind
        // the context, as with the application context.
        return viewModelProviderForActivity(findActivity(context));
    }

    /**
     * A fragment owner gets its own scope, an activity owner the activity scope; any other owner
     * (a view, a plain dialog) falls back to the activity behind its context.
     */
    public static ViewModelProvider viewModelProviderForOwner(LifecycleContext owner) {
        if (owner instanceof Fragment) {
            return viewModelProviderForFragment((Fragment) owner);
        }
        if (owner instanceof FragmentActivity) {
            return viewModelProviderForActivity((FragmentActivity) owner);
        }
        // An owner that is neither a Fragment nor a FragmentActivity goes through findActivity and
        // can throw the same IllegalArgumentException.
        return viewModelProviderForContext(owner.getContext());
    }

    /**
     * This and the methods below, up to obtainViewModelContainer, are aliases. Each forwards to
     * the owner, context, activity or fragment variant above and adds no behaviour.
     */
    public static ViewModelProvider getViewModelProvider(LifecycleContext owner) {
        return viewModelProviderForOwner(owner);
    }

    public static ViewModelProvider getViewModelProvider(Context context) {
        return viewModelProviderForContext(context);
    }

    public static ViewModelProvider getOwnerViewModelProvider(LifecycleContext owner) {
        return viewModelProviderForOwner(owner);
    }

    public static ViewModelProvider providerOf(LifecycleContext owner) {
        return viewModelProviderForOwner(owner);
    }

    public static ViewModelProvider presenterViewModels(LifecycleContext owner) {
        return viewModelProviderForOwner(owner);
    }

    public static ViewModelProvider providerForContext(Context context) {
        return viewModelProviderForContext(context);
    }

    public static ViewModelProvider contextViewModels(Context context) {
        return viewModelProviderForContext(context);
    }

    public static ViewModelProvider obtainViewModelContainerFromContext(Context context) {
        return viewModelProviderForContext(context);
    }

    public static ViewModelProvider activityViewModels(FragmentActivity activity) {
        return viewModelProviderForActivity(activity);
    }

    public static ViewModelProvider of(FragmentActivity activity) {
        return viewModelProviderForActivity(activity);
    }

    public static ViewModelProvider of(Fragment fragment) {
        return viewModelProviderForFragment(fragment);
    }

    public static ViewModelProvider obtainViewModelContainer(Fragment fragment) {
        return viewModelProviderForFragment(fragment);
    }

    /**
     * The FragmentActivity behind a context, unwrapping ContextWrappers such as a dialog's theme.
     */
    public static FragmentActivity findActivity(Context context) {
        Context current = context;
        // FragmentActivity is itself a ContextWrapper, so it is tested inside the loop before
        // unwrapping; a base that is not a wrapper, or is null, ends the loop.
        while (current instanceof ContextWrapper) {
            if (current instanceof FragmentActivity) {
                return (FragmentActivity) current;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            // Guards against a wrapper that returns itself as its base, which would otherwise loop
            // forever.
            if (base == current) {
                break;
            }
            current = base;
        }
        // Reached, for example, for the application context, whose chain ends at a base context
        // that is no ContextWrapper.
        throw new IllegalArgumentException("No FragmentActivity behind " + context);
    }

    // ---------------------------------------------------------------- device id

    public static boolean isValidDeviceId(String id) {
        // Accepts upper- or lower-case hex of exactly 32 characters with no dashes. Null is turned
        // away first because the matcher would throw on it.
        return id != null && DEVICE_ID.matcher(id).matches();
    }

    /**
     * Makes a new device id, publishes it, and writes it to every place DeviceIdCollector reads.
     */
    public static void initDeviceId(Context context) {
        // Dropping the dashes turns the 36-character UUID string into 32 hex digits, so
        // isValidDeviceId accepts it.
        String id = UUID.randomUUID().toString().replace("-", "");
        SecureStorage.cachedId = id;
        // Waiting callbacks run right after the id is published and before it is saved, so they do
        // not wait on the storage writes.
        flushPendingTasks();
        saveDeviceId(context, id);
    }

    /**
     * Writes the id to the four sources that DeviceIdCollector weighs: prefs, a plain file and two
     * DES-encrypted files, each keyed by its own file name.
     */
    public static void saveDeviceId(Context context, String id) {
        SharedPreferences sp = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        // apply queues the preference write in the background and returns at once.
        sp.edit().putString("device_info_uuid", id).apply();
        SecureStorage.writeExternalFile("/", "deviceid.txt", id);
        SecureStorage.writeExternalFile("/examplecorp/", ".logo.dat",
                SecureStorage.encryptDes(".logo.dat", id));
        SecureStorage.writeExternalFile("/.android/", ".launch.db",
                SecureStorage.encryptDes(".launch.db", id));
    }

    /**
     * Runs, once, the work that waited for the device id.
     */
    public static void flushPendingTasks() {
        List<DeviceIdCallback> tasks;
        // The list is copied and cleared under its lock, and the callbacks run outside it. A
        // callback that adds a new task therefore neither deadlocks nor runs in this pass, and
        // each task runs once on the calling thread.
        synchronized (pendingTasks) {
            tasks = new ArrayList<>(pendingTasks);
            pendingTasks.clear();
        }
        for (DeviceIdCallback task : tasks) {
            task.onComplete();
        }
    }

    // ---------------------------------------------------------------- process

    public static boolean isMainProcess(Context context) {
        // When the process name cannot be found, getProcessName falls back to the package name, so
        // this answers true.
        return TextUtils.equals(context.getPackageName(), getProcessName(context));
    }

    public static String getProcessName(Context context) {
        // Application.getProcessName exists from API 28; older releases search the running
        // processes for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Both the system service and its process list are null-checked; either being null leads
        // to the package-name fallback.
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    // ---------------------------------------------------------------- core

    /**
     * The language-dependent core set-up; AppStarter.init puts it here, so this class stays free
     * of the parts it starts.
     */
    public static Runnable coreInit;

    /**
     * Runs the core set-up (at start, and again after a language change before the main screen is
     * rebuilt).
     */
    public static void initCore() {
        // Does nothing before coreInit is set, so a call earlier than AppStarter.init is a silent
        // no-op.
        if (coreInit != null) {
            coreInit.run();
        }
    }

    // ---------------------------------------------------------------- guides

    /**
     * Whether the user closed the CalreRex price guide tip (CalreRexPriceLayout stores the flag).
     */
    public static boolean isCalreRexGuideClosed() {
        // Read from the default KeyValueStore, which needs MMKV initialised first; a missing key
        // counts as not closed.
        return KeyValueStore.createDefault().getBoolean("guide_bull_bear_close", false);
    }
}
