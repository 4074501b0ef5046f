/*
 * Wraps one image for a form upload, given either a ready Bitmap or a file path, with a field
 * name, file name and mime type that default to "upload", "image.jpg" and "image/jpeg". getValue
 * turns the image into JPEG bytes at quality 70. When only a path was given, it first loads the
 * bitmap through ImageUtil.
 */
package com.drarevia.vegan.model.net.volley.form;

import android.graphics.Bitmap;

import com.drarevia.vegan.util.ImageUtil;

import java.io.ByteArrayOutputStream;

public class FormImage {
    /**
     * JPEG quality on Bitmap.compress's 0–100 scale. It is also passed to ImageUtil when loading
     * from a path.
     */
    public static final int COMPRESS_FATOR = 70;
    private String Value;
    private String Name = "upload";
    private String FileName = "image.jpg";
    private String Mime = "image/jpeg";
    private Bitmap mBitmap;
    private String imagePath;

    public FormImage(Bitmap bitmap){
        mBitmap = bitmap;
    }
    public FormImage(String imagePath){
        this.imagePath = imagePath;
    }
    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getFileName() {
        return FileName;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public String getMime() {
        return Mime;
    }

    public void setMime(String mime) {
        Mime = mime;
    }

    public void setValue(String value) {
        Value = value;
    }

    /**
     * 获取图片
     */
    public byte[] getValue(){
        // A Bitmap given to the constructor wins over a path. A bitmap loaded from the path is
        // kept in mBitmap, so later calls skip the load, but every call encodes the image again.
        if(mBitmap == null){
            if(imagePath == null){
                // With neither a bitmap nor a path, callers get null instead of a byte array.
                return null;
            }
            mBitmap = ImageUtil.getCompressBitmap(imagePath, 1000,
                    COMPRESS_FATOR);
        }
        // The stream grows as needed, so no size is set up front.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        mBitmap.compress(Bitmap.CompressFormat.JPEG, COMPRESS_FATOR, bos);
        return bos.toByteArray();
    }
}
