package com.rubengees.introduction;

import com.rubengees.introduction.interfaces.OnSlideListener;

/**
 * Stand-in for the Introduction library's IntroductionConfiguration
 * (com.rubengees.introduction.IntroductionConfiguration), not served by any registry: the one
 * process-wide holder of what cannot travel in the Intent, here the slide listener.
 */
public class IntroductionConfiguration {

    private static IntroductionConfiguration instance;

    /** Slide listener of the running introduction. */
    public OnSlideListener onSlideListener;

    private IntroductionConfiguration() {
    }

    public static synchronized IntroductionConfiguration getInstance() {
        if (instance == null) {
            instance = new IntroductionConfiguration();
        }
        return instance;
    }
}
