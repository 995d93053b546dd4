/*
 * A Parcelable.Creator that rebuilds an Image through Image's Parcel constructor and allocates
 * Image arrays for the framework.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralviria.foldergallery.objects.Image;

/**
 * Reads an Image back from a Parcel.
 */
public class ImageCreator implements Parcelable.Creator<Image> {
    public final int kind;

    public ImageCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Image createFromParcel(Parcel in) {
        // Image(Parcel) must read fields in the order Image writes them.
        return new Image(in);
    }

    @Override
    public Image[] newArray(int size) {
        return new Image[size];
    }
}
