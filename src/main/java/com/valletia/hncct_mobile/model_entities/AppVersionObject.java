/*
 * Wraps one string, response_code, which matches the only key of the sample JSON reply below.
 */
package com.valletia.hncct_mobile.model_entities;

public class AppVersionObject {

    /* Example:

        {
            "response_code": "1"
        }
    */

    private String response_code;

    public String getResponse_code() {
        return response_code;
    }

    public void setResponse_code(String response_code) {
        this.response_code = response_code;
    }
}
