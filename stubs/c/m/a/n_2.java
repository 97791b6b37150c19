package c.m.a;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Introduction library's Slide (com.rubengees.introduction.Slide), not served by
 * any registry. One page of the introduction, under the field names the app sets; it travels to
 * com.rubengees.introduction.IntroductionActivity in the Intent, so it is Parcelable.
 */
public class n_2 implements Parcelable {

    /** Title text; when null, d names a string resource. */
    public String c;
    /** Title string resource. */
    public Integer d;
    /** Description text; when null, g names a string resource. */
    public String f;
    /** Description string resource. */
    public Integer g;
    /** Image drawable resource. */
    public Integer i;
    /** Background colour; when null, k names a colour resource. */
    public Integer j;
    /** Background colour resource. */
    public Integer k;
    /** An extra option on the slide; not shown by this stand-in. */
    public Parcelable l;
    /** Builder of a custom slide view; stays in this process (not written to a Parcel). */
    public Object m;

    public n_2() {
    }

    private n_2(Parcel in) {
        ClassLoader loader = n_2.class.getClassLoader();
        c = in.readString();
        d = (Integer) in.readValue(loader);
        f = in.readString();
        g = (Integer) in.readValue(loader);
        i = (Integer) in.readValue(loader);
        j = (Integer) in.readValue(loader);
        k = (Integer) in.readValue(loader);
        l = in.readParcelable(loader);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(c);
        out.writeValue(d);
        out.writeString(f);
        out.writeValue(g);
        out.writeValue(i);
        out.writeValue(j);
        out.writeValue(k);
        out.writeParcelable(l, flags);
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
