package com.valsavex.vjaoisfqerq.entity;

/**
 * A drink of the drink library: its list picture, name, and the picture the preview opens.
 */
public class DataModel {
    public String img;
    public String title;
    public String content;
}
