/*
 * Offers a dialog of GPUImage filters and hands a newly built filter for the tapped row to a
 * listener. The rows come from NAMES and the tapped index goes through createFilter, so both must
 * list filters in the same order. A name added without a matching case produces the invert filter.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter;

/**
 * 选择 GPUImage 自带的滤镜
 */
public class FilterTools {
    /// 对话框列出的滤镜, 顺序与 createFilter 一致
    private static final String[] NAMES = {"Contrast", "Grayscale", "Sepia", "Sharpen", "Sketch", "Toon", "Vignette", "Invert"};

    public interface OnFilterChosenListener {
        void onFilterChosen(GPUImageFilter filter);
    }

    /**
     * Each tap builds a fresh filter instance for the listener, and the item dialog closes after
     * the tap.
     */
    public static void showDialog(Context context, final OnFilterChosenListener listener) {
        new AlertDialog.Builder(context)
                .setItems(NAMES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onFilterChosen(createFilter(which));
                    }
                })
                .show();
    }

    /**
     * Indexes 0 to 6 map one-to-one onto NAMES; 7, and any other value, falls to the invert
     * filter.
     */
    private static GPUImageFilter createFilter(int which) {
        switch (which) {
            case 0:
                return new GPUImageContrastFilter();
            case 1:
                return new GPUImageGrayscaleFilter();
            case 2:
                return new GPUImageSepiaToneFilter();
            case 3:
                return new GPUImageSharpenFilter();
            case 4:
                return new GPUImageSketchFilter();
            case 5:
                return new GPUImageToonFilter();
            case 6:
                return new GPUImageVignetteFilter();
            default:
                return new GPUImageColorInvertFilter();
        }
    }

    /// 当前滤镜的调节器
    public static class FilterAdjuster {
        private final GPUImageFilter filter;

        public FilterAdjuster(GPUImageFilter filter) {
            this.filter = filter;
        }
    }
}
