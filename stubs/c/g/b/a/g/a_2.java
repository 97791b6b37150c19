// Stand-in for ExpectAnim (com.github.florent37:expectanim), which no package registry serves.
// Written from this app's calls only, under the names the app's build gives it (c.g.b.a.*).
package c.g.b.a.g;

/** Told when an animation has ended. */
public interface a_2 {
    void a(c.g.b.a.c_2 anim);
}
