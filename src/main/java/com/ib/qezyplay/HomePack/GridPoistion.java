/*
 * Holds the bouquet grid selection in one process-wide object: HomeFragment's click handler stores
 * the tapped position and bouquet id here before opening BanglaList. getInstance creates the
 * object lazily under the class lock, and the getters and setters are plain field accesses.
 */
package com.ib.qezyplay.HomePack;

public class GridPoistion {

    private static GridPoistion gridPoistion = null ;
    private String GRID_BOUQUET_NAME;
    private int GRID_BOUQUET_ID;

    /**
     * Until a tap stores values, position and id read as 0 and the name as null.
     */
    private int GRID_POISTION;

    private GridPoistion()
    {

    }

    public static synchronized GridPoistion getInstance() {
        if (gridPoistion == null) {
            gridPoistion = new GridPoistion();
        }
        return gridPoistion;
    }

    public int getGridPosition() {
        return this.GRID_POISTION;
    }

    public void setGridPosition(int gridpoistion) {
        this.GRID_POISTION = gridpoistion;
    }

    public String getGRID_BOUQUET_NAME() {
        return this.GRID_BOUQUET_NAME;
    }

    public void setGRID_BOUQUET_NAME(String GRID_BOUQUET_NAME) {
        this.GRID_BOUQUET_NAME = GRID_BOUQUET_NAME;
    }

    public int getGRID_BOUQUET_ID() {
        return this.GRID_BOUQUET_ID;
    }

    public void setGRID_BOUQUET_ID(int GRID_BOUQUET_ID) {
        this.GRID_BOUQUET_ID = GRID_BOUQUET_ID;
    }
}
