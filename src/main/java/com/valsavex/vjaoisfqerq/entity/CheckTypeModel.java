/*
 * A drink type: an icon resource, a shown title and the key used to look drinks up.
 * getDrinkTypes() builds a new list of three on each call, all sharing one icon and each with a
 * title equal to its key.
 */
package com.valsavex.vjaoisfqerq.entity;

import com.valsavex.ciausdqedsxxas.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A drink type of the drink library; type is its key in DataLoader.
 */
public class CheckTypeModel {
    public int icon;
    public String title;
    public String type;

    public CheckTypeModel(int icon, String title, String type) {
        this.icon = icon;
        this.title = title;
        this.type = type;
    }

    public static List<CheckTypeModel> getDrinkTypes() {
        List<CheckTypeModel> types = new ArrayList<>();
        types.add(new CheckTypeModel(R.mipmap.tab3_sel, "喜茶", "喜茶"));
        types.add(new CheckTypeModel(R.mipmap.tab3_sel, "咖啡", "咖啡"));
        types.add(new CheckTypeModel(R.mipmap.tab3_sel, "奶茶", "奶茶"));
        return types;
    }
}
