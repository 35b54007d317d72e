/*
 * Accepts non-null input of 1 to 255 characters inclusive. Empty input or 256 or more characters
 * gives false.
 */
package app.validation;

import kotlin.jvm.internal.Intrinsics;

public final class InputLengthValidator {
    public static boolean isValid(CharSequence input) {
        Intrinsics.checkNotNullParameter(input, "input");
        int length = input.length();
        return 1 <= length && length < 256;
    }
}
