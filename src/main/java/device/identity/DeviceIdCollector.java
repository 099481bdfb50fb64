/*
 * Reconciles one ID from four stores: shared preferences, a plain external file and two
 * DES-decrypted external files. Values that fail AppBootstrap.isValidDeviceId are blanked. If all
 * four are blank, the ID is re-initialised. Otherwise the remaining values vote through
 * DeviceIdCandidate, merged by string and sorted. The winner goes into SecureStorage.cachedId
 * before pending bootstrap tasks are flushed, and it is saved back unless every store already
 * agreed. Runs as an RxJava Consumer whose argument must be a Context.
 */
package device.identity;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.launch.AppBootstrap;
import app.util2.SecureStorage;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class DeviceIdCollector implements Consumer {
    @Override
    public void accept(Object o) throws Exception {
        final Context context = (Context) o;
        final SharedPreferences sp = context.getSharedPreferences("device_info", Context.MODE_PRIVATE);
        String vSpId = sp.getString("device_info_uuid", "");
        String vFileId = SecureStorage.readExternalFile("/", "deviceid.txt");
        String vLogoDat = SecureStorage.decryptDes(".logo.dat",
            SecureStorage.readExternalFile("/examplecorp/", ".logo.dat"));
        String vLaunchDb = SecureStorage.decryptDes(".launch.db",
            SecureStorage.readExternalFile("/.android/", ".launch.db"));


        // A value that fails validation counts as absent, so it can neither win the vote nor block
        // the all-empty re-initialisation.
        if (!AppBootstrap.isValidDeviceId(vSpId)) {
            vSpId = "";
        }
        if (!AppBootstrap.isValidDeviceId(vFileId)) {
            vFileId = "";
        }
        if (!AppBootstrap.isValidDeviceId(vLogoDat)) {
            vLogoDat = "";
        }
        if (!AppBootstrap.isValidDeviceId(vLaunchDb)) {
            vLaunchDb = "";
        }

        if (TextUtils.isEmpty(vSpId)
            && TextUtils.isEmpty(vFileId)
            && TextUtils.isEmpty(vLogoDat)
            && TextUtils.isEmpty(vLaunchDb)) {
            // 都为空，重新初始化一次。
            AppBootstrap.initDeviceId(context);
            return;
        }

        // 权重：launch.db > logo.dat > deviceid.txt > SharedPreferences
        ArrayList<DeviceIdCandidate> candidateList = new ArrayList<>();
        if (!TextUtils.isEmpty(vLaunchDb)) {
            // Weights are distinct powers of two, so a merged priority is a sum that shows exactly
            // which stores agreed, and two candidates with equal count never tie on priority.
            candidateList.add(new DeviceIdCandidate(vLaunchDb, 8));
        }
        if (!TextUtils.isEmpty(vLogoDat)) {
            candidateList.add(new DeviceIdCandidate(vLogoDat, 4));
        }
        if (!TextUtils.isEmpty(vFileId)) {
            candidateList.add(new DeviceIdCandidate(vFileId, 2));
        }
        if (!TextUtils.isEmpty(vSpId)) {
            candidateList.add(new DeviceIdCandidate(vSpId, 1));
        }

        if (candidateList.isEmpty()) {
            return;
        }

        Map<String, DeviceIdCandidate> mMap = new HashMap<>();
        for (DeviceIdCandidate item : candidateList) {
            // The first store to report an ID keeps count 0 and its own weight; each later store
            // with the same ID adds 1 to count and its weight to priority.
            if (!mMap.containsKey(item.id)) {
                mMap.put(item.id, item);
            } else {
                DeviceIdCandidate candidate = mMap.get(item.id);
                candidate.count++;
                candidate.priority += item.priority;
            }
        }
        ArrayList<DeviceIdCandidate> list = new ArrayList<>(mMap.values());
        Collections.sort(list);
        // The sort is ascending, so the last element wins: the most agreeing stores first, then
        // the highest summed weight. Example: preferences and deviceid.txt both hold A (count 1,
        // priority 3) while .launch.db holds B (count 0, priority 8); A is chosen.
        String preferredId = list.get(list.size() - 1).id;
        if (AppBootstrap.isValidDeviceId(preferredId)) {
            SecureStorage.cachedId = preferredId;
            AppBootstrap.flushPendingTasks();
            // 四处来源都存在且一致时无需回写
            if (candidateList.size() == 4 && list.size() == 1) {
                return;
            }
            AppBootstrap.saveDeviceId(context, preferredId);
        } else {
            // 兜底，重新初始化。
            AppBootstrap.initDeviceId(context);
        }
    }
}
