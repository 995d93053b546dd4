/*
 * Holds a photo's path and album name as a Parcelable, so it can be written into a Parcel and
 * rebuilt from one.
 */
package com.ralviria.foldergallery.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One photo of the device: its file path and the name of its album.
 */
public class ImageData implements Parcelable {
    public String imagePath;
    public String folderName;

    public ImageData() {
    }

    protected ImageData(Parcel in) {
        // Fields are read in the exact order writeToParcel writes them. Changing one order without
        // the other would swap path and album name.
        imagePath = in.readString();
        folderName = in.readString();
    }

    public static final Creator<ImageData> CREATOR = new Creator<ImageData>() {
        @Override
        public ImageData createFromParcel(Parcel in) {
            return new ImageData(in);
        }

        @Override
        public ImageData[] newArray(int size) {
            return new ImageData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either field may be null; writeString and readString carry null through.
        dest.writeString(imagePath);
        dest.writeString(folderName);
    }
}
