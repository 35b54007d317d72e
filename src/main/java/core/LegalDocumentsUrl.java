package core;

/**
 * Where the network publishes its privacy policy and its imprint; either is null when the network
 * names none.
 */
public final class LegalDocumentsUrl {
    private final String privacyPolicy;
    private final String imprint;

    public LegalDocumentsUrl(String privacyPolicy, String imprint) {
        this.privacyPolicy = privacyPolicy;
        this.imprint = imprint;
    }

    public String getPrivacyPolicy() {
        return privacyPolicy;
    }

    public String getImprint() {
        return imprint;
    }
}
