/*
 * Tests the ad layer with two shadows applied to every test in the class. NoConfigYet makes
 * ConfigCache return no config, and RecordedRequest swaps AdRequestTask's constructor for one that
 * stores the items it is given. The tests check that a load with no config still reaches a
 * request, and that CacheTableAll keeps one row per key whatever the other table holds. The last
 * test checks that a dismissed InMobi banner reaches the listener as a dismissal only.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.inmobi.ads.InMobiBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AdLayerTest.NoConfigYet.class, AdLayerTest.RecordedRequest.class})
public class AdLayerTest {
    /** The ad service has sent no config for the app id yet. */
    @Implements(ConfigCache.class)
    public static class NoConfigYet {
        @Implementation
        protected AdConfig getConfig(String appId) {
            // Null for every app id, so each load sees no config.
            return null;
        }
    }

    /** Keeps the items handed to an ad request. */
    @Implements(AdRequestTask.class)
    public static class RecordedRequest {
        /**
         * Static, so the test can read what the constructor received; nothing here ever clears it.
         */
        static final List<AdItem> items = new ArrayList<>();

        @Implementation
        protected void __constructor__(Context context, int mode, List<AdItem> list) {
            items.addAll(list);
        }
    }

    @Test
    public void adLoadedBeforeAnyConfigIsQueuedAndRequested() throws Exception {
        // Ad id 7 is loaded with a supplier of an empty string. Submitting an empty task and
        // waiting on its future lets work queued earlier finish first, if BackgroundExecutor runs
        // its tasks one at a time in order.
        AdCacheManager.getInstance(RuntimeEnvironment.getApplication()).loadAd(7, () -> "");
        BackgroundExecutor.getInstance().submit(() -> { }).get();
        assertEquals(1, RecordedRequest.items.size());
        assertEquals(7, RecordedRequest.items.get(0).id);
    }

    @Test
    public void allCacheSavesByItsOwnTableWhateverTheOtherHolds() {
        // The helper opens cache.db and creates two tables of the same shape, il and il_all.
        DbHelper helper = new DbHelper(RuntimeEnvironment.getApplication()) {
            @Override
            protected String getDatabaseName() {
                return "cache.db";
            }

            @Override
            protected void onCreateDatabase(SQLiteDatabase db) {
                db.execSQL("create table il (id text, value text, time integer)");
                db.execSQL("create table il_all (id text, value text, time integer)");
            }

            @Override
            protected void onUpgradeDatabase(SQLiteDatabase db) {
            }
        };
        // A row with key k goes into CacheTable first. CacheTableAll's two saves under that key
        // must leave one row holding the later value, c.
        CacheTable.getInstance(helper).save(record("a"));
        CacheTableAll all = CacheTableAll.getInstance(helper);
        all.save(record("b"));
        all.save(record("c"));
        Set<CacheRecord> rows = all.getAll();
        assertEquals(1, rows == null ? 0 : rows.size());
        assertEquals("c", rows.iterator().next().value);
    }

    // Every record has key k, so only the value tells them apart.
    private static CacheRecord record(String value) {
        CacheRecord record = new CacheRecord();
        record.key = "k";
        record.value = value;
        return record;
    }

    @Test
    public void dismissedBannerIsReportedAsDismissed() {
        final List<String> events = new ArrayList<>();
        // The anonymous subclass overrides only LUZ, which returns null.
        InMobiAdapter adapter = new InMobiAdapter(RuntimeEnvironment.getApplication(), "") {
            @Override
            public AdInfo LUZ() {
                return null;
            }
        };
        AdCallbacks.AdEventListener listener = new AdCallbacks.AdEventListener() {
            @Override
            public void onAdClicked(AdInfo network, AdConfig2.AdFormat format, Object ad, String creativeId) {
                events.add("clicked");
            }

            @Override
            public void onAdDismissed(AdInfo network, AdConfig2.AdFormat format, Object ad, String creativeId) {
                events.add("dismissed");
            }
        };
        InMobiAdapter.BannerHolder holder = adapter.new BannerHolder();
        // The holder keeps the listener only through a WeakReference; the local variable keeps it
        // reachable until the test ends.
        holder.listenerRef = new WeakReference<>(listener);
        // InMobiAdapter$1 is built with the adapter, null and the holder, and its onAdDismissed
        // gets a fresh InMobiBanner. Idling the main looper runs whatever was posted, and the
        // listener must record exactly one event, dismissed.
        new InMobiAdapter$1(adapter, null, holder).onAdDismissed(new InMobiBanner());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("dismissed"), events);
    }
}
