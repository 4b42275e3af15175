/*
 * Holds one bouquet's name and id, plus its channel list for the expandable view.
 * ProfileBouquetFragment builds it from name and id, and BouquetsAdapter shows both.
 * BoquetExpandablelist reads Items as the group's children, and Items stays null until setItems is
 * called.
 */
package com.ib.qezyplay.Profile;

import java.util.ArrayList;

public class Bouquets {

    private String str_b_name;
    private String str_b_id;
    private ArrayList<Channels> Items;

    public Bouquets(){

    }

    /**
     * The name comes first and the id second; both are Strings, so swapping them still compiles.
     */
    public Bouquets(String str_b_name, String str_b_id) {
        this.str_b_name = str_b_name;
        this.str_b_id = str_b_id;
    }

    public Bouquets(String str_b_name) {
        this.str_b_name = str_b_name;
    }


    public String getStr_b_id() {
        return str_b_id;
    }

    public void setStr_b_id(String str_b_id) {
        this.str_b_id = str_b_id;
    }

    public String getStr_b_name() {
        return str_b_name;
    }

    public void setStr_b_name(String str_b_name) {
        this.str_b_name = str_b_name;
    }

    public ArrayList<Channels> getItems() {
        return Items;
    }

    public void setItems(ArrayList<Channels> items) {
        Items = items;
    }
}
