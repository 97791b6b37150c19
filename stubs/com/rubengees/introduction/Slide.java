package com.rubengees.introduction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Introduction library's Slide (com.rubengees.introduction.Slide), not served by
 * any registry. One page of the introduction, under the field names the app sets; it travels to
 * com.rubengees.introduction.IntroductionActivity in the Intent, so it is Parcelable. The app gives
 * every slide a title text, a description text, an image and a colour resource; the other fields
 * it sets to null, so they are neither sent nor shown.
 */
public class Slide implements Parcelable {

    /** Title text. */
    public String title;
    /** Title string resource; always null from the app. */
    public Integer titleResource;
    /** Description text. */
    public String description;
    /** Description string resource; always null from the app. */
    public Integer descriptionResource;
    /** Image drawable resource. */
    public Integer imageResource;
    /** Background colour; always null from the app. */
    public Integer color;
    /** Background colour resource. */
    public Integer colorResource;
    /** An extra option on the slide; always null from the app. */
    public Parcelable option;
    /** Builder of a custom slide view; always null from the app. */
    public Object customViewBuilder;

    public Slide() {
    }

    private Slide(Parcel in) {
        title = in.readString();
        description = in.readString();
        imageResource = in.readInt();
        colorResource = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(description);
        out.writeInt(imageResource);
        out.writeInt(colorResource);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Slide> CREATOR = new Creator<Slide>() {
        @Override
        public Slide createFromParcel(Parcel in) {
            return new Slide(in);
        }

        @Override
        public Slide[] newArray(int size) {
            return new Slide[size];
        }
    };
}
