package app.links;

import e6.ProvidedValue;
import pr.NoArgFunction;
import qr.LambdaBase;

/**
 * Returns the captured provider value unchanged on every call.
 */
public final class ProviderLambda extends LambdaBase implements NoArgFunction {
    public final ProvidedValue $provider;

    public ProviderLambda(int variant, ProvidedValue provider) {
        super(0);
        this.$provider = provider;
    }

    @Override
    public final Object invoke() {
        return this.$provider;
    }
}
