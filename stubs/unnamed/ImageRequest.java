// Stand-in for the image library's request builder: each call goes on to Picasso's RequestCreator.
package unnamed;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

public class ImageRequest {
    private final RequestCreator creator;

    ImageRequest(RequestCreator creator) {
        this.creator = creator;
    }

    public ImageRequest placeholder(int resId) {
        creator.placeholder(resId);
        return this;
    }

    public ImageRequest error(int resId) {
        creator.error(resId);
        return this;
    }

    public ImageRequest resize(int width, int height) {
        creator.resize(width, height);
        return this;
    }

    public ImageRequest centerCrop() {
        creator.centerCrop();
        return this;
    }

    public ImageRequest transform(ImageTransform transform) {
        creator.transform(transform);
        return this;
    }

    public void into(ImageView view) {
        creator.into(view);
    }
}
