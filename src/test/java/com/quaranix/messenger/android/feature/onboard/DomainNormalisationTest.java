package com.quaranix.messenger.android.feature.onboard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * What the domain screen makes of the text the user typed before it becomes the backend host.
 */
public class DomainNormalisationTest {

    private static String normalize(String typed) {
        return OnboardingViewModel.Companion.normalizeDomain(typed);
    }

    @Test
    public void schemeAndPathAreDroppedAndTheHostKept() {
        assertEquals("intranet.example", normalize("https://intranet.example/login"));
        assertEquals("intranet.example", normalize("http://intranet.example"));
        assertEquals("intranet.example:8443", normalize(" intranet.example:8443/ "));
    }

    @Test
    public void aBareWorkspaceNameGetsTheHostingSuffix() {
        assertEquals("acme.workspace.example", normalize("acme"));
        assertEquals("acme.workspace.example", normalize("https://acme/"));
    }
}
