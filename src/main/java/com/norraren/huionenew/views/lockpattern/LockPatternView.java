/*
 * Shows a three-by-three grid of dot bitmaps, turns a touch drag into an ordered selection of
 * dots, and draws stretched line bitmaps between the dots and from the last dot to the finger.
 * onTouchEvent updates the shared selectedCells list, the currentCell finger marker and the
 * isFinished and isLineNormal flags, then requests a redraw, and onDraw reads that same state. The
 * grid is built on the first onDraw, so hit testing needs one draw to have happened first. A
 * listener must be set before a gesture of four or more dots ends, because the joined code string
 * is handed to checkPattern and then judged by isCorrect.
 */
package com.norraren.huionenew.views.lockpattern;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.norraren.huionenew.R;

import java.util.ArrayList;
import java.util.List;

public class LockPatternView extends View {

    private Bitmap errorBitmap;
    private Bitmap normalBitmap;
    private Bitmap pressedBitmap;
    private Bitmap errorLineBitmap;
    private Bitmap pressedLineBitmap;
    private int viewWidth;
    private int viewHeight;
    private float bitmapHalfSize;
    private float lineBitmapHeight;
    /**
     * Chooses which line bitmap drawLine uses; it is false after a rejected or too-short gesture.
     */
    private boolean isLineNormal = true;
    private boolean initialized = false;
    /**
     * While this is false, onDraw also draws a trailing line from the last selected dot to the
     * finger.
     */
    private boolean isFinished = false;
    /**
     * This is true only when the current gesture began on a dot, and move events are hit-tested
     * only then.
     */
    private boolean isDrawing = false;
    /**
     * initLayout fills this with nine dots; the entries are null until then.
     */
    private Cell[][] cells = new Cell[3][3];
    /**
     * These shifts center the square grid inside a non-square view, and at most one of them
     * becomes non-zero.
     */
    private int offsetY = 0;
    private int offsetX = 0;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Matrix matrix = new Matrix();
    private List<Cell> selectedCells = new ArrayList<>();
    /**
     * This is not part of the grid; it tracks the finger position so onDraw can draw the trailing
     * line.
     */
    private Cell currentCell = new Cell();
    private String pattern = "";
    private float touchX;
    private float touchY;
    private OnPatternListener listener;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Layout needs the real view size, which is known by the time of the first draw.
        if (!initialized) {
            initLayout();
        }
        drawCells(canvas);
        // Consecutive selected dots are joined in selection order, and each segment starts where
        // the previous one ended.
        if (selectedCells.size() > 0) {
            Cell lastCell = selectedCells.get(0);
            for (int i = 1; i < selectedCells.size(); i++) {
                Cell cell = selectedCells.get(i);
                drawLine(lastCell, cell, canvas);
                lastCell = cell;
            }
            if (!isFinished) {
                drawLine(lastCell, currentCell, canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Cell pressedCell = null;
        touchX = event.getX();
        touchY = event.getY();
        // The finger position is copied on every event so the trailing line follows it.
        currentCell.setX(touchX);
        currentCell.setY(touchY);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture first returns each previously selected dot to the normal state and
                // then empties the selection.
                isLineNormal = true;
                isFinished = false;
                for (int i = 0; i < selectedCells.size(); i++) {
                    selectedCells.get(i).setState(Cell.STATE_NORMAL);
                }
                selectedCells.clear();
                pressedCell = getCellAt(touchX, touchY);
                // A gesture that starts off every dot never enters drawing mode, so its move
                // events select nothing.
                if (pressedCell != null) {
                    isDrawing = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDrawing) {
                    pressedCell = getCellAt(touchX, touchY);
                }
                break;
            case MotionEvent.ACTION_UP:
                isFinished = true;
                isDrawing = false;
                // Four or more dots form a pattern, and their codes are joined in selection order,
                // so dots 1, 2, 3 and 6 produce "1236".
                if (selectedCells.size() >= 4) {
                    for (int i = 0; i < selectedCells.size(); i++) {
                        pattern += selectedCells.get(i).getCode();
                    }
                    listener.checkPattern(pattern);
                    pattern = "";
                    // The verdict is read right after checkPattern returns, so it must already be
                    // settled by then.
                    if (listener.isCorrect()) {
                        for (int i = 0; i < selectedCells.size(); i++) {
                            selectedCells.get(i).setState(Cell.STATE_PRESSED);
                        }
                    } else {
                        for (int i = 0; i < selectedCells.size(); i++) {
                            selectedCells.get(i).setState(Cell.STATE_ERROR);
                        }
                        isLineNormal = false;
                    }
                } else if (selectedCells.size() < 4 && selectedCells.size() > 1) {
                    for (int i = 0; i < selectedCells.size(); i++) {
                        selectedCells.get(i).setState(Cell.STATE_ERROR);
                    }
                    isLineNormal = false;
                } else if (selectedCells.size() == 1) {
                    for (int i = 0; i < selectedCells.size(); i++) {
                        selectedCells.get(i).setState(Cell.STATE_NORMAL);
                    }
                }
                // Whatever the outcome, every selected dot is then set back to normal and the
                // selection is cleared for the next gesture.
                isLineNormal = true;
                isFinished = false;
                for (int i = 0; i < selectedCells.size(); i++) {
                    selectedCells.get(i).setState(Cell.STATE_NORMAL);
                }
                selectedCells.clear();
                break;
        }
        // A dot joins the selection only while it is normal, so passing over an already selected
        // dot adds nothing; on an up event pressedCell stays null.
        if (isDrawing && pressedCell != null) {
            if (pressedCell.getState() == Cell.STATE_NORMAL) {
                pressedCell.setState(Cell.STATE_PRESSED);
                selectedCells.add(pressedCell);
            }
        }
        // Returning true keeps the rest of the gesture's events coming to this view.
        postInvalidate();
        return true;
    }

    /**
     * All nine dots are scanned; where hit areas overlap, the last match in row order wins, and
     * null means the point is outside every dot.
     */
    private Cell getCellAt(float x, float y) {
        Cell cellFound = null;
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                if (cells[i][j].isWithin(cells[i][j], x, y, bitmapHalfSize)) {
                    cellFound = cells[i][j];
                }
            }
        }
        return cellFound;
    }

    private void drawLine(Cell start, Cell end, Canvas canvas) {
        float length = (float) Math.sqrt((start.getX() - end.getX()) * (start.getX() - end.getX())
                + (start.getY() - end.getY()) * (start.getY() - end.getY()));
        // The canvas is rotated about the start dot so the line bitmap, laid along x, points at
        // the end. For example, dots at (100, 100) and (200, 100) give length 100 and angle 0, and
        // a 20-pixel-wide bitmap is scaled by 5.
        canvas.rotate(PatternUtils.getAngle(start, end), start.getX(), start.getY());
        // Stretches the bitmap along x to the segment length; the scale divides by the bitmap's
        // width.
        matrix.setScale(length / pressedLineBitmap.getWidth(), 1);
        matrix.postTranslate(start.getX(), start.getY());
        if (isLineNormal) {
            canvas.drawBitmap(pressedLineBitmap, matrix, paint);
        } else {
            canvas.drawBitmap(errorLineBitmap, matrix, paint);
        }
        // Undoing the rotation keeps later segments and dots in unrotated coordinates.
        canvas.rotate(-PatternUtils.getAngle(start, end), start.getX(), start.getY());
    }

    private void drawCells(Canvas canvas) {
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                // Bitmaps are placed by their top-left corner, so half the size is subtracted to
                // center them; any state other than normal or pressed uses the error bitmap.
                if (cells[i][j].getState() == Cell.STATE_NORMAL) {
                    canvas.drawBitmap(normalBitmap, cells[i][j].getX() - bitmapHalfSize,
                            cells[i][j].getY() - bitmapHalfSize, paint);
                } else if (cells[i][j].getState() == Cell.STATE_PRESSED) {
                    canvas.drawBitmap(pressedBitmap, cells[i][j].getX() - bitmapHalfSize,
                            cells[i][j].getY() - bitmapHalfSize, paint);
                } else {
                    canvas.drawBitmap(errorBitmap, cells[i][j].getX() - bitmapHalfSize,
                            cells[i][j].getY() - bitmapHalfSize, paint);
                }
            }
        }
    }

    private void initLayout() {
        viewWidth = getWidth();
        viewHeight = getHeight();
        // The code uses the largest centered square. A 1080 by 1920 view gives offsetY 420 and a
        // 1080 square, so the first dot sits at (270, 690).
        if (viewHeight > viewWidth) {
            offsetY = (viewHeight - viewWidth) / 2;
            viewHeight = viewWidth;
        } else {
            offsetX = (viewWidth - viewHeight) / 2;
            viewWidth = viewHeight;
        }
        errorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bitmap_error);
        normalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bitmap_normal);
        pressedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bitmap_pressed);
        errorLineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.line_error);
        pressedLineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.line_pressed);
        // The integer division happens before widening to float, so an 81-pixel bitmap gives 40.
        bitmapHalfSize = normalBitmap.getWidth() / 2;
        lineBitmapHeight = pressedLineBitmap.getHeight();
        // Dots sit at a quarter, a half and three quarters of the square on each axis, and integer
        // division drops any fraction.
        cells[0][0] = new Cell(offsetX + (viewWidth / 4), offsetY + (viewHeight / 4));
        cells[0][1] = new Cell(offsetX + (viewWidth / 2), offsetY + (viewHeight / 4));
        cells[0][2] = new Cell(offsetX + (viewWidth * 3 / 4), offsetY + (viewHeight / 4));
        cells[1][0] = new Cell(offsetX + (viewWidth / 4), offsetY + (viewHeight / 2));
        cells[1][1] = new Cell(offsetX + (viewWidth / 2), offsetY + (viewHeight / 2));
        cells[1][2] = new Cell(offsetX + (viewWidth * 3 / 4), offsetY + (viewHeight / 2));
        cells[2][0] = new Cell(offsetX + (viewWidth / 4), offsetY + (viewHeight * 3 / 4));
        cells[2][1] = new Cell(offsetX + (viewWidth / 2), offsetY + (viewHeight * 3 / 4));
        cells[2][2] = new Cell(offsetX + (viewWidth * 3 / 4), offsetY + (viewHeight * 3 / 4));
        // The codes run "1" to "9" in row order, left to right and top to bottom.
        int number = 1;
        for (int i = 0; i < cells.length; i++) {
            for (int j = 0; j < cells[i].length; j++) {
                cells[i][j].setCode("" + number);
                cells[i][j].setState(Cell.STATE_NORMAL);
                number++;
            }
        }
        initialized = true;
    }

    /**
     * isCorrect is called right after checkPattern to get the verdict on that string.
     */
    public interface OnPatternListener {
        void checkPattern(String pattern);
        boolean isCorrect();
    }

    public void setLockListener(OnPatternListener listener) {
        this.listener = listener;
    }
}
