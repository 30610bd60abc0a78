package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AdLayerTest.NoConfigYet.class, AdLayerTest.RecordedRequest.class})
public class AdLayerTest {
    /** The ad service has sent no config for the app id yet. */
    @Implements(ConfigCache.class)
    public static class NoConfigYet {
        @Implementation
        protected AdConfig getConfig(String appId) {
            return null;
        }
    }

    /** Keeps the items handed to an ad request. */
    @Implements(AdRequestTask.class)
    public static class RecordedRequest {
        static final List<AdItem> items = new ArrayList<>();

        @Implementation
        protected void __constructor__(Context context, int mode, List<AdItem> list) {
            items.addAll(list);
        }
    }

    @Test
    public void adLoadedBeforeAnyConfigIsQueuedAndRequested() throws Exception {
        AdCacheManager.getInstance(RuntimeEnvironment.getApplication()).loadAd(7, () -> "");
        BackgroundExecutor.getInstance().submit(() -> { }).get();
        assertEquals(1, RecordedRequest.items.size());
        assertEquals(7, RecordedRequest.items.get(0).id);
    }
}
