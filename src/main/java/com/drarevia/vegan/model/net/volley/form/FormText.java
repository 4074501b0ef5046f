package com.drarevia.vegan.model.net.volley.form;

/**
 * One text part of a multipart form: its name and value.
 */
public class FormText {
    private String name;
    private String value;

    public FormText(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
