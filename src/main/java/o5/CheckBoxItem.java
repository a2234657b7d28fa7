/*
 * One check_box row, filled column by column by CheckBoxDao.fromCursor.
 */
package o5;

public final class CheckBoxItem {
    public int id;
    public String content;
    public int type;
    public int tagId;
    public boolean completed;
    public int rank;
}
