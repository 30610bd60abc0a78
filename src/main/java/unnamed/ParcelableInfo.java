/*
 * Carries an image's width, height, timestamp and tag strings between Android components through a
 * Parcel. writeToParcel and the Parcel constructor must keep the same order (int, int, long,
 * string array), because a Parcel is read back by position. CREATOR is the entry point the
 * framework calls to rebuild single instances and arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableInfo implements Parcelable {

    public int width;
    public int height;
    public long timestamp;
    public String[] tags;


    @Override
    public int describeContents() {
        // 0 declares that the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.timestamp);
        // A null tags array is written as such, and createStringArray reads it back as null.
        dest.writeStringArray(this.tags);
    }

    public ParcelableInfo() {
    }

    protected ParcelableInfo(Parcel in) {
        this.width = in.readInt();
        this.height = in.readInt();
        this.timestamp = in.readLong();
        this.tags = in.createStringArray();
    }

    public static final Parcelable.Creator<ParcelableInfo> CREATOR = new Parcelable.Creator<ParcelableInfo>() {
        @Override
        public ParcelableInfo createFromParcel(Parcel source) {
            return new ParcelableInfo(source);
        }

        @Override
        public ParcelableInfo[] newArray(int size) {
            return new ParcelableInfo[size];
        }
    };
}
