/*
 * Holds one pattern dot: its center point, the code string it adds to a pattern, and a display
 * state taken from the three STATE constants, plus a distance-based hit test for touches.
 */
package com.norraren.huionenew.views.lockpattern;

public class Cell {
    public static int STATE_NORMAL = 0;
    public static int STATE_ERROR = 1;
    public static int STATE_PRESSED = 2;
    private float x;
    private float y;
    private String code;
    private int state;

    public Cell(){}

    public Cell(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public String getCode() {
        return code;
    }

    public int getState() {
        return state;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    /**
     * Measures from the passed cell's center, not this one's, and counts a hit when the distance
     * is strictly below 1.25 times bitmapHalfSize; a half size of 40 gives a hit radius of 50.
     */
    public boolean isWithin(Cell currentCell, float newX, float newY, float bitmapHalfSize) {
        float length = (float) Math.sqrt((currentCell.getX() - newX) * (currentCell.getX() - newX)
                + (currentCell.getY() - newY) * (currentCell.getY() - newY));
        if (length < bitmapHalfSize * 5 / 4) {
            return true;
        }
        return false;
    }
}
