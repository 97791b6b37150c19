package com.rubengees.introduction.exception;

/**
 * Stand-in for the Introduction library's IntroductionConfigurationException
 * (com.rubengees.introduction.exception.IntroductionConfigurationException), not served by any
 * registry: thrown when an introduction is set up wrongly, e.g. without slides.
 */
public class IntroductionConfigurationException extends RuntimeException {

    public IntroductionConfigurationException(String message) {
        super(message);
    }
}
