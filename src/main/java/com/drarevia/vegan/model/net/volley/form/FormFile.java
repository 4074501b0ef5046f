/*
 * Holds a form file's mime type, name and value as private strings.
 */
package com.drarevia.vegan.model.net.volley.form;

public class FormFile {
    public FormFile() {}
    private String mMime;
    private String mName;
    private String mValue;
}
