/*
 * Stand-in for the media picker library, which no registry here serves (see MediaPickContract):
 * what to pick.
 */
package com.quexin.pickmedialib;

public class MediaPickOptions {
    String mimeType;

    public MediaPickOptions pictureMode() {
        mimeType = "image/*";
        return this;
    }
}
