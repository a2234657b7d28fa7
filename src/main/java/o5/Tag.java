/*
 * One tag row, filled column by column by TagDao.fromCursor.
 */
package o5;

public final class Tag {
    public int id;
    public String title = "";
    public boolean isSelected;
    public int rank;
}
