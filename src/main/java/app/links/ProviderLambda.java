/*
 * Zero-argument function that returns the Fragment given at construction each time it is called.
 */
package app.links;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderLambda extends Lambda implements Function0 {
    public final Fragment $provider;

    public ProviderLambda(int variant, Fragment provider) {
        super(0);
        this.$provider = provider;
    }

    @Override
    public final Object invoke() {
        return this.$provider;
    }
}
