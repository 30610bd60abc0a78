/*
 * Backs a folder-picker list whose first row is a synthetic "all images" entry, followed by one
 * row per ImageFolder. Positions are shifted by one: row 0 maps to null and row n maps to
 * folders[n-1], and getCount, getFolder and getItem all share that offset. getView reuses rows
 * through a ViewHolder stored as the view's tag, fills the all-images row with the total image
 * count and the first folder's cover, and shows the indicator only on the row at selectedIndex.
 * Covers load through ImageLoader, scaled and center-cropped to the folder_cover_size dimension.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivazo.magic.best.camera.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FolderAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Starts empty, so the list shows just the all-images row (count 1) before any folders are
     * set.
     */
    private List<ImageFolder> folders = new ArrayList<>();
    int coverSize;
    /**
     * A row position, not a folder index; 0 selects the all-images row.
     */
    int selectedIndex = 0;

    public FolderAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        coverSize = this.context.getResources().getDimensionPixelOffset(R.dimen.folder_cover_size);
    }

    /**
     * A non-empty list is kept by reference, so later edits to it appear at the next refresh. Null
     * or empty input clears the current list in place rather than replacing it, which also empties
     * a list that a caller passed in earlier.
     */
    public void setFolders(List<ImageFolder> folders) {
        if (folders != null && folders.size() > 0) {
            this.folders = folders;
        } else {
            this.folders.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // One extra row for the all-images entry, so 3 folders give 4 rows.
        return folders.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return getFolder(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ImageFolder getFolder(int position) {
        // Row 0 has no folder. Any other row subtracts one, so with 3 folders rows 1 to 3 map to
        // folders 0 to 2.
        if (position == 0) return null;
        return folders.get(position - 1);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_folder, viewGroup, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Guards against a recycled view that carries no ViewHolder tag.
        if (holder == null) return view;

        if (position == 0) {
            holder.name.setText(context.getResources().getString(R.string.all_image));
            // Sums the image counts of all folders and appends the 张 suffix, the same format bind
            // uses.
            holder.size.setText(getTotalImageCount() + "张");
            // The first folder's cover stands for all images; with no folders, no cover is loaded.
            if (folders.size() > 0) {
                ImageFolder f = folders.get(0);
                ImageLoader.with(context)
                        .load(new File(f.cover.path))
                        .placeholder(R.mipmap.default_error)
                        .resize(coverSize, coverSize) // 压缩图片
                        .centerCrop() // 裁剪居中
                        .into(holder.cover);
            }
        } else {
            holder.bind(getFolder(position));
        }

        // Visibility is set on every bind because a recycled row may have shown the indicator
        // before.
        if (selectedIndex == position) {
            holder.indicator.setVisibility(View.VISIBLE);
        } else {
            holder.indicator.setVisibility(View.INVISIBLE);
        }


        return view;
    }

    /**
     * Folders with 3 and 5 images give 8; an empty list gives 0.
     */
    private int getTotalImageCount() {
        int count = 0;
        if (folders != null && folders.size() > 0) {
            for (ImageFolder folder : folders) {
                count += folder.images.size();
            }
        }
        return count;
    }

    /**
     * An unchanged index returns early, so the list is not redrawn for nothing.
     */
    public void setSelectedIndex(int index) {
        if (selectedIndex == index) {
            return;
        }
        selectedIndex = index;
        notifyDataSetChanged();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    class ViewHolder {
        ImageView cover;
        TextView name;
        TextView size;
        ImageView indicator;

        ViewHolder(View view) {
            cover = view.findViewById(R.id.cover);
            name = view.findViewById(R.id.name);
            size = view.findViewById(R.id.size);
            indicator = view.findViewById(R.id.indicator);
            // The tag lets getView fetch this holder again when the row view is recycled.
            view.setTag(this);
        }

        /**
         * Unlike the all-images row, this also sets an error image for a cover that fails to load.
         */
        void bind(ImageFolder folder) {
            name.setText(folder.name);
            size.setText(folder.images.size() + "张");

            ImageLoader.with(context)
                    .load(new File(folder.cover.path)) // 加载图片
                    .error(R.mipmap.default_error) // 加载错误的图片Drawable
                    .placeholder(R.mipmap.default_error)
                    .resize(coverSize, coverSize) // 压缩图片
                    .centerCrop() // 裁剪居中
                    .into(cover); // View显示
        }
    }
}
