/*
 * List entry whose getKey value identifies it across updates when diffing.
 */
package app.contacts;

public abstract class ListItem {
    public abstract Object getKey();
}
