package v5;

/**
 * Marks the activity that owns a tag list's touch helper.
 */
public interface ActivityHolder {
}
