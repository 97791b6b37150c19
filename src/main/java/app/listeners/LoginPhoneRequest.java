package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Login;

import java.util.HashMap;
import java.util.Map;

/**
 * Login request whose only body parameter is the phone number.
 */
public class LoginPhoneRequest
extends c.a.b.v.h_2 {
    
    public final Login screen;
    
    public LoginPhoneRequest(
            final Login screen, int method, String url,
            final c.a.b.p.b_2 response_listener,
            final c.a.b.p.a_2 error_listener) {
        super(method, url, response_listener, error_listener);
        this.screen=screen;
    }
    
    /**
     * Reads screen.phoneNumber when called, not at construction time.
     */
    @Override
    public Map<String, String> p() {
        Map<String, String> params=new HashMap<>();
        params.put("phone",screen.phoneNumber);
        return params;
    }
    
}
