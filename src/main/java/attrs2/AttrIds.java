/*
 * Groups two constant arrays of integer attribute resource ids as static fields.
 */
package attrs2;

public abstract class AttrIds {
    public static final int[] attrsFirst = {2130903627, 2130903995};
    public static final int[] attrsSecond = {16842931, 2130903639, 2130903640, 2130903641, 2130903686, 2130903695, 2130903696};
}
