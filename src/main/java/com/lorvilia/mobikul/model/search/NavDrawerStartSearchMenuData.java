package com.lorvilia.mobikul.model.search;

/**
 * Search entry of the start drawer: its name, icon and search type.
 */
public class NavDrawerStartSearchMenuData {

    private String name;
    private int drawableId;
    private int type;

    public NavDrawerStartSearchMenuData(String name, int drawableId, int type) {
        this.name = name;
        this.drawableId = drawableId;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getDrawableId() {
        return drawableId;
    }

    public int getType() {
        return type;
    }
}
