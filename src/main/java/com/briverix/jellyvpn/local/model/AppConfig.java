/*
 * Holds the bundled ad placements and defaults them to an empty list.
 */
package com.briverix.jellyvpn.local.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The bundled ad configuration: one AdArray per placement. */
public final class AppConfig {
    public List<AdArray> adArrays;

    public AppConfig() {
        this.adArrays = Collections.emptyList();
    }

    /**
     * With mask 1 the argument is ignored and the list is empty. With mask 0 the argument is kept
     * as passed.
     */
    public AppConfig(List<AdArray> adArrays, int mask, DefaultConstructorMarker marker) {
        this.adArrays = (mask & 1) != 0 ? Collections.<AdArray>emptyList() : adArrays;
    }
}
