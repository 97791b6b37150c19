package com.rubengees.introduction.style;

import java.io.Serializable;

/**
 * Stand-in for the Introduction library's default style (com.rubengees.introduction.style
 * .TranslucentStyle), not served by any registry. It travels in the Intent; the app always sends
 * it, so IntroductionActivity gives every introduction its translucent status bar without reading it.
 */
public class TranslucentStyle implements Serializable {
}
