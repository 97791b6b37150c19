package c.m.a.s;

import java.io.Serializable;

/**
 * Stand-in for the Introduction library's default style (com.rubengees.introduction.style
 * .TranslucentStyle), not served by any registry. It travels in the Intent; IntroductionActivity
 * shows every slide full-screen in the slide's own colour, which is all this style asks for.
 */
public class b_2 implements Serializable {
}
