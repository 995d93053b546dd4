/*
 * Carries a text sticker's string, color, scale and font file name between screens as a
 * Parcelable. The Parcel constructor reads the four fields in the same order writeToParcel writes
 * them.
 */
package com.ralviria.foldergallery.photoeditor;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.TextDataCreator;

public class TextData implements Parcelable {
    public String text;
    public int color;
    /**
     * Used as a divisor when sizing text stickers, so it must not be zero.
     */
    public int scale;
    /**
     * Joined after "fonts/" to load the typeface from assets.
     */
    public String fontName;

    public TextData(String text, int color, int scale, String fontName) {
        this.text = text;
        this.color = color;
        this.scale = scale;
        this.fontName = fontName;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeInt(color);
        dest.writeInt(scale);
        dest.writeString(fontName);
    }

    public static final Creator CREATOR = new TextDataCreator(8);

    public TextData(Parcel in) {
        text = in.readString();
        color = in.readInt();
        scale = in.readInt();
        fontName = in.readString();
    }
}
