/*
 * Parcelable creator for TextData that hands the parcel to TextData's own Parcel constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ralviria.foldergallery.photoeditor.TextData;

/**
 * Reads a TextData back from a Parcel.
 */
public class TextDataCreator implements Parcelable.Creator<TextData> {
    public final int kind;

    public TextDataCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public TextData createFromParcel(Parcel in) {
        // That constructor must read the fields in the order they were written, or the values come
        // back mixed up.
        return new TextData(in);
    }

    @Override
    public TextData[] newArray(int size) {
        return new TextData[size];
    }
}
