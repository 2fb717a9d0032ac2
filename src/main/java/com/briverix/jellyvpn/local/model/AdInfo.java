package com.briverix.jellyvpn.local.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** One ad unit of a placement: its id, its value (higher is tried first) and its format. */
public final class AdInfo {
    public final String id;
    public final int value;
    public final String format;

    public AdInfo(int value, String id, String format) {
        this.id = id;
        this.value = value;
        this.format = format;
    }

    /** Defaults for the properties whose bit is set in mask: value 0, id and format "". */
    public AdInfo(int value, String id, String format, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : value, (mask & 2) != 0 ? "" : id, (mask & 4) != 0 ? "" : format);
    }
}
