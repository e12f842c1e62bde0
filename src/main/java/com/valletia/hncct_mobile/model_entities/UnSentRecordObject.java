package com.valletia.hncct_mobile.model_entities;

/**
 * A request waiting in the unsent table: its id (also the request code on sync), the address and
 * the JSON body as text.
 */
public class UnSentRecordObject {
    private int id;
    private String url;
    /**
     * jsonObject holds the body as a String, not as a parsed JSON object, despite its name.
     */
    private String jsonObject;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getJsonObject() {
        return jsonObject;
    }

    public void setJsonObject(String jsonObject) {
        this.jsonObject = jsonObject;
    }
}
