package c.m.a;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Introduction library's Slide (com.rubengees.introduction.Slide), not served by
 * any registry. One page of the introduction, under the field names the app sets; it travels to
 * com.rubengees.introduction.IntroductionActivity in the Intent, so it is Parcelable. The app gives
 * every slide a title text, a description text, an image and a colour resource; the other fields
 * it sets to null, so they are neither sent nor shown.
 */
public class n_2 implements Parcelable {

    /** Title text. */
    public String c;
    /** Title string resource; always null from the app. */
    public Integer d;
    /** Description text. */
    public String f;
    /** Description string resource; always null from the app. */
    public Integer g;
    /** Image drawable resource. */
    public Integer i;
    /** Background colour; always null from the app. */
    public Integer j;
    /** Background colour resource. */
    public Integer k;
    /** An extra option on the slide; always null from the app. */
    public Parcelable l;
    /** Builder of a custom slide view; always null from the app. */
    public Object m;

    public n_2() {
    }

    private n_2(Parcel in) {
        c = in.readString();
        f = in.readString();
        i = in.readInt();
        k = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(c);
        out.writeString(f);
        out.writeInt(i);
        out.writeInt(k);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<n_2> CREATOR = new Creator<n_2>() {
        @Override
        public n_2 createFromParcel(Parcel in) {
            return new n_2(in);
        }

        @Override
        public n_2[] newArray(int size) {
            return new n_2[size];
        }
    };
}
