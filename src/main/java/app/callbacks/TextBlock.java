/*
 * Read-only text access, implemented by Headline, Headline2 and Headline3.
 */
package app.callbacks;

public interface TextBlock {
   String getText();
}
