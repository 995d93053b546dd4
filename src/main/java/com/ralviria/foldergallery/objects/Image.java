/*
 * Holds an image's name, path and uri strings and carries them across a Parcel. writeToParcel and
 * the Parcel constructor must keep the same field order, or fields read back into the wrong place.
 */
package com.ralviria.foldergallery.objects;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ImageCreator;

public class Image implements Parcelable {
    public String name;
    public String path;
    public String uri;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(uri);
    }

    public static final Creator CREATOR = new ImageCreator(7);

    /**
     * Reads name, path, uri in exactly the order writeToParcel wrote them; any string written as
     * null reads back as null.
     */
    public Image(Parcel in) {
        name = in.readString();
        path = in.readString();
        uri = in.readString();
    }
}
