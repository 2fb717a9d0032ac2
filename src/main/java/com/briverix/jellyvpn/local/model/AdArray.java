package com.briverix.jellyvpn.local.model;

import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** An ad placement (adPlace, the slot label) and its ad units. */
public final class AdArray {
    public final String adPlace;
    public final List<AdInfo> adInfos;

    public AdArray(List<AdInfo> adInfos, String adPlace) {
        this.adPlace = adPlace;
        this.adInfos = adInfos;
    }

    /** Defaults for the properties whose bit is set in mask: no ad units, place "". */
    public AdArray(List<AdInfo> adInfos, String adPlace, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Collections.<AdInfo>emptyList() : adInfos, (mask & 2) != 0 ? "" : adPlace);
    }
}
