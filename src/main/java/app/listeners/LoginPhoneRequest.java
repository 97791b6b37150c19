/*
 * Volley string request for the login screen that sends the phone number as its only form
 * parameter. The listeners passed in receive the reply or the error.
 */
package app.listeners;

import com.pelsatec.amoozeshmelli.Activity.Login;

import java.util.HashMap;
import java.util.Map;

public class LoginPhoneRequest
extends com.android.volley.toolbox.StringRequest {
    
    public final Login screen;
    
    public LoginPhoneRequest(
            final Login screen, int method, String url,
            final com.android.volley.Response.Listener response_listener,
            final com.android.volley.Response.ErrorListener error_listener) {
        super(method, url, response_listener, error_listener);
        this.screen=screen;
    }
    
    @Override
    public Map<String, String> getParams() {
        Map<String, String> params=new HashMap<>();
        // phoneNumber is read when Volley asks for the body, not when the request is constructed.
        // It must therefore be set before the request goes out.
        params.put("phone",screen.phoneNumber);
        return params;
    }
    
}
