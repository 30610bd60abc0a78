/*
 * Loads a drawable by resource id, preferring AppCompatResources and falling back to
 * ResourcesCompat. Both public methods go through loadDrawable, which tries AppCompat with an
 * optional theme and, on failure, picks a fallback by the exception type. The first context is
 * only compared by package name with drawableContext, which supplies the resources. A shared
 * volatile flag turns AppCompat off for every later call once its classes fail to load.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class AppDrawables {

    /**
     * Cleared once AppCompat classes fail to load, and never set back to true.
     */
    private static volatile boolean useAppCompat = true;

    public static Drawable getDrawable(Context context, Context drawableContext, @DrawableRes int id){
        return loadDrawable(context, drawableContext, id, null);
    }

    public static Drawable getDrawableWithTheme(Context context, @DrawableRes int id, @Nullable Resources.Theme theme){
        return loadDrawable(context, context, id, theme);
    }

    private static Drawable loadDrawable(Context context, Context drawableContext, @DrawableRes int id,
                                           @Nullable Resources.Theme theme){

        try{
            if(useAppCompat){
                return loadAppCompatDrawable(drawableContext, id, theme);
            }
        } catch (NoClassDefFoundError e){
            useAppCompat = false;
        } catch (IllegalStateException e){
            // An IllegalStateException for the app's own package is rethrown; for another package
            // the load is retried with ContextCompat on drawableContext.
            if(context.getPackageName().equals(drawableContext.getPackageName())){
                throw e;
            } else {
                return ContextCompat.getDrawable(drawableContext, id);
            }
        } catch (Resources.NotFoundException e){
            // fall back to ResourcesCompat below
        }

        // With no theme given, drawableContext's own theme is passed to ResourcesCompat.
        if(theme == null){
            theme = drawableContext.getTheme();
        }

        return loadCompatDrawable(drawableContext, id, theme);
    }

    private static Drawable loadAppCompatDrawable(Context context, @DrawableRes int id,
                                                  @Nullable Resources.Theme theme){

        if(theme != null){
            context = new ContextThemeWrapper(context, theme);
        }

        return AppCompatResources.getDrawable(context, id);
    }

    private static Drawable loadCompatDrawable(Context context, @DrawableRes int id,
                                               @Nullable Resources.Theme theme){
        return ResourcesCompat.getDrawable(context.getResources(), id, theme);
    }
}
