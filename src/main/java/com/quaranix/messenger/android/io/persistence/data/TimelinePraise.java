package com.quaranix.messenger.android.io.persistence.data;

import androidx.annotation.Keep;

/**
 * What a praise item praises for, by the key the network names the praise with.
 */
@Keep
public final class TimelinePraise {
    private final String key;

    public TimelinePraise(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
