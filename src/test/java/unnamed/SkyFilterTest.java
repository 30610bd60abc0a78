/*
 * Tests the sky filters built from FilterFactory's JSON. It covers the blend classes and mix
 * values AbstractLayerFilter.create picks, each layer loading and drawing, and settings reaching
 * the shaders. It also covers missing images, bad types and odd parse input. Images come from a
 * temporary zip added to the app's assets, the UniformGl shadow records float uniforms per
 * program, and get and mix read private fields by reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.opengl.GLES20;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import unnamed.AbstractLayerFilter.BlendMode;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SkyFilterTest.UniformGl.class)
public class SkyFilterTest {
    // entries of the shape FilterFactory reads; the images of folders a and b are in the assets
    private static final String JSON = "[{folder:'a',type:'REPLACE',id:1,name:'n',e_name:'Blue',k_name:'K',code_name:'c',"
            + "adjust_level:80,color_blend_type:'OVERLAY',color_blend_value:60,sky_color_blend_type:'NONE',sky_color_blend_value:0},"
            + "{folder:'b',type:'REMAIN',id:2,name:'m',e_name:'Dusk',code_name:'d',adjust_level:75,"
            + "color_blend_type:'soft_light',color_blend_value:150,sky_color_blend_type:'MULTIPLY',sky_color_blend_value:40}]";

    @Before
    public void putImagesInAssets() throws Exception {
        // the host packs the assets; here a zip of them joins the application's assets
        File zip = File.createTempFile("sky", ".zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // Each entry lies under assets/ and holds a 2 by 2 PNG, even where the name ends in
            // .jpg.
            for (String name : new String[]{"a/lookup.png", "a/color.jpg", "a/sky.jpg", "b/lookup.png", "b/color.jpg", "b/sky_color.jpg"}) {
                out.putNextEntry(new ZipEntry("assets/" + name));
                Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // addAssetPath is called by reflection because it is not in the public API; it adds the
        // zip to the application's AssetManager.
        AssetManager.class.getMethod("addAssetPath", String.class).invoke(RuntimeEnvironment.getApplication().getAssets(), zip.getPath());
    }

    private static Object get(Object o, String name) throws Exception {
        // Walks from the object's class up through its superclasses until one declares the field.
        // A name no class declares ends in a NullPointerException once getSuperclass of Object
        // returns null.
        for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            }
        }
    }

    private static float mix(Object o, String filter) throws Exception {
        // Reads the named child filter and then its mix field, which must come back as a Float.
        return (Float) get(get(o, filter), "mix");
    }

    // as GPUImage runs a filter it is given: init, output size, one frame
    private static GPUImageRenderer draw(GPUImageFilter filter) {
        GPUImageRenderer renderer = new GPUImageRenderer(filter);
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 64, 48);
        renderer.onDrawFrame(null);
        return renderer;
    }

    // the host's GL, keeping the float uniforms each program is given; every uniform name has its own location
    @Implements(GLES20.class)
    public static class UniformGl extends ShadowGLES20 {
        /**
         * Keys are the program id, a space, then the location, so the same uniform in two programs
         * is stored apart. The map is static and never cleared.
         */
        private static final Map<String, Float> floats = new HashMap<>();
        private static int program;

        @Implementation
        protected static void glUseProgram(int id) {
            program = id;
        }

        @Implementation
        protected static int glGetUniformLocation(int id, String name) {
            // The location is the name's hash code, so uniform can rebuild it from the name alone;
            // two names with the same hash share a slot.
            return name.hashCode();
        }

        @Implementation
        protected static void glUniform1f(int location, float value) {
            // Stored under the program last passed to glUseProgram, or program 0 if none was.
            floats.put(program + " " + location, value);
        }

        static Float uniform(GPUImageFilter filter, String name) {
            // Null when that program never set the uniform.
            return floats.get(filter.getProgram() + " " + name.hashCode());
        }
    }

    @Test
    public void filterListGivesSkyFiltersThatDrawEveryLayer() throws Exception {
        List<Filter> filters = FilterFactory.parseFilters(JSON);
        // REPLACE gives a LayeredSkyFilter and REMAIN a SkyRemainFilter, or these casts throw.
        LayeredSkyFilter replace = (LayeredSkyFilter) AbstractLayerFilter.create(filters.get(0));
        SkyRemainFilter remain = (SkyRemainFilter) AbstractLayerFilter.create(filters.get(1));
        assertTrue(get(replace, "colorFilter") instanceof OverlayBlendFilter);
        assertEquals(0.6f, mix(replace, "colorFilter"), 1e-6f);
        assertEquals(0.8f, mix(replace, "mixFilter"), 1e-6f);
        assertTrue(get(remain, "colorFilter") instanceof SoftLightBlendFilter);
        // The lower-case soft_light still maps to SoftLightBlendFilter, and its 150 is held at a
        // mix of 1.
        assertEquals(1f, mix(remain, "colorFilter"), 1e-6f);
        assertTrue(get(remain, "skyColorFilter") instanceof MultiplyBlendFilter);
        assertEquals(0.4f, mix(remain, "skyColorFilter"), 1e-6f);
        // adjust level 75: adjusting full, sky source-over half
        assertEquals(1f, mix(remain, "adjustFilter"), 1e-6f);
        assertEquals(0.5f, mix(remain, "sourceOverFilter"), 1e-6f);

        draw(replace);
        draw(remain);
        // Each flag, read by reflection, must be Boolean true after one frame.
        for (String flag : new String[]{"lookupLoaded", "colorEnabled", "skyLoaded", "firstDrawDone"}) {
            assertEquals(flag, true, get(replace, flag));
        }
        for (String flag : new String[]{"hasLookup", "hasColor", "hasSkyColor", "hasSky", "drawn"}) {
            assertEquals(flag, true, get(remain, flag));
        }

        // colour, sky lookup and sky colour together: six passes
        SkyRemainFilter all = new SkyRemainFilter("b/lookup.png", "b/color.jpg", "a/lookup.png", "b/sky_color.jpg", true, 75);
        draw(all);
        assertEquals(true, get(all, "drawn"));
    }

    @Test
    public void settingsMadeAroundInitReachTheShaders() throws Exception {
        // a blend changed while the filter draws gets its program and the colour image
        List<Filter> filters = FilterFactory.parseFilters(JSON);
        AbstractLayerFilter replace = AbstractLayerFilter.create(filters.get(0));
        AbstractLayerFilter remain = AbstractLayerFilter.create(filters.get(1));
        for (AbstractLayerFilter sky : new AbstractLayerFilter[]{replace, remain}) {
            GPUImageRenderer renderer = draw(sky);
            // Both calls come after the first frame, and another frame then draws. The SCREEN
            // blend's program must exist and have its 0.5 mix when the uniforms are read.
            sky.setBlendMode(BlendMode.SCREEN, 0.5f);
            sky.applyBlendMode(BlendMode.SCREEN, 0.5f);
            renderer.onDrawFrame(null);
        }
        for (Object blend : new Object[]{get(replace, "colorFilter"), get(remain, "colorFilter"), get(remain, "skyColorFilter")}) {
            // A mixturePercent of 0.5 under each blend filter's own program, and a second texture
            // id above 0, show that the new blend got its program and the colour image.
            assertEquals(Float.valueOf(0.5f), UniformGl.uniform((GPUImageFilter) blend, "mixturePercent"));
            assertTrue((Integer) get(blend, "filterSourceTexture2") > 0);
        }

        // a sky size set before the renderer initializes the filter
        RotatingSkyFilter rotating = new RotatingSkyFilter();
        // The 64 and 48 must come back as the width and height uniforms of the program that draw
        // creates later.
        rotating.setSize(new Point(64, 48));
        draw(rotating);
        assertEquals(Float.valueOf(64), UniformGl.uniform(rotating, "width"));
        assertEquals(Float.valueOf(48), UniformGl.uniform(rotating, "height"));
    }

    @Test
    public void missingImagesSkipTheirLayers() throws Exception {
        // Folder z has no images in the assets, so the sky and colour layers stay unloaded while
        // the frame still completes.
        LayeredSkyFilter sky = (LayeredSkyFilter) AbstractLayerFilter.create(FilterFactory.parseFilters(JSON.replace("'a'", "'z'")).get(0));
        draw(sky);
        assertEquals(false, get(sky, "skyLoaded"));
        assertEquals(false, get(sky, "colorEnabled"));
        assertEquals(true, get(sky, "firstDrawDone"));

        // without sky images the adjusted image is the output: no pass draws after it
        SkyRemainFilter remain = (SkyRemainFilter) AbstractLayerFilter.create(FilterFactory.parseFilters(JSON.replace("'MULTIPLY'", "'NONE'")).get(1));
        draw(remain);
        assertEquals(false, get(remain, "hasSky"));
        assertEquals(0, ((SecondInputMixFilter) get(remain, "sourceOverFilter")).filterSourceTexture2);
    }

    @Test
    public void parseRules() {
        // getFullName gives e_name under the default locale and k_name under Korean, as the end of
        // this test checks.
        Filter replace = FilterFactory.parseFilters(JSON).get(0);
        // a sky colour blend of NONE gives the sky lookup instead of the sky colour
        assertEquals("a/sky_lookup.png", replace.getSkyLookupPath());
        assertNull(replace.getSkyColorPath());
        assertEquals("Blue", replace.getFullName());
        assertNull(FilterFactory.parseFilters(JSON).get(1).getSkyLookupPath());

        // NONE colour gives no colour file; a missing key keeps it and later fields at their defaults;
        // a non-object entry ends the list
        List<Filter> list = FilterFactory.parseFilters("[{folder:'c',color_blend_type:'NONE',sky_color_blend_type:'X',id:3,name:'x',adjust_level:9},5,{}]");
        // Parsing ends at the 5, so the empty object after it is never read and only the folder c
        // entry remains.
        assertEquals(1, list.size());
        assertNull(list.get(0).getColorImagePath());
        assertEquals("x", list.get(0).getName());
        assertEquals(0, list.get(0).getAdjustLevel());
        assertNull(list.get(0).getAdjustLevelTag());
        // without a folder the entry still gives a filter, with no type
        assertNull(FilterFactory.parseFilters("[{type:'REMAIN',id:4}]").get(0).getAdjustLevelTag());
        // Malformed JSON gives an empty list and no exception.
        assertTrue(FilterFactory.parseFilters("{").isEmpty());

        Locale locale = Locale.getDefault();
        // The default locale is put back in finally, so later tests keep it even if the assertion
        // fails.
        Locale.setDefault(Locale.KOREAN);
        try {
            assertEquals("K", FilterFactory.parseFilters(JSON).get(0).getFullName());
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void typeAndBlendRules() throws Exception {
        // An unknown colour blend name, glow, falls back to NormalBlendFilter.
        LayeredSkyFilter sky = (LayeredSkyFilter) AbstractLayerFilter.create(FilterFactory.parseFilters(JSON.replace("OVERLAY", "glow")).get(0));
        assertTrue(get(sky, "colorFilter") instanceof NormalBlendFilter);
        // classes is indexed by BlendMode ordinal, so its order must match the enum's and cover
        // every constant.
        Class<?>[] classes = {NormalBlendFilter.class, MultiplyBlendFilter.class, OverlayBlendFilter.class,
                SoftLightBlendFilter.class, ScreenBlendFilter.class, HardLightBlendFilter.class};
        for (BlendMode mode : BlendMode.values()) {
            assertEquals(classes[mode.ordinal()], sky.createBlendFilter(mode).getClass());
        }
        // hard light branches on the top layer
        assertTrue(((String) get(new HardLightBlendFilter(), "fragmentShader")).startsWith("#define HARDLIGHT(base, overlay) overlay < 0.5"));
        // opacity over 100 is full
        sky.setOpacityPercent(150);
        assertEquals(1f, mix(sky, "mixFilter"), 1e-6f);
        // below half the adjusting takes twice the mix and the sky source-over none
        SkyRemainFilter remain = (SkyRemainFilter) AbstractLayerFilter.create(FilterFactory.parseFilters(JSON).get(1));
        remain.setMix(0.3f);
        // With mix 0.3, adjusting gets 2 × 0.3 = 0.6.
        assertEquals(0.6f, mix(remain, "adjustFilter"), 1e-6f);
        assertEquals(0f, mix(remain, "sourceOverFilter"), 1e-6f);

        // the type must be REPLACE or REMAIN as written, and present
        for (String json : new String[]{JSON.replace("'REMAIN'", "'remain'"), JSON.replace("type:'REMAIN',", "")}) {
            try {
                // create must throw IllegalArgumentException or NullPointerException; reaching
                // fail means it threw neither.
                AbstractLayerFilter.create(FilterFactory.parseFilters(json).get(1));
                fail(json);
            } catch (IllegalArgumentException | NullPointerException expected) {
            }
        }
    }
}
