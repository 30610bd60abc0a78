/*
 * Builds and configures layered image filters from a Filter description. create reads the
 * behaviour tag to choose between a replacing layered sky filter and a remain filter. Each builder
 * then passes the description's asset paths to a constructor and applies the colour blend mode,
 * the mix fraction and the opacity, in that order. The blend and opacity setters here have empty
 * bodies, so what they do depends on each subclass's overrides. createBlendFilter is the shared
 * mapping from a BlendMode to a concrete GPU blend shader.
 */
package unnamed;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageMixBlendFilter;

public abstract class AbstractLayerFilter extends EffectBaseFilter
{
    /**
     * Empty in this class; LayeredSkyFilter overrides it to cap the value and forward it to its
     * final pass.
     */
    public void setMix(float mix)
    {
    }

    /**
     * Empty in this class; LayeredSkyFilter overrides it to replace its colour filter.
     */
    public void setBlendMode(BlendMode mode, float mix)
    {
    }


    public void setOpacityPercent(int percent)
    {
    }

    /**
     * Converts a percentage to a fraction, e.g. 75 becomes 0.75; values above 100 give fractions
     * above 1.
     */
    private static float toFraction(int value)
    {
        return value / 100f;
    }

    /**
     * Matches the name without regard to case, e.g. "soft_light" gives SOFT_LIGHT. An unknown name
     * falls back to DEFAULT, but a null name throws NullPointerException, which is not caught
     * here.
     */
    private static BlendMode parseBlendMode(String name)
    {
        try
        {
            return BlendMode.valueOf(name.toUpperCase());
        }
        catch (IllegalArgumentException e)
        {
            return BlendMode.DEFAULT;
        }
    }
    public static AbstractLayerFilter create(Filter filter)
    {
        // valueOf needs the tag to match a constant name exactly; any other tag throws
        // IllegalArgumentException.
        BehaviorMode mode = BehaviorMode.valueOf(filter.getAdjustLevelTag());
        AbstractLayerFilter applied = null;
        // The switch covers both constants, so once valueOf succeeds the result is never null.
        switch (mode)
        {
            case REPLACE:
                applied = createLayeredFilter(filter);
                break;
            case REMAIN:
                applied = createRemainFilter(filter);
                break;
        }
        return applied;
    }

    /**
     * Empty in this class, and LayeredSkyFilter does not override it.
     */
    public void applyBlendMode(BlendMode mode, float mix)
    {

    }

    private static SkyRemainFilter createRemainFilter(Filter filter)
    {
        SkyRemainFilter sky = new SkyRemainFilter(filter.getLookupImagePath(),
                filter.getColorImagePath(),
                filter.getSkyLookupPath(),
                filter.getSkyColorPath(),
                filter.isAssetFilter(),
                filter.getAdjustLevel());
        // The colour layer and the sky colour layer each get their own mode and fraction, the
        // second through applyBlendMode.
        sky.setBlendMode(parseBlendMode(filter.getColorBlendType()), toFraction(filter.getColorBlendValue()));
        sky.applyBlendMode(parseBlendMode(filter.getSkyColorBlendType()), toFraction(filter.getSkyColorBlendValue()));
        sky.setOpacityPercent(filter.getAdjustLevel());
        return sky;
    }

    private static LayeredSkyFilter createLayeredFilter(Filter filter)
    {
        LayeredSkyFilter sky = new LayeredSkyFilter(filter.getLookupImagePath(),
                filter.getColorImagePath(),
                filter.getSkyImagePath(),
                filter.isAssetFilter(),
                filter.getAdjustLevel());
        //Apply Layer 1 Blending
        sky.setBlendMode(parseBlendMode(filter.getColorBlendType()), toFraction(filter.getColorBlendValue()));
        // The constructor got the raw level as its mix strength; setOpacityPercent rescales it, so
        // a level of 80 leaves the mix at 0.8.
        sky.setOpacityPercent(filter.getAdjustLevel());
        return sky;
    }

    /**
     * Returns a new, uninitialised filter on each call. DEFAULT and the default branch share the
     * pass-through NormalBlendFilter.
     */
    public GPUImageMixBlendFilter createBlendFilter(BlendMode mode)
    {
        GPUImageMixBlendFilter blendFilter;
        switch (mode)
        {
            case OVERLAY:
                blendFilter = new OverlayBlendFilter();
                break;
            case SCREEN:
                blendFilter = new ScreenBlendFilter();
                break;
            case HARD_LIGHT:
                blendFilter = new HardLightBlendFilter();
                break;
            case SOFT_LIGHT:
                blendFilter = new SoftLightBlendFilter();
                break;
            case MULTIPLY:
                blendFilter = new MultiplyBlendFilter();
                break;
            case DEFAULT:
            default:
                blendFilter = new NormalBlendFilter();
                break;
        }

        return blendFilter;
    }

    public enum BlendMode
    {
        DEFAULT,
        MULTIPLY,
        OVERLAY,
        SOFT_LIGHT,
        SCREEN,
        HARD_LIGHT
    }

    public enum BehaviorMode
    {
        REPLACE,
        REMAIN
    }
}
