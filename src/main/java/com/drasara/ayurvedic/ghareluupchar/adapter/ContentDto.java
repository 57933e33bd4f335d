/*
 * Immutable holder for one content row: its id, text data, a title and a fav flag. DbHelper builds
 * these from query rows and ViewPagerAdapter shows their data.
 */
package com.drasara.ayurvedic.ghareluupchar.adapter;

public class ContentDto {
    private String tittle;
    private String data;
    private int id;
    private int fav;

    public ContentDto(int id, String data, String tittle,int fav) {
        this.id = id;
        this.data = data;
        this.tittle = tittle;
        this.fav=fav;
    }

    public int getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public String getTittle() {
        return tittle;
    }

    public int getFav() {
        return fav;
    }
}
