/*
 * Converts the direction between two dot centers into a rotation angle in degrees, which is used
 * for drawing the connecting line.
 */
package com.norraren.huionenew.views.lockpattern;

public class PatternUtils {
    // Angle in degrees of the line from start to end, used to rotate the line bitmap.
    public static float getAngle(Cell start, Cell end) {
        float startX = start.getX();
        float startY = start.getY();
        float endX = end.getX();
        float endY = end.getY();
        // Screen y grows downward, so a straight line down is 90 and a straight line up is 270.
        if (startX == endX) {
            return endY > startY ? 90 : 270;
        } else if (endY == startY) {
            return startX > endX ? 180 : 0;
        } else {
            // For diagonals, atan2 of positive offsets gives 0 to 90 degrees, and each branch maps
            // that into its quadrant; from (0, 0) to (-10, -10) it gives 45 and returns 225.
            double tempAngle;
            if (startX > endX) {
                if (startY > endY) {
                    tempAngle = Math.atan2((startY - endY), (startX - endX));
                    return 180f + (float) (tempAngle * 180 / Math.PI);
                } else {
                    tempAngle = Math.atan2((endY - startY), (startX - endX));
                    return 180f - (float) (tempAngle * 180 / Math.PI);
                }
            } else {
                if (startY > endY) {
                    tempAngle = Math.atan2((startY - endY), (endX - startX));
                    return 360f - (float) (tempAngle * 180 / Math.PI);
                } else {
                    tempAngle = Math.atan2((endY - startY), (endX - startX));
                    return (float) (tempAngle * 180 / Math.PI);
                }
            }
        }
    }
}
