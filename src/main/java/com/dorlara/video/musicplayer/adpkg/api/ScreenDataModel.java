/*
 * Holds three strings that travel between Android components as a Parcel: writeToParcel writes
 * them, and the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.dorlara.video.musicplayer.adpkg.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable holder for one screen's message, title and button label. The SerializedName keys map JSON
 * fields "message", "title" and "button_title" onto these members.
 */
public final class ScreenDataModel implements Parcelable {
    /**
     * Android looks up this public static field named CREATOR to rebuild instances from a Parcel.
     */
    public static final CREATOR CREATOR = new CREATOR();

    @SerializedName("message")
    private String message;

    @SerializedName("title")
    private String title;

    @SerializedName("button_title")
    private String buttonTitle;

    public ScreenDataModel() {
        super();
    }
    /**
     * Reads message, title, then buttonTitle. This order must match writeToParcel, or the values
     * land in the wrong members.
     */
    public ScreenDataModel(Parcel parcel) {
        this();
        message = parcel.readString();
        title = parcel.readString();
        buttonTitle = parcel.readString();
    }

    public final String getButtonTitle() {
        return buttonTitle;
    }

    public final String getMessage() {
        return message;
    }

    public final String getTitle() {
        return title;
    }

    public final void setButtonTitle(String str) {
        buttonTitle = str;
    }

    public final void setMessage(String str) {
        message = str;
    }

    public final void setTitle(String str) {
        title = str;
    }

    @Override
    public int describeContents() {
        // Zero means no contained file descriptors need special marshalling.
        return 0;
    }

    /**
     * Null strings are written too, so a field that was never set comes back null after the round
     * trip.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(message);
            parcel.writeString(title);
            parcel.writeString(buttonTitle);
    }

    public final static class CREATOR implements Creator<ScreenDataModel> {
        private CREATOR() {}

        public ScreenDataModel createFromParcel(Parcel parcel) {
            return new ScreenDataModel(parcel);
        }

        @Override
        public ScreenDataModel[] newArray(int size) {
            return new ScreenDataModel[size];
        }
    }
}
