/*
 * Base type for rows in a list: each item carries primary and secondary styled text and a view
 * type that picks both an integer code and the row layout to inflate. Subclasses set the protected
 * text fields, which stay null until then, and override the defaults below.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannedString;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;

import com.applovin.sdk.R;

public abstract class BaseListItem {

    public enum ViewType {
        SECTION(0),
        SIMPLE(1),
        DETAIL(2),
        RIGHT_DETAIL(3),
        /**
         * COUNT is not a row kind; its code, 4, equals the number of real types above it and is
         * what getViewTypeCount returns.
         */
        COUNT(4);

        private final int code;

        ViewType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        @LayoutRes
        public int getLayoutResource() {
            if (this == SECTION) {
                return R.layout.list_section;
            } else if (this == SIMPLE) {
                return android.R.layout.simple_list_item_1;
            } else if (this == DETAIL) {
                return R.layout.list_item_detail;
            } else {
                return R.layout.list_item_right_detail;
            }
        }
    }

    protected SpannedString primaryText;
    protected SpannedString secondaryText;
    protected ViewType viewType;

    public BaseListItem(ViewType viewType) {
        this.viewType = viewType;
    }

    public static int getViewTypeCount() {
        return ViewType.COUNT.getCode();
    }

    /**
     * Defaults are a black background, zero extra height and a row that is not selectable;
     * subclasses override as needed.
     */
    @ColorInt
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    public SpannedString getPrimaryText() {
        return primaryText;
    }

    public SpannedString getSecondaryText() {
        return secondaryText;
    }

    public int getExtraHeight() {
        return 0;
    }

    public int getViewType() {
        return viewType.getCode();
    }

    @LayoutRes
    public int getLayoutResourceId() {
        return viewType.getLayoutResource();
    }

    public boolean isSelectable() {
        return false;
    }

}
