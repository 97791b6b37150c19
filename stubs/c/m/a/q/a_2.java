package c.m.a.q;

/**
 * Stand-in for the Introduction library's IntroductionConfigurationException
 * (com.rubengees.introduction.exception.IntroductionConfigurationException), not served by any
 * registry: thrown when an introduction is set up wrongly, e.g. without slides.
 */
public class a_2 extends RuntimeException {

    public a_2(String message) {
        super(message);
    }
}
